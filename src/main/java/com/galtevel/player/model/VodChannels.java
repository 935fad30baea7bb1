package com.galtevel.player.model;

import java.util.List;

public class VodChannels {
  public List<VodChannel> channels;
}
