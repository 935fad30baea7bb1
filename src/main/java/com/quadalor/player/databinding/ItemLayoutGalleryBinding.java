/*
 * Binds the item_layout_gallery layout, exposing the thumbnail ImageView and holding the
 * FileGallery item that a subclass displays. Callers inflate or bind through the static factories
 * and then pass the item to setFile. getFile returns whatever was last stored in mFile, which
 * stays null until setFile runs. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and then follow the same inflateInternal or bind path as
 * those that take one.
 */
package com.quadalor.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalor.player.R;
import com.quadalor.player.main.FileGallery;

public abstract class ItemLayoutGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumb;

  @Bindable
  protected FileGallery mFile;

  protected ItemLayoutGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumb = thumb;
  }

  /**
   * Abstract so that the concrete subclass decides how storing the item schedules a refresh of the
   * views; a null item is allowed.
   */
  public abstract void setFile(@Nullable FileGallery File);

  @Nullable
  public FileGallery getFile() {
    return mFile;
  }

  @NonNull
  public static ItemLayoutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every binding made here has the thumb view available.
    return ViewDataBinding.<ItemLayoutGalleryBinding>inflateInternal(inflater, R.layout.item_layout_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent layout params; the caller, typically a list adapter,
    // attaches it.
    return ViewDataBinding.<ItemLayoutGalleryBinding>inflateInternal(inflater, R.layout.item_layout_gallery, null, false, component);
  }

  public static ItemLayoutGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been built from item_layout_gallery.
    return (ItemLayoutGalleryBinding)bind(component, view, R.layout.item_layout_gallery);
  }
}
