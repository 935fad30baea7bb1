package com.galtevel.player.util;

import com.galtevel.player.model.Channel;
import com.galtevel.player.model.ChannelContainer;
import com.galtevel.player.model.Package;
import com.galtevel.player.model.UserInfo;
import com.galtevel.player.model.VodChannel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's request parameters, and the device's local store: the channels played, the
 * favourite and locked channels, films and series, and the packages loaded.
 */
public class ApiRequests {
  private static final Gson GSON = new Gson();

  public static Map<String, String> buildAuthParams(String code) {
    Map<String, String> params = new HashMap<>();
    params.put("code", code);
    return params;
  }

  public static UserInfo getUserInfo() {
    return new UserInfo(Prefs.get("active_code"));
  }

  private static <T> List<T> load(String key, Type type) {
    List<T> items = GSON.fromJson(Prefs.file("store").getString(key, "[]"), type);
    return items == null ? new ArrayList<T>() : items;
  }

  private static void store(String key, Object items) {
    Prefs.file("store").edit().putString(key, GSON.toJson(items)).apply();
  }

  private static List<Channel> channels() {
    return load("channels", new TypeToken<List<Channel>>() {}.getType());
  }

  private static List<VodChannel> vodChannels() {
    return load("vod", new TypeToken<List<VodChannel>>() {}.getType());
  }

  private static List<Package> packages() {
    return load("packages", new TypeToken<List<Package>>() {}.getType());
  }

  private static boolean same(Channel a, Channel b) {
    return a.packId == b.packId && a.name.equals(b.name);
  }

  private interface Same<T> {
    boolean as(T kept);
  }

  /** Stores item under key in place of the kept items that are the same. */
  private static <T> void save(String key, List<T> kept, T item, Same<T> same) {
    for (int i = kept.size() - 1; i >= 0; i--) {
      if (same.as(kept.get(i))) kept.remove(i);
    }
    kept.add(item);
    store(key, kept);
  }

  /** Keeps the channel's play count and flags. */
  public static void saveChannel(Channel channel) {
    save("channels", channels(), channel, kept -> same(kept, channel));
  }

  public static void saveVodChannel(VodChannel channel) {
    save("vod", vodChannels(), channel, kept -> kept.url.equals(channel.url));
  }

  public static void savePackage(Package pack) {
    save("packages", packages(), pack, kept -> kept.id == pack.id);
  }

  public static Package getPackage(long id) {
    for (Package pack : packages()) {
      if (pack.id == id) return pack;
    }
    return null;
  }

  /** Gives the server's channels the play counts and flags kept here. */
  public static List<Channel> restoreChannels(List<Channel> loaded) {
    List<Channel> kept = channels();
    for (Channel channel : loaded) {
      for (Channel k : kept) {
        if (same(k, channel)) {
          channel.openTimes = k.openTimes;
          channel.lastTime = k.lastTime;
          channel.isLock = k.isLock;
          channel.isFavorite = k.isFavorite;
        }
      }
    }
    return loaded;
  }

  public static List<VodChannel> restoreVodChannels(List<VodChannel> loaded) {
    List<VodChannel> kept = vodChannels();
    for (VodChannel channel : loaded) {
      for (VodChannel k : kept) {
        if (k.url.equals(channel.url)) {
          channel.isLock = k.isLock;
          channel.isFavorite = k.isFavorite;
        }
      }
    }
    return loaded;
  }

  /** Gives the server's packages the flags kept here, and keeps them for getPackage. */
  public static List<Package> restorePackages(List<Package> loaded) {
    List<Package> packages = packages();
    for (Package pack : loaded) {
      for (int i = packages.size() - 1; i >= 0; i--) {
        if (packages.get(i).id == pack.id) {
          pack.isLock = packages.get(i).isLock;
          pack.isFavorite = packages.get(i).isFavorite;
          packages.remove(i);
        }
      }
      packages.add(pack);
    }
    store("packages", packages);
    return loaded;
  }

  /** The channels played on this device, most played first. */
  public static List<Channel> getRegularChannels() {
    List<Channel> played = new ArrayList<>();
    for (Channel channel : channels()) {
      if (channel.openTimes > 0) played.add(channel);
    }
    Collections.sort(played, (a, b) -> a.openTimes != b.openTimes
      ? Integer.compare(b.openTimes, a.openTimes) : Long.compare(b.lastTime, a.lastTime));
    return played;
  }

  /** The favourite channels, films and series. */
  public static List<ChannelContainer> getFavorites() {
    List<ChannelContainer> favorites = new ArrayList<>();
    for (Channel channel : channels()) {
      if (channel.isFavorite) favorites.add(new ChannelContainer(channel));
    }
    for (VodChannel channel : vodChannels()) {
      if (channel.isFavorite) favorites.add(new ChannelContainer(channel));
    }
    for (Package pack : packages()) {
      if (pack.isFavorite) favorites.add(new ChannelContainer(pack));
    }
    return favorites;
  }

  /** Forgets the activation, the last played path and the local store. */
  public static void factoryReset() {
    Prefs.file("prefs").edit().clear().apply();
    Prefs.file("store").edit().clear().apply();
  }
}
