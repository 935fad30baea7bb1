package com.galtevel.player.util;

import android.os.SystemClock;

/**
 * Tells a press that repeats the previous one quickly from a first press.
 */
public class ClickGuard {
  private static long lastCall;

  /** True when the previous call came less than intervalMillis ago. */
  public static synchronized boolean isAllowed(long intervalMillis) {
    long now = SystemClock.uptimeMillis();
    boolean repeated = lastCall != 0 && now - lastCall < intervalMillis;
    lastCall = now;
    return repeated;
  }
}
