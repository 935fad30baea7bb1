/*
 * Gives typed access to the three views of the activity_videos_gallery layout: two LinearLayouts,
 * one of them named emptyFlag, and the RecyclerView that lists the gallery. Every static factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout resource. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), so the paths differ only in
 * where that component comes from. The fields are final and set once in the constructor, so a
 * subclass must pass all three views when it is built.
 */
package com.quadalor.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalor.player.R;

public abstract class ActivityVideosGalleryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyFlag;

  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The views are taken in the order emptyFlag, galleryList, linearLayout; the two LinearLayouts
   * share a type, so swapping them would still compile but would bind the wrong view.
   */
  protected ActivityVideosGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyFlag, RecyclerView galleryList, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFlag = emptyFlag;
    this.galleryList = galleryList;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static ActivityVideosGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideosGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root gives the inflated tree its layout params; with attachToRoot false the tree is
    // returned without being added to root.
    return ViewDataBinding.<ActivityVideosGalleryBinding>inflateInternal(inflater, R.layout.activity_videos_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideosGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideosGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree gets no parent layout params and is
    // returned detached, so the caller must add it to a parent.
    return ViewDataBinding.<ActivityVideosGalleryBinding>inflateInternal(inflater, R.layout.activity_videos_gallery, null, false, component);
  }

  public static ActivityVideosGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideosGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_videos_gallery, since the layout
    // resource passed here is fixed.
    return (ActivityVideosGalleryBinding)bind(component, view, R.layout.activity_videos_gallery);
  }
}
