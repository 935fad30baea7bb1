package com.galtevel.player.model;

import java.util.List;

public class Authentification {
  public List<Result> authentification;

  public static class Result {
    public String status;
    public String msg;
  }
}
