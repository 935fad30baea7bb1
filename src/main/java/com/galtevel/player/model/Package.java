package com.galtevel.player.model;

/**
 * A package of the server's tree. Type "1" holds channels or films (a series, under category
 * 101), type "2" holds packages; parentId is -1 at the top.
 */
public class Package {
  public long id;
  public String name;
  public String type;
  public int parentId;
  public boolean isLock;
  public boolean isFavorite;

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getParentId() {
    return parentId;
  }
}
