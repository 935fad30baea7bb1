package com.galtevel.player.model;

/**
 * A menu entry: its title and its icons for the normal, selected and focused states.
 */
public class Menu {
  public String title;
  public int[] iconId;

  public Menu(String title, int[] iconId) {
    this.title = title;
    this.iconId = iconId;
  }
}
