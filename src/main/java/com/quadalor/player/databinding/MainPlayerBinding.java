/*
 * Gives typed access to the main_player layout's DoubleTapPlayerView and its overlay, both from
 * the dtpv library. The static inflate overloads and bind all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.main_player. When the caller supplies no
 * component, they pass DataBindingUtil.getDefaultComponent(). The constructor stores both views in
 * final fields, so they stay fixed for the binding's lifetime.
 */
package com.quadalor.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalor.player.R;
import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;

public abstract class MainPlayerBinding extends ViewDataBinding {
  @NonNull
  public final DoubleTapPlayerView playerView;

  @NonNull
  public final YouTubeOverlay ytOverlay;

  protected MainPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DoubleTapPlayerView playerView, YouTubeOverlay ytOverlay) {
    // The parent constructor receives the root and the local field count before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.ytOverlay = ytOverlay;
  }

  @NonNull
  public static MainPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root provides layout params; with attachToRoot false the tree is returned without being
    // added to it.
    return ViewDataBinding.<MainPlayerBinding>inflateInternal(inflater, R.layout.main_player, root, attachToRoot, component);
  }

  @NonNull
  public static MainPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached tree that the caller must attach.
    return ViewDataBinding.<MainPlayerBinding>inflateInternal(inflater, R.layout.main_player, null, false, component);
  }

  public static MainPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from main_player.
    return (MainPlayerBinding)bind(component, view, R.layout.main_player);
  }
}
