package com.galtevel.player.model;

/**
 * A live channel of a package. openTimes, lastTime, isLock and isFavorite are kept on the device.
 */
public class Channel {
  public String name;
  public String url;
  public long packId;
  public int openTimes;
  public long lastTime;
  public boolean isLock;
  public boolean isFavorite;

  public String getName() {
    return name;
  }

  public long getPackId() {
    return packId;
  }
}
