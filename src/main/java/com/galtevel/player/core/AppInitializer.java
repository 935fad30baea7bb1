package com.galtevel.player.core;

import android.app.Application;

import com.galtevel.player.util.Prefs;

/**
 * What the application sets up before any screen starts.
 */
public class AppInitializer {
  public static void init(Application application) {
    Prefs.init(application);
  }
}
