/*
 * Holds typed references to the views of the activity_player_series_detail_v layout so callers
 * reach them as fields instead of by id. Either inflate overload builds the view tree and hands
 * its root to bind, which finds each required child under the root, casts it to its field type,
 * and stops at the first absent one. Only bind calls the private constructor, so each field of an
 * instance is a non-null view. The root FrameLayout is used twice: it is returned by getRoot and
 * is also stored as videoContainer.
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

public final class ActivityPlayerSeriesDetailVBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to FrameLayout, so a layout with a
   * root of another type fails with ClassCastException before any instance exists.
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
  public final AppCompatTextView btnNextEpisode;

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
  public final TextView tvEpisodeTitle;

  @NonNull
  public final TextView tvLoader;

  @NonNull
  public final TextView tvPlayerStatus;

  @NonNull
  public final TextView tvSeriesTitle;

  /**
   * This is the same object as rootView, not a separate child. bind assigns the cast root here
   * without a lookup, so changing it to a distinct view means adding a lookup step in bind.
   */
  @NonNull
  public final FrameLayout videoContainer;

  /**
   * libVLC's video layout found under the root. It is the last lookup in bind, so it is reported
   * only when every earlier view was present.
   */
  @NonNull
  public final VLCVideoLayout videoLayout;

  private ActivityPlayerSeriesDetailVBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnAudio, @NonNull AppCompatTextView btnBack,
      @NonNull AppCompatTextView btnFavorite, @NonNull AppCompatTextView btnForward,
      @NonNull AppCompatTextView btnNextEpisode, @NonNull AppCompatTextView btnPlayPause,
      @NonNull AppCompatTextView btnRewind, @NonNull AppCompatTextView btnSubs,
      @NonNull LinearLayout controlsOverlay, @NonNull FrameLayout loaderOverlay,
      @NonNull SeekBar seekBar, @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration,
      @NonNull TextView tvEpisodeTitle, @NonNull TextView tvLoader, @NonNull TextView tvPlayerStatus,
      @NonNull TextView tvSeriesTitle, @NonNull FrameLayout videoContainer,
      @NonNull VLCVideoLayout videoLayout) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.btnForward = btnForward;
    this.btnNextEpisode = btnNextEpisode;
    this.btnPlayPause = btnPlayPause;
    this.btnRewind = btnRewind;
    this.btnSubs = btnSubs;
    this.controlsOverlay = controlsOverlay;
    this.loaderOverlay = loaderOverlay;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvLoader = tvLoader;
    this.tvPlayerStatus = tvPlayerStatus;
    this.tvSeriesTitle = tvSeriesTitle;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout attributes against, and
   * the root is never attached. The caller must add it itself, for example through
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityPlayerSeriesDetailVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerSeriesDetailVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the right kind, but attach
    // is always false here. The attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.activity_player_series_detail_v, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    // The root is added before bind runs, so if bind then throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerSeriesDetailVBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the id of the lookup in progress. A break therefore leaves it naming exactly
    // the view that was not found.
    missingId: {
      id = R.id.btnAudio;
      // A view that has this id but a different class throws ClassCastException here rather than
      // the missing-view error. Each lookup below has the same rule.
      AppCompatTextView btnAudio = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatTextView btnBack = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      AppCompatTextView btnFavorite = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnForward;
      AppCompatTextView btnForward = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnNextEpisode;
      AppCompatTextView btnNextEpisode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNextEpisode == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      AppCompatTextView btnPlayPause = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      AppCompatTextView btnRewind = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btnSubs;
      AppCompatTextView btnSubs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
        break missingId;
      }

      id = R.id.controlsOverlay;
      LinearLayout controlsOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsOverlay == null) {
        break missingId;
      }

      id = R.id.loaderOverlay;
      FrameLayout loaderOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loaderOverlay == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      TextView tvEpisodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tvLoader;
      TextView tvLoader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoader == null) {
        break missingId;
      }

      id = R.id.tvPlayerStatus;
      TextView tvPlayerStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerStatus == null) {
        break missingId;
      }

      id = R.id.tvSeriesTitle;
      TextView tvSeriesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // There is no lookup and no id change here. If the next lookup were to fail, id would
      // already have moved on to videoLayout, so nothing misreports.
      FrameLayout videoContainer = (FrameLayout) rootView;

      id = R.id.videoLayout;
      VLCVideoLayout videoLayout = (VLCVideoLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The order of checks above follows the field
      // names alphabetically and decides which view is reported when several are missing: with
      // btnSubs and seekBar both absent, btnSubs is named.
      return new ActivityPlayerSeriesDetailVBinding((FrameLayout) rootView, btnAudio, btnBack,
          btnFavorite, btnForward, btnNextEpisode, btnPlayPause, btnRewind, btnSubs,
          controlsOverlay, loaderOverlay, seekBar, tvCurrentTime, tvDuration, tvEpisodeTitle,
          tvLoader, tvPlayerStatus, tvSeriesTitle, videoContainer, videoLayout);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing seekBar yields "com.example.iptvapp:id/seekBar".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked and propagates out of bind and out of both inflate overloads. This
    // means a layout without one of these ids cannot produce a binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
