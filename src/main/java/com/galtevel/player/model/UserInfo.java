package com.galtevel.player.model;

/**
 * The device's activation, as the server's calls identify it.
 */
public class UserInfo {
  public String code;

  public UserInfo(String code) {
    this.code = code;
  }
}
