// Stand-in for DoubleTapPlayerView (com.github.vkay94.dtpv), which no registry here serves: the
// ExoPlayer PlayerView that main_player inflates.
package com.github.vkay94.dtpv;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

public class DoubleTapPlayerView extends PlayerView {
  public DoubleTapPlayerView(Context context) {
    this(context, null);
  }

  public DoubleTapPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
