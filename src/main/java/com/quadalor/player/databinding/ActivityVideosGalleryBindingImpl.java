/*
 * Binds the videos gallery layout: mapBindings collects the root and the views whose ids are
 * listed in sViewsWithIds into a four-slot array, and the constructor hands slots 1 to 3 to the
 * base class as its view fields. With nothing bound, the dirty flag only tracks whether a rebind
 * is pending: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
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
 * ActivityVideosGalleryBinding.
 */
public class ActivityVideosGalleryBindingImpl extends ActivityVideosGalleryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root LinearLayout, which has no entry.
    sViewsWithIds = new SparseIntArray();
    // The slot given to each id is the array index the constructor casts below; changing one
    // without the other puts a view in the wrong field or fails the cast.
    sViewsWithIds.put(R.id.linearLayout, 1);
    sViewsWithIds.put(R.id.gallery_list, 2);
    sViewsWithIds.put(R.id.empty_flag, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityVideosGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityVideosGalleryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observed fields, which is why onFieldChange never reacts.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
