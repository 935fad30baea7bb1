package com.galtevel.player.model;

/**
 * A film, or an episode of a series. isLock and isFavorite are kept on the device.
 */
public class VodChannel {
  public String name;
  public String url;
  public String logo;
  public String date;
  public String actors;
  public String desc;
  public boolean isLock;
  public boolean isFavorite;
}
