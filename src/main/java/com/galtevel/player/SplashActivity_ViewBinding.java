/*
 * Fills SplashActivity's splash field from the required splash view, which must be a GifImageView
 * or binding throws. unbind nulls the field and the target, and throws if called again.
 */
package com.galtevel.player;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalor.player.R;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", GifImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash = null;
  }
}
