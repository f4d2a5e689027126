/*
 * Binds the activity_player_movie_detail_v layout to the same seventeen view fields as
 * ActivityPlayerMovieDetailHBinding, with the same lookup order and the same failure rule.
 * Inflation creates the tree, and bind then resolves every id beneath the root, casting each to
 * its declared type. The first id not found stops bind with a NullPointerException naming that
 * resource, so no partly filled binding is ever returned.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivityPlayerMovieDetailVBinding implements ViewBinding {
  /**
   * bind always casts the layout root to FrameLayout, so this field cannot hold any other view
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnAudio;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnFavorite;

  @NonNull
  public final AppCompatTextView btnForward;

  @NonNull
  public final AppCompatTextView btnPlayPause;

  @NonNull
  public final AppCompatTextView btnRewind;

  @NonNull
  public final AppCompatTextView btnSubs;

  @NonNull
  public final LinearLayout controlsOverlay;

  @NonNull
  public final FrameLayout loaderOverlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLoader;

  @NonNull
  public final TextView tvMovieTitle;

  @NonNull
  public final TextView tvPlayerStatus;

  /**
   * The same FrameLayout instance as rootView, exposed under a second name.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final VLCVideoLayout videoLayout;

  /**
   * Reachable only from bind, so every stored view has already been found and type-checked.
   */
  private ActivityPlayerMovieDetailVBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnAudio, @NonNull AppCompatTextView btnBack,
      @NonNull AppCompatTextView btnFavorite, @NonNull AppCompatTextView btnForward,
      @NonNull AppCompatTextView btnPlayPause, @NonNull AppCompatTextView btnRewind,
      @NonNull AppCompatTextView btnSubs, @NonNull LinearLayout controlsOverlay,
      @NonNull FrameLayout loaderOverlay, @NonNull SeekBar seekBar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration, @NonNull TextView tvLoader,
      @NonNull TextView tvMovieTitle, @NonNull TextView tvPlayerStatus,
      @NonNull FrameLayout videoContainer, @NonNull VLCVideoLayout videoLayout) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.btnForward = btnForward;
    this.btnPlayPause = btnPlayPause;
    this.btnRewind = btnRewind;
    this.btnSubs = btnSubs;
    this.controlsOverlay = controlsOverlay;
    this.loaderOverlay = loaderOverlay;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvLoader = tvLoader;
    this.tvMovieTitle = tvMovieTitle;
    this.tvPlayerStatus = tvPlayerStatus;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
  }

  /**
   * Returns the top FrameLayout of the bound tree, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-supplied layout params.
   */
  @NonNull
  public static ActivityPlayerMovieDetailVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerMovieDetailVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs to cast
    // and search. The parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_player_movie_detail_v, parent, false);
    // Adds the root to parent by hand. This requires a non-null parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id below rootView, one after another. Success yields a binding with no
   * null fields. A view with the right id but another class fails at its cast with a
   * ClassCastException.
   */
  @NonNull
  public static ActivityPlayerMovieDetailVBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always equals the id whose search failed when control
    // leaves the block.
    int id;
    // A break from any check skips the constructor call and falls through to the error path below.
    // For example, a layout lacking both seek_bar and tv_loader reports only seek_bar, because
    // seek_bar is searched first.
    missingId: {
      id = R.id.btn_audio;
      AppCompatTextView btnAudio = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatTextView btnBack = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      AppCompatTextView btnFavorite = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      AppCompatTextView btnForward = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      AppCompatTextView btnPlayPause = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      AppCompatTextView btnRewind = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_subs;
      AppCompatTextView btnSubs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
        break missingId;
      }

      id = R.id.controls_overlay;
      LinearLayout controlsOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsOverlay == null) {
        break missingId;
      }

      id = R.id.loader_overlay;
      FrameLayout loaderOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loaderOverlay == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_loader;
      TextView tvLoader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoader == null) {
        break missingId;
      }

      id = R.id.tv_movie_title;
      TextView tvMovieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      id = R.id.tv_player_status;
      TextView tvPlayerStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerStatus == null) {
        break missingId;
      }

      // The root view itself is the video container.
      FrameLayout videoContainer = (FrameLayout) rootView;

      // Searched last; if absent, the error names video_layout even though the root cast above has
      // already succeeded.
      id = R.id.video_layout;
      VLCVideoLayout videoLayout = (VLCVideoLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Casts rootView again for the root field and passes the earlier cast as videoContainer, so
      // both fields reference one view.
      return new ActivityPlayerMovieDetailVBinding((FrameLayout) rootView, btnAudio, btnBack,
          btnFavorite, btnForward, btnPlayPause, btnRewind, btnSubs, controlsOverlay, loaderOverlay,
          seekBar, tvCurrentTime, tvDuration, tvLoader, tvMovieTitle, tvPlayerStatus,
          videoContainer, videoLayout);
    }
    // Converts the failed id to a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
