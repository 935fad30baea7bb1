// Stand-in for the double-tap seek overlay of DoubleTapPlayerView
// (com.github.vkay94.dtpv.youtube.YouTubeOverlay): a layout that holds the player it is given.
package com.github.vkay94.dtpv.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

public class YouTubeOverlay extends FrameLayout {
  private ExoPlayer player;

  public YouTubeOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YouTubeOverlay player(ExoPlayer player) {
    this.player = player;
    return this;
  }
}
