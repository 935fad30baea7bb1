package com.galtevel.player.model;

import java.util.List;

public class PackageList {
  public List<Package> bouquets;
}
