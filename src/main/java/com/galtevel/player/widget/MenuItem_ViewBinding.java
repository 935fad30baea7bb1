/*
 * Attaches MenuItem's icon and title views by id, failing with the quoted field name if either is
 * absent. unbind nulls both, and a second unbind throws IllegalStateException.
 */
package com.galtevel.player.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalor.player.R;

public class MenuItem_ViewBinding implements Unbinder {
  private MenuItem target;

  public MenuItem_ViewBinding(MenuItem target, View source) {
    this.target = target;

    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets the check above catch a repeat call.
    this.target = null;

    target.ivMenu = null;
    target.tvMenu = null;
  }
}
