/*
 * Binds the player layout the same way: mapBindings fills a three-slot array with the root frame,
 * the double-tap player view and its overlay, and the constructor passes slots 1 and 2 to the base
 * class. With no variables or observed fields, the dirty flag only records that a rebind was
 * requested until executeBindings clears it.
 */
package com.quadalor.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalor.player.R;

/**
 * This binding has no variables or expressions. It only maps views into the fields of
 * MainPlayerBinding.
 */
public class MainPlayerBindingImpl extends MainPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root FrameLayout, which has no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_view, 1);
    sViewsWithIds.put(R.id.ytOverlay, 2);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public MainPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MainPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.vkay94.dtpv.DoubleTapPlayerView) bindings[1]
        , (com.github.vkay94.dtpv.youtube.YouTubeOverlay) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the root's tag drops the marker the layout used while mapping, and setRootTag then
    // ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag before requestRebind lets hasPendingBindings report true until
        // executeBindings runs and clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable exists to store, so the id and value are ignored.
    boolean variableSet = true;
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
