/*
 * Attaches SoftwareUpdateView's eight view fields, including the FlexLayout root, by id from
 * source and clears them on unbind. Utils.findRequiredViewAsType fails with the quoted field name
 * when a view is absent or of another type, so the layout must supply every id. unbind drops the
 * target first, so a second call hits the null check and throws IllegalStateException.
 */
package com.galtevel.player.widget;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalor.player.R;
import com.github.mmin18.widget.FlexLayout;

public class SoftwareUpdateView_ViewBinding implements Unbinder {
  private SoftwareUpdateView target;

  /**
   * Runs from ButterKnife.bind(this) in SoftwareUpdateView.init, after the layout has been
   * inflated into the view.
   */
  public SoftwareUpdateView_ViewBinding(SoftwareUpdateView target, View source) {
    this.target = target;

    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvReleaseNote = Utils.findRequiredViewAsType(source, R.id.tv_release_note, "field 'tvReleaseNote'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FlexLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", Button.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SoftwareUpdateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any view method that dereferences these fields throws NullPointerException.
    target.tvNew = null;
    target.tvVersionName = null;
    target.tvPoint = null;
    target.tvReleaseNote = null;
    target.flRoot = null;
    target.llCheck = null;
    target.btnDownload = null;
    target.flBottom = null;
  }
}
