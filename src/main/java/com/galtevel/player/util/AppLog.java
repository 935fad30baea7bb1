package com.galtevel.player.util;

import android.util.Log;

import java.util.Locale;

/**
 * Log lines under one tag; a message with arguments is a format string.
 */
public class AppLog {
  private static final String TAG = "player";

  private static String format(String message, Object... args) {
    return args.length == 0 ? message : String.format(Locale.US, message, args);
  }

  public static void debug(String message, Object... args) {
    Log.d(TAG, format(message, args));
  }

  public static void info(String message, Object... args) {
    Log.i(TAG, format(message, args));
  }

  public static void error(Throwable throwable, String message, Object... args) {
    Log.e(TAG, format(message, args), throwable);
  }
}
