/*
 * Attaches VodInfoView's five view fields by id from source, failing with the quoted field name if
 * any is absent or of another type, and nulls them again on unbind.
 */
package com.galtevel.player.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalor.player.R;

public class VodInfoView_ViewBinding implements Unbinder {
  private VodInfoView target;

  /**
   * Runs from ButterKnife.bind(this) in VodInfoView.init, so every id must exist in
   * vod_info_layout.
   */
  public VodInfoView_ViewBinding(VodInfoView target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvActors = Utils.findRequiredViewAsType(source, R.id.tv_actors, "field 'tvActors'", TextView.class);
  }

  @Override
  public void unbind() {
    VodInfoView target = this.target;
    // A repeat unbind throws IllegalStateException because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvIntroduction = null;
    target.tvDate = null;
    target.tvActors = null;
  }
}
