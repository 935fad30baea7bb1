/*
 * Concrete binding for the player controls: it finds 28 views by id, plus the root RelativeLayout
 * at slot 0, and hands them to the parent constructor. The layout has no bound expressions, so the
 * dirty-flag logic only records that a pass is pending, and executeBindings just clears it.
 * setVariable stores nothing and returns true for any id. invalidateAll, called from the
 * constructor, is the only code shown that sets a flag.
 */
package com.quadalor.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalor.player.R;

public class PlayerControllsBindingImpl extends PlayerControllsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a unique slot from 1 to 28, and mapBindings stores the view found for it at
    // that index of the bindings array; slot 0 is left for the root.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.back_btn_img, 2);
    sViewsWithIds.put(R.id.contentFirstName, 3);
    sViewsWithIds.put(R.id.contentSecondName, 4);
    sViewsWithIds.put(R.id.Skip_Intro_btn, 5);
    sViewsWithIds.put(R.id.rewind_layout, 6);
    // The exo ids come from the dtpv library's R class, so these views use the control ids
    // ExoPlayer expects.
    sViewsWithIds.put(com.github.vkay94.dtpv.R.id.exo_rew, 7);
    sViewsWithIds.put(com.github.vkay94.dtpv.R.id.exo_play, 8);
    sViewsWithIds.put(com.github.vkay94.dtpv.R.id.exo_pause, 9);
    sViewsWithIds.put(R.id.forward_layout, 10);
    sViewsWithIds.put(com.github.vkay94.dtpv.R.id.exo_ffwd, 11);
    sViewsWithIds.put(R.id.brightnessLayout, 12);
    sViewsWithIds.put(R.id.brightness, 13);
    sViewsWithIds.put(R.id.volumeLayout, 14);
    sViewsWithIds.put(R.id.volume, 15);
    sViewsWithIds.put(R.id.Play_Next_btn, 16);
    sViewsWithIds.put(R.id.bottom_layout, 17);
    sViewsWithIds.put(R.id.live_tv, 18);
    sViewsWithIds.put(R.id.Live_logo, 19);
    sViewsWithIds.put(R.id.seekbar_layout, 20);
    sViewsWithIds.put(com.github.vkay94.dtpv.R.id.exo_position, 21);
    sViewsWithIds.put(com.github.vkay94.dtpv.R.id.exo_progress, 22);
    sViewsWithIds.put(com.github.vkay94.dtpv.R.id.exo_duration, 23);
    sViewsWithIds.put(R.id.img_Brightness, 24);
    sViewsWithIds.put(R.id.playerSpeed, 25);
    sViewsWithIds.put(R.id.img_settings, 26);
    sViewsWithIds.put(R.id.img_full_scr, 27);
    sViewsWithIds.put(R.id.img_Volume, 28);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public PlayerControllsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 29 covers the root plus the 28 id slots; adding an id without raising it would
    // put its slot past the end of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private PlayerControllsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order. For example, the first
    // argument, LiveLogo, is bindings[19], matching Live_logo at slot 19, and the next one,
    // PlayNextBtn, is bindings[16].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[19]
        , (com.google.android.material.button.MaterialButton) bindings[16]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[17]
        , (abak.tr.com.boxedverticalseekbar.BoxedVertical) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.TextView) bindings[21]
        , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[22]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[20]
        , (abak.tr.com.boxedverticalseekbar.BoxedVertical) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root has already been found, so its tag is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single pending flag and requests a pass, which executeBindings then clears.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit exists, and plain assignment sets it to 0x1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until executeBindings has run, since only that method resets the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // With no variables in the layout, every call returns true without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // no bound expressions; only clear the pending flags
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag: 0x1 = full invalidation
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
