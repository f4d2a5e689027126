/*
 * Holds typed references to the views of the item_channel_v layout: a LinearLayout root, two
 * ImageButtons, one ImageView and five TextViews. A caller either inflates the layout through one
 * of the inflate overloads or wraps an already inflated view with bind. Both paths end in bind,
 * which looks up every child by id and hands them to the private constructor. All fields are final
 * and set once, so a binding keeps pointing at the one hierarchy it was built from.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChannelVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemChannelVBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFavorite,
      @NonNull ImageButton btnLock, @NonNull ImageView ivPoster, @NonNull TextView tvCode,
      @NonNull TextView tvGroup, @NonNull TextView tvMeta, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnLock = btnLock;
    this.ivPoster = ivPoster;
    this.tvCode = tvCode;
    this.tvGroup = tvGroup;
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
  public static ItemChannelVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned View is the item's own root and not
    // parent. Parent is still given so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.item_channel_v, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelVBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break out of this labeled block leaves it naming
    // the first view that was not found. Lookups run in field order, starting with btnFavorite.
    missingId: {
      id = R.id.btnFavorite;
      // A view that has this id but is of another class makes the cast throw ClassCastException
      // instead of breaking out.
      ImageButton btnFavorite = (ImageButton) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvCode;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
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

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ItemChannelVBinding((LinearLayout) rootView, btnFavorite, btnLock, ivPoster,
          tvCode, tvGroup, tvMeta, tvName, tvType);
    }
    // For example, if btnFavorite is found but btnLock is not, id is R.id.btnLock here, and
    // getResourceName gives a name of the form package:id/btnLock for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
