/*
 * Binds the views of the activity_splash_loading_h layout, whose root is a FrameLayout, to typed
 * fields. Either inflate overload builds the tree and passes its root to bind, which looks up all
 * eight required children in turn and builds an instance only when every one is present. A missing
 * child ends the lookup with a NullPointerException naming its id, so no instance is returned with
 * an empty field.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySplashLoadingHBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to FrameLayout, so callers must pass the
   * top of this layout and not a container it was added to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerCenter;

  @NonNull
  public final ImageView ivSplashBackground;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final ProgressBar progressSplash;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvLoadingDots;

  @NonNull
  public final TextView tvSplashStatus;

  @NonNull
  public final TextView tvSplashTitle;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivitySplashLoadingHBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerCenter, @NonNull ImageView ivSplashBackground,
      @NonNull ImageView ivSplashLogo, @NonNull ProgressBar progressSplash,
      @NonNull TextView tvFooter, @NonNull TextView tvLoadingDots, @NonNull TextView tvSplashStatus,
      @NonNull TextView tvSplashTitle) {
    this.rootView = rootView;
    this.containerCenter = containerCenter;
    this.ivSplashBackground = ivSplashBackground;
    this.ivSplashLogo = ivSplashLogo;
    this.progressSplash = progressSplash;
    this.tvFooter = tvFooter;
    this.tvLoadingDots = tvLoadingDots;
    this.tvSplashStatus = tvSplashStatus;
    this.tvSplashTitle = tvSplashTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the root no parent, so it is inflated without layout parameters from a container and
   * left detached.
   */
  @NonNull
  public static ActivitySplashLoadingHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashLoadingHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; when attachToParent is
    // true the root is added to parent on the next lines, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_splash_loading_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order inside a labelled block; any null result breaks out past
   * the constructor straight to the throw below.
   */
  @NonNull
  public static ActivitySplashLoadingHBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerCenter;
      LinearLayout containerCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCenter == null) {
        break missingId;
      }

      id = R.id.ivSplashBackground;
      ImageView ivSplashBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBackground == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.progressSplash;
      // A view under this id that is not a ProgressBar fails the cast with a ClassCastException,
      // not the missing-view message.
      ProgressBar progressSplash = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSplash == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvLoadingDots;
      TextView tvLoadingDots = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDots == null) {
        break missingId;
      }

      id = R.id.tvSplashStatus;
      TextView tvSplashStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSplashStatus == null) {
        break missingId;
      }

      id = R.id.tvSplashTitle;
      TextView tvSplashTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSplashTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivitySplashLoadingHBinding((FrameLayout) rootView, containerCenter,
          ivSplashBackground, ivSplashLogo, progressSplash, tvFooter, tvLoadingDots, tvSplashStatus,
          tvSplashTitle);
    }
    // id is the first id whose lookup failed; if only the progress bar is absent, the three
    // lookups before it succeed and the message names R.id.progressSplash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
