/*
 * Binds item_movie_poster_compact_v: a LinearLayout root with a favorite Button, a lock
 * ImageButton, a poster ImageView and three TextViews. inflate produces the hierarchy and calls
 * bind; bind can also wrap a root inflated elsewhere. bind looks up the six children in field
 * order. It returns a binding only when all are present, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMoviePosterCompactVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, not ImageButton like btnLock. A view with this id declared as an ImageButton
   * would fail the cast in bind.
   */
  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemMoviePosterCompactVBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFavorite, @NonNull ImageButton btnLock, @NonNull ImageView ivPoster,
      @NonNull TextView tvMeta, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnLock = btnLock;
    this.ivPoster = ivPoster;
    this.tvMeta = tvMeta;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoviePosterCompactVBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it is returned detached for the caller to add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoviePosterCompactVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-generated layout params while
    // keeping the item root as the return value.
    View root = inflater.inflate(R.layout.item_movie_poster_compact_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoviePosterCompactVBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id at that lookup. For example, with btnFavorite, btnLock and
    // ivPoster present but tvMeta absent, the message names tvMeta and tvName and tvType are
    // skipped.
    missingId: {
      id = R.id.btnFavorite;
      // Throws ClassCastException if the view with this id is not a Button.
      Button btnFavorite = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageButton btnLock = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvMeta;
      TextView tvMeta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after every child was found.
      return new ItemMoviePosterCompactVBinding((LinearLayout) rootView, btnFavorite, btnLock,
          ivPoster, tvMeta, tvName, tvType);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
