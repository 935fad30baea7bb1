/*
 * Looks up MainActivity's six views by id, casts each to its widget type and stores it in the
 * matching activity field. unbind nulls those fields and the target.
 */
package com.galtevel.player;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalor.player.R;
import com.galtevel.player.widget.LiveInfoView;
import com.galtevel.player.widget.MediaControllerView;
import com.galtevel.player.widget.QHDMenuView;
import com.galtevel.player.widget.VideoLoadingView;
import com.google.android.exoplayer2.ui.PlayerView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws an exception naming
    // the field, so the layout must contain all six views.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'",
    VideoLoadingView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PlayerView.class);

    target.mMenuView = Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'mMenuView'", QHDMenuView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", LiveInfoView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", MediaControllerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);


  }

  @Override
  public void unbind() {
    // No click listeners are bound here, so unbind only has fields to clear. The null check on
    // target makes a second call throw.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.mVideoView = null;
    target.mMenuView = null;
    target.infoView = null;
    target.cv = null;
    target.tvNum = null;
  }
}
