/*
 * Binds the item_continue_watching_v layout: a LinearLayout root with favorite and lock
 * ImageButtons, a cover image, a ProgressBar, an inner LinearLayout and four TextViews. inflate
 * creates the hierarchy and hands it to bind. bind can also be called on a view inflated
 * elsewhere, such as an item root being reused. bind checks the nine children one at a time and
 * either returns a binding holding all of them or throws, so every field of a returned binding is
 * non-null.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ItemContinueWatchingVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar progressWatch;

  @NonNull
  public final LinearLayout textInfoContainer;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeBadge;

  private ItemContinueWatchingVBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFavorite, @NonNull ImageButton btnLock, @NonNull ImageView ivCover,
      @NonNull ProgressBar progressWatch, @NonNull LinearLayout textInfoContainer,
      @NonNull TextView tvProgress, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeBadge) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnLock = btnLock;
    this.ivCover = ivCover;
    this.progressWatch = progressWatch;
    this.textInfoContainer = textInfoContainer;
    this.tvProgress = tvProgress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTypeBadge = tvTypeBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinueWatchingVBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinueWatchingVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_continue_watching_v, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinueWatchingVBinding bind(@NonNull View rootView) {
    int id;
    // There are nine lookups. The first null jumps past the return to the throw with id still set
    // to that lookup. So if progressWatch is absent, the five views after it are never searched
    // and the message names progressWatch.
    missingId: {
      id = R.id.btnFavorite;
      ImageButton btnFavorite = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageButton btnLock = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progressWatch;
      // A view with this id that is not a ProgressBar throws ClassCastException here, not the
      // NullPointerException below.
      ProgressBar progressWatch = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressWatch == null) {
        break missingId;
      }

      id = R.id.textInfoContainer;
      LinearLayout textInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeBadge;
      TextView tvTypeBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBadge == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups. A root of another class
      // passes every check and then fails here with ClassCastException.
      return new ItemContinueWatchingVBinding((LinearLayout) rootView, btnFavorite, btnLock, ivCover,
          progressWatch, textInfoContainer, tvProgress, tvSubtitle, tvTitle, tvTypeBadge);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException for an id the root's Resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
