/*
 * Gives typed access to the 28 views of the player_controlls layout: header text and back button,
 * skip-intro and play-next buttons, rewind and forward areas, play and pause buttons, vertical
 * brightness and volume seek bars, live indicators, the position, duration and time bar row, and
 * the bottom icons. The binding holds only view references; it has no variables, so its subclass
 * never writes data into these views. Every static factory reaches inflateInternal or bind with
 * R.layout.player_controlls. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.quadalor.player.databinding;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalor.player.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;

public abstract class PlayerControllsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView LiveLogo;

  @NonNull
  public final MaterialButton PlayNextBtn;

  @NonNull
  public final MaterialButton SkipIntroBtn;

  @NonNull
  public final ImageView backBtnImg;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A BoxedVertical seek bar from the boxedverticalseekbar library; volume below has the same
   * type.
   */
  @NonNull
  public final BoxedVertical brightness;

  @NonNull
  public final ConstraintLayout brightnessLayout;

  @NonNull
  public final TextView contentFirstName;

  @NonNull
  public final TextView contentSecondName;

  @NonNull
  public final TextView exoDuration;

  /**
   * The exo-prefixed buttons, texts and time bar carry ExoPlayer's standard control ids, which
   * ExoPlayer's control view looks up to wire playback actions.
   */
  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * DefaultTimeBar is ExoPlayer's seekable progress bar, shown between exoPosition and
   * exoDuration.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final LinearLayout forwardLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgBrightness;

  @NonNull
  public final ImageView imgFullScr;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final TextView liveTv;

  @NonNull
  public final ImageView playerSpeed;

  @NonNull
  public final LinearLayout rewindLayout;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final BoxedVertical volume;

  @NonNull
  public final ConstraintLayout volumeLayout;

  /**
   * The parameters follow the fields' alphabetical order, not layout order, and a subclass must
   * pass the views in exactly this order. Many parameters share a type (nine ImageViews, five
   * TextViews, four ImageButtons, five LinearLayouts, three ConstraintLayouts, two
   * MaterialButtons, two BoxedVerticals), so a swap within a type still compiles but wires the
   * wrong view.
   */
  protected PlayerControllsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView LiveLogo, MaterialButton PlayNextBtn, MaterialButton SkipIntroBtn,
      ImageView backBtnImg, LinearLayout bottomLayout, BoxedVertical brightness,
      ConstraintLayout brightnessLayout, TextView contentFirstName, TextView contentSecondName,
      TextView exoDuration, ImageButton exoFfwd, ImageButton exoPause, ImageButton exoPlay,
      TextView exoPosition, DefaultTimeBar exoProgress, ImageButton exoRew,
      LinearLayout forwardLayout, ConstraintLayout header, ImageView imgBrightness,
      ImageView imgFullScr, ImageView imgSettings, ImageView imgVolume, TextView liveTv,
      ImageView playerSpeed, LinearLayout rewindLayout, LinearLayout seekbarLayout,
      BoxedVertical volume, ConstraintLayout volumeLayout) {
    // The parent constructor runs first; each field is then assigned once and stays final.
    super(_bindingComponent, _root, _localFieldCount);
    this.LiveLogo = LiveLogo;
    this.PlayNextBtn = PlayNextBtn;
    this.SkipIntroBtn = SkipIntroBtn;
    this.backBtnImg = backBtnImg;
    this.bottomLayout = bottomLayout;
    this.brightness = brightness;
    this.brightnessLayout = brightnessLayout;
    this.contentFirstName = contentFirstName;
    this.contentSecondName = contentSecondName;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.forwardLayout = forwardLayout;
    this.header = header;
    this.imgBrightness = imgBrightness;
    this.imgFullScr = imgFullScr;
    this.imgSettings = imgSettings;
    this.imgVolume = imgVolume;
    this.liveTv = liveTv;
    this.playerSpeed = playerSpeed;
    this.rewindLayout = rewindLayout;
    this.seekbarLayout = seekbarLayout;
    this.volume = volume;
    this.volumeLayout = volumeLayout;
  }

  @NonNull
  public static PlayerControllsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControllsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root provides layout params; with attachToRoot false the tree is returned unattached.
    return ViewDataBinding.<PlayerControllsBinding>inflateInternal(inflater, R.layout.player_controlls, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerControllsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControllsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is detached and has no parent layout params until the caller adds it.
    return ViewDataBinding.<PlayerControllsBinding>inflateInternal(inflater, R.layout.player_controlls, null, false, component);
  }

  public static PlayerControllsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControllsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been built from player_controlls.
    return (PlayerControllsBinding)bind(component, view, R.layout.player_controlls);
  }
}
