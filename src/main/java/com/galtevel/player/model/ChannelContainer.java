package com.galtevel.player.model;

import com.galtevel.player.util.ApiRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one channel, film or series package, so they share one list and one favourite/lock
 * dialog. Changing a flag keeps it in the local store.
 */
public class ChannelContainer {
  private Channel channel;
  private VodChannel vodChannel;
  private Package pack;

  public ChannelContainer(Channel channel) {
    this.channel = channel;
  }

  public ChannelContainer(VodChannel vodChannel) {
    this.vodChannel = vodChannel;
  }

  public ChannelContainer(Package pack) {
    this.pack = pack;
  }

  public static List<ChannelContainer> convertVodChannel(List<VodChannel> channels) {
    List<ChannelContainer> containers = new ArrayList<>();
    for (VodChannel channel : channels) {
      containers.add(new ChannelContainer(channel));
    }
    return containers;
  }

  public Channel getChannel() {
    return channel;
  }

  public VodChannel getVodChannel() {
    return vodChannel;
  }

  public Package getPack() {
    return pack;
  }

  public String getName() {
    return channel != null ? channel.name : vodChannel != null ? vodChannel.name : pack.name;
  }

  public boolean isFavorite() {
    return channel != null ? channel.isFavorite : vodChannel != null ? vodChannel.isFavorite : pack.isFavorite;
  }

  public boolean isLock() {
    return channel != null ? channel.isLock : vodChannel != null ? vodChannel.isLock : pack.isLock;
  }

  public void setIsFavorite(boolean isFavorite) {
    if (channel != null) {
      channel.isFavorite = isFavorite;
    } else if (vodChannel != null) {
      vodChannel.isFavorite = isFavorite;
    } else {
      pack.isFavorite = isFavorite;
    }
    save();
  }

  public void setIsLock(boolean isLock) {
    if (channel != null) {
      channel.isLock = isLock;
    } else if (vodChannel != null) {
      vodChannel.isLock = isLock;
    } else {
      pack.isLock = isLock;
    }
    save();
  }

  private void save() {
    if (channel != null) {
      ApiRequests.saveChannel(channel);
    } else if (vodChannel != null) {
      ApiRequests.saveVodChannel(vodChannel);
    } else {
      ApiRequests.savePackage(pack);
    }
  }
}
