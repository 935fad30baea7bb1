/*
 * Connects MediaControllerView's six view fields to the inflated layout and clears them again. The
 * constructor looks each view up by id in source with Utils.findRequiredViewAsType, which fails
 * with the quoted field name if the view is absent or of another type. unbind nulls the same
 * fields and forgets the target.
 */
package com.galtevel.player.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalor.player.R;

public class MediaControllerView_ViewBinding implements Unbinder {
  private MediaControllerView target;

  /**
   * Runs from ButterKnife.bind(this) in the view's constructor.
   */
  public MediaControllerView_ViewBinding(MediaControllerView target, View source) {
    this.target = target;

    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaControllerView target = this.target;
    // A second unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNext = null;
    target.tvCurrent = null;
    target.sb = null;
    target.tvTotal = null;
    target.ivPrevious = null;
    target.ivPlay = null;
  }
}
