/*
 * Concrete binding for the gallery item: it finds the item's views and shows the current
 * FileGallery's folder name in a TextView, deferring that work through dirty flags. setFile and
 * invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and, if either bit was set, writes
 * file.getFolderName() into the text view, or null when there is no file. The constructor maps
 * three view slots: 0 is the root ConstraintLayout, 1 is the text view and 2 is the thumb.
 */
package com.quadalor.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadalor.player.R;
import com.quadalor.player.main.FileGallery;

public class ItemLayoutGalleryBindingImpl extends ItemLayoutGalleryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Thumb is the only view looked up by id; slot 2 makes mapBindings store it at bindings[2],
    // which the constructor casts to ImageView.
    sViewsWithIds.put(R.id.thumb, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemLayoutGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 3 covers slots 0 to 2; a new slot would need this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemLayoutGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The view has already been found, so its tag is cleared.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the text is set even if setFile is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits; 0x2 alone still passes the 0x3 mask in
        // executeBindings.
        mDirtyFlags = 0x2L;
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
    // Id 1 is the file variable; any other id returns false so the caller knows this layout has no
    // such variable.
    if (1 == variableId) {
      setFile((FileGallery) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFile(@Nullable FileGallery File) {
    this.mFile = File;
    synchronized(this) {
      // The OR keeps a pending full invalidation: 0x2 becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setFile call arriving during the
      // pass sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fileFolderName = null;
    com.quadalor.player.main.FileGallery file = mFile;

    // The mask 0x3 matches either bit; flags of 0x2 after construction read the name, while 0
    // skips both blocks.
    if ((dirtyFlags & 0x3L) != 0) {
                // A null file leaves fileFolderName null, and the text is then set to null.
                if (file != null) {
                    // read file.folderName
                    fileFolderName = file.getFolderName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fileFolderName);
    }
  }
  // dirty flag: 0x1 = file changed, 0x2 = full invalidation
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
