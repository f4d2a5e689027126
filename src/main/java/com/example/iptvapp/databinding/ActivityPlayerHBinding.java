/*
 * Gives typed access to the views of the player screen layout: a VLC video surface, top and bottom
 * overlays, loading and error panels, a side panel with its scrim, and the playback buttons and
 * labels. Callers either inflate the layout through an inflate overload or pass an existing tree
 * to bind. bind looks up 30 required children by id in field order, casting each to its declared
 * type. It then builds the instance through the private constructor, so any instance holds
 * non-null views from a single tree. The class changes no visibility, text or listener, so every
 * view keeps the state the layout declares.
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

public final class ActivityPlayerHBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts its argument to that type, so the root element of the
   * player layout must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomOverlay;

  /**
   * Eleven of the fields are typed Button; each id must belong to a Button or a subclass, or the
   * cast in bind throws ClassCastException.
   */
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

  /**
   * The error and loading panels are both held at all times; this binding does not decide which
   * one is shown.
   */
  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final ImageView ivChannelLogo;

  @NonNull
  public final LinearLayout loadingPanel;

  /**
   * Held as a plain View, so bind performs no cast for it and any view type with this id is
   * accepted.
   */
  @NonNull
  public final View panelScrim;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * A FrameLayout found among rootView's descendants, so it may sit at any depth below the root,
   * not only as a direct child.
   */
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
   * The video surface type comes from the libVLC library, so the element with this id must be a
   * VLCVideoLayout or a subclass.
   */
  @NonNull
  public final VLCVideoLayout vlcVideoLayout;

  /**
   * Private so that only bind can construct the binding, and only after all 30 children have been
   * found.
   */
  private ActivityPlayerHBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static ActivityPlayerHBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root has no parent layout params until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root view, even when a parent is
    // supplied for layout params. That root is what bind needs, and the parent is attached by hand
    // below.
    View root = inflater.inflate(R.layout.activity_player_h, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerHBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomOverlay;
      // Each step stores the id before searching, so on a break the error code knows which view
      // was missing.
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
      // No cast here, matching the plain View field, so this lookup can fail only by returning
      // null.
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
      // Checked last of the 30 lookups; a layout missing only the video surface passes every
      // earlier step before failing here.
      VLCVideoLayout vlcVideoLayout = (VLCVideoLayout) ViewBindings.findChildViewById(rootView, id);
      if (vlcVideoLayout == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the root cast happens at this point, so a
      // non-FrameLayout root fails after all children are verified.
      return new ActivityPlayerHBinding((FrameLayout) rootView, bottomOverlay, btnAudioTracks,
          btnBack, btnErrorBack, btnErrorRetry, btnFavoriteCurrent, btnNext, btnOpenPanel, btnPrev,
          btnRetryNow, btnSubtitles, btnToggleScale, errorPanel, ivChannelLogo, loadingPanel,
          panelScrim, progressLoading, rightPanel, topOverlay, tvChannelGroup, tvChannelName,
          tvClock, tvErrorMessage, tvErrorTitle, tvLiveBadge, tvLoadingDetail, tvLoadingTitle,
          tvPlayerStatus, tvQuality, vlcVideoLayout);
    }
    // The message uses the full resource name of the first missing id, for example ending in
    // id/vlcVideoLayout. Any later missing views are not reported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
