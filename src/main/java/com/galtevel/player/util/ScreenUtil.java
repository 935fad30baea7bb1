package com.galtevel.player.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {
  private static DisplayMetrics metrics() {
    return Resources.getSystem().getDisplayMetrics();
  }

  public static int getScreenWidth() {
    return metrics().widthPixels;
  }

  public static int getScreenHeight() {
    return metrics().heightPixels;
  }

  public static int dp2px(float dp) {
    return Math.round(dp * metrics().density);
  }
}
