/*
 * Wraps the activity_player_v layout in a binding that exposes its 30 child views, plus the root
 * FrameLayout, as typed final fields. Either inflate overload creates the tree and forwards its
 * root to bind. bind then walks a fixed sequence of id lookups under the root, casting each hit to
 * the declared field type. The first id with no matching view ends the sequence and becomes a
 * NullPointerException naming that id. Only when every lookup succeeds is the private constructor
 * called, so a returned binding never has a null field.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivityPlayerVBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to FrameLayout, so a root of any other
   * class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomOverlay;

  @NonNull
  public final Button btnAudioTracks;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnErrorBack;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final Button btnFavoriteCurrent;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOpenPanel;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final Button btnRetryNow;

  @NonNull
  public final Button btnSubtitles;

  @NonNull
  public final Button btnToggleScale;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final ImageView ivChannelLogo;

  @NonNull
  public final LinearLayout loadingPanel;

  /**
   * Declared as plain View, so bind accepts any view class carrying this id without a cast. This
   * one lookup cannot throw ClassCastException.
   */
  @NonNull
  public final View panelScrim;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final FrameLayout rightPanel;

  @NonNull
  public final LinearLayout topOverlay;

  @NonNull
  public final TextView tvChannelGroup;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvLiveBadge;

  @NonNull
  public final TextView tvLoadingDetail;

  @NonNull
  public final TextView tvLoadingTitle;

  @NonNull
  public final TextView tvPlayerStatus;

  @NonNull
  public final TextView tvQuality;

  /**
   * libVLC's video layout, looked up last in bind. Unlike the series-detail binding, this layout's
   * root is not reused for any field; every field here comes from its own lookup.
   */
  @NonNull
  public final VLCVideoLayout vlcVideoLayout;

  /**
   * Private, and fed only by bind after all 30 null checks pass. Adding a view therefore means a
   * new parameter, a field assignment, and a lookup step, all kept in the same order.
   */
  private ActivityPlayerVBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomOverlay, @NonNull Button btnAudioTracks, @NonNull Button btnBack,
      @NonNull Button btnErrorBack, @NonNull Button btnErrorRetry,
      @NonNull Button btnFavoriteCurrent, @NonNull Button btnNext, @NonNull Button btnOpenPanel,
      @NonNull Button btnPrev, @NonNull Button btnRetryNow, @NonNull Button btnSubtitles,
      @NonNull Button btnToggleScale, @NonNull LinearLayout errorPanel,
      @NonNull ImageView ivChannelLogo, @NonNull LinearLayout loadingPanel,
      @NonNull View panelScrim, @NonNull ProgressBar progressLoading,
      @NonNull FrameLayout rightPanel, @NonNull LinearLayout topOverlay,
      @NonNull TextView tvChannelGroup, @NonNull TextView tvChannelName, @NonNull TextView tvClock,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvLiveBadge, @NonNull TextView tvLoadingDetail,
      @NonNull TextView tvLoadingTitle, @NonNull TextView tvPlayerStatus,
      @NonNull TextView tvQuality, @NonNull VLCVideoLayout vlcVideoLayout) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.btnAudioTracks = btnAudioTracks;
    this.btnBack = btnBack;
    this.btnErrorBack = btnErrorBack;
    this.btnErrorRetry = btnErrorRetry;
    this.btnFavoriteCurrent = btnFavoriteCurrent;
    this.btnNext = btnNext;
    this.btnOpenPanel = btnOpenPanel;
    this.btnPrev = btnPrev;
    this.btnRetryNow = btnRetryNow;
    this.btnSubtitles = btnSubtitles;
    this.btnToggleScale = btnToggleScale;
    this.errorPanel = errorPanel;
    this.ivChannelLogo = ivChannelLogo;
    this.loadingPanel = loadingPanel;
    this.panelScrim = panelScrim;
    this.progressLoading = progressLoading;
    this.rightPanel = rightPanel;
    this.topOverlay = topOverlay;
    this.tvChannelGroup = tvChannelGroup;
    this.tvChannelName = tvChannelName;
    this.tvClock = tvClock;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
    this.tvLiveBadge = tvLiveBadge;
    this.tvLoadingDetail = tvLoadingDetail;
    this.tvLoadingTitle = tvLoadingTitle;
    this.tvPlayerStatus = tvPlayerStatus;
    this.tvQuality = tvQuality;
    this.vlcVideoLayout = vlcVideoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout attributes have no parent
   * to resolve against. The caller attaches it, for example by passing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityPlayerVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater create fitting layout params, and the attach happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_player_v, parent, false);
    // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException. Because the root is added before bind, a failing bind leaves the root
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerVBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. On that
    // jump, id still holds the id that was being searched for.
    missingId: {
      id = R.id.bottomOverlay;
      // A view with this id but another class raises ClassCastException on this cast rather than
      // the missing-view message. The same holds for every typed lookup below.
      LinearLayout bottomOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.btnAudioTracks;
      Button btnAudioTracks = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTracks == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnErrorBack;
      Button btnErrorBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnErrorBack == null) {
        break missingId;
      }

      id = R.id.btnErrorRetry;
      Button btnErrorRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.btnFavoriteCurrent;
      Button btnFavoriteCurrent = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteCurrent == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOpenPanel;
      Button btnOpenPanel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPanel == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      Button btnPrev = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnRetryNow;
      Button btnRetryNow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRetryNow == null) {
        break missingId;
      }

      id = R.id.btnSubtitles;
      Button btnSubtitles = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitles == null) {
        break missingId;
      }

      id = R.id.btnToggleScale;
      Button btnToggleScale = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnToggleScale == null) {
        break missingId;
      }

      id = R.id.errorPanel;
      LinearLayout errorPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorPanel == null) {
        break missingId;
      }

      id = R.id.ivChannelLogo;
      ImageView ivChannelLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      LinearLayout loadingPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.panelScrim;
      // There is no cast on this line, so only absence, not the view's type, can fail this step.
      View panelScrim = ViewBindings.findChildViewById(rootView, id);
      if (panelScrim == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      FrameLayout rightPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.topOverlay;
      LinearLayout topOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.tvChannelGroup;
      TextView tvChannelGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelGroup == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveBadge;
      TextView tvLiveBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBadge == null) {
        break missingId;
      }

      id = R.id.tvLoadingDetail;
      TextView tvLoadingDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDetail == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      TextView tvLoadingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerStatus;
      TextView tvPlayerStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerStatus == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.vlcVideoLayout;
      // Last of 30 lookups. If it fails, id is R.id.vlcVideoLayout and the message names it.
      VLCVideoLayout vlcVideoLayout = (VLCVideoLayout) ViewBindings.findChildViewById(rootView, id);
      if (vlcVideoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The checks run in the alphabetical order of
      // the field names, so that order picks the reported view when several are missing: with
      // tvClock and btnNext both absent, btnNext is named.
      return new ActivityPlayerVBinding((FrameLayout) rootView, bottomOverlay, btnAudioTracks,
          btnBack, btnErrorBack, btnErrorRetry, btnFavoriteCurrent, btnNext, btnOpenPanel, btnPrev,
          btnRetryNow, btnSubtitles, btnToggleScale, errorPanel, ivChannelLogo, loadingPanel,
          panelScrim, progressLoading, rightPanel, topOverlay, tvChannelGroup, tvChannelName,
          tvClock, tvErrorMessage, tvErrorTitle, tvLiveBadge, tvLoadingDetail, tvLoadingTitle,
          tvPlayerStatus, tvQuality, vlcVideoLayout);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form, for example
    // "com.example.iptvapp:id/tvQuality" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it escapes bind and both inflate overloads. A layout variant that lacks any of
    // these ids cannot be bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
