/*
 * Binds one channel row from item_channel_h, giving typed access to its favorite button, poster
 * image and five text views. inflate builds the row and hands its root to bind. bind looks up the
 * seven children by id in field order and constructs the binding only when every one is found.
 * Otherwise it throws an exception naming the first missing id. getRoot returns the row's
 * LinearLayout root.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChannelHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFavorite;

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

  /**
   * Stores views that bind has already checked. The argument order here must match the order bind
   * passes them: five are TextViews, so a swap would still compile yet put text into the wrong
   * fields.
   */
  private ItemChannelHBinding(@NonNull LinearLayout rootView, @NonNull Button btnFavorite,
      @NonNull ImageView ivPoster, @NonNull TextView tvCode, @NonNull TextView tvGroup,
      @NonNull TextView tvMeta, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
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
  public static ItemChannelHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row's own root as the return value. parent, if given, only
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.item_channel_h, parent, false);
    // parent must be non-null when attachToParent is true. The row is added before bind, so it
    // stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelHBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order from here. If tvCode and tvName are both missing, the block is
      // left at tvCode, because btnFavorite and ivPoster are found first, and the message names
      // tvCode.
      id = R.id.btnFavorite;
      Button btnFavorite = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      // A view with this id that is not an ImageView throws ClassCastException here instead of
      // reaching the missing-view message.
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

      // Reached only when all seven lookups returned a view. The root is cast to LinearLayout
      // here, after them.
      return new ItemChannelHBinding((LinearLayout) rootView, btnFavorite, ivPoster, tvCode,
          tvGroup, tvMeta, tvName, tvType);
    }
    // getResourceName gives the failing id's package:type/entry name for the message, and it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
