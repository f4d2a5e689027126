/*
 * Binds the item_episode_v layout: a LinearLayout root holding an episode-number TextView and an
 * episode-title TextView. Either inflate overload creates the views and calls bind. bind can also
 * wrap an existing root directly. It returns a binding only when both text views are found, and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ItemEpisodeVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so rootEpisode and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootEpisode;

  @NonNull
  public final TextView tvEpisodeNumber;

  @NonNull
  public final TextView tvEpisodeTitle;

  private ItemEpisodeVBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootEpisode,
      @NonNull TextView tvEpisodeNumber, @NonNull TextView tvEpisodeTitle) {
    this.rootView = rootView;
    this.rootEpisode = rootEpisode;
    this.tvEpisodeNumber = tvEpisodeNumber;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the item root rather than
    // parent; parent is given so its layout params apply.
    View root = inflater.inflate(R.layout.item_episode_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a wrong root type is reported as ClassCastException even
      // if a child view is also missing.
      LinearLayout rootEpisode = (LinearLayout) rootView;

      id = R.id.tvEpisodeNumber;
      TextView tvEpisodeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNumber == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      TextView tvEpisodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      return new ItemEpisodeVBinding((LinearLayout) rootView, rootEpisode, tvEpisodeNumber,
          tvEpisodeTitle);
    }
    // If tvEpisodeNumber is missing, the title lookup never runs and the message names
    // tvEpisodeNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
