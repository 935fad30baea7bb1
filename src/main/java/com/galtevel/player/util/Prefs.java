package com.galtevel.player.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings: activation code and message, the last played path, the lock
 * password. A missing key reads as "".
 */
public class Prefs {
  static Context context;

  public static void init(Context context) {
    Prefs.context = context.getApplicationContext();
  }

  static SharedPreferences file(String name) {
    return context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public static String getOrDefault(String key, String defaultValue) {
    return file("prefs").getString(key, defaultValue);
  }

  public static String get(String key) {
    return getOrDefault(key, "");
  }

  public static String getString(String key) {
    return get(key);
  }

  public static void put(String key, String value) {
    file("prefs").edit().putString(key, value).apply();
  }

  public static void putString(String key, String value) {
    put(key, value);
  }
}
