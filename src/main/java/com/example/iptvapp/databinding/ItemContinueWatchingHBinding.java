/*
 * Binds the item_continue_watching_h layout, whose LinearLayout root holds a cover ImageView, a
 * nested LinearLayout and three TextViews. Both inflate overloads funnel into bind. bind resolves
 * each child by id in a fixed order and builds the binding only if every one is present; otherwise
 * it throws a NullPointerException naming the missing id.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ItemContinueWatchingHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout textInfoContainer;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemContinueWatchingHBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout textInfoContainer, @NonNull TextView tvProgress,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.textInfoContainer = textInfoContainer;
    this.tvProgress = tvProgress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinueWatchingHBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to generate layout params from, so the root's
    // layout attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinueWatchingHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the item root rather than parent, and bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_continue_watching_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinueWatchingHBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if ivCover and textInfoContainer exist
    // but tvProgress does not, the exception names tvProgress and the last two views are never
    // searched.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.textInfoContainer;
      // This inner LinearLayout is found by id among the root's descendants; it is a separate view
      // from the root.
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

      // The root is cast only here, after all five children are found, so a root of another class
      // fails with ClassCastException at this point.
      return new ItemContinueWatchingHBinding((LinearLayout) rootView, ivCover, textInfoContainer,
          tvProgress, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
