package com.galtevel.player.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one task on the main thread after a delay. Posting another replaces the pending one;
 * cancel drops it.
 */
public class DelayedHandler {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private Runnable pending;

  public void post(Runnable task, long delayMillis) {
    cancel();
    pending = task;
    handler.postDelayed(task, delayMillis);
  }

  public void schedule(Runnable task, long delayMillis) {
    post(task, delayMillis);
  }

  public void runDelayed(Runnable task, long delayMillis) {
    post(task, delayMillis);
  }

  public void cancel() {
    if (pending != null) {
      handler.removeCallbacks(pending);
      pending = null;
    }
  }
}
