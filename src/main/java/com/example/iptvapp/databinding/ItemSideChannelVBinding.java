/*
 * Holds typed references to one inflated item_side_channel_v tree: the LinearLayout root (also
 * exposed as root), an ImageView logo, three text views and two text-view buttons. It follows the
 * same inflate-then-bind flow and lookup order as ItemSideChannelHBinding, with a different layout
 * resource. bind throws on the first missing child, so a constructed instance never holds a null
 * view.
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

public final class ItemSideChannelVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFavorite;

  @NonNull
  public final TextView btnLock;

  /**
   * This is looked up and cast as an ImageView, unlike the TextView children around it.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * This refers to the same object as rootView, because both come from the single cast root in
   * bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  /**
   * This constructor runs only after all six child lookups in bind have succeeded.
   */
  private ItemSideChannelVBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFavorite,
      @NonNull TextView btnLock, @NonNull ImageView ivLogo, @NonNull LinearLayout root,
      @NonNull TextView tvCode, @NonNull TextView tvGroup, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnLock = btnLock;
    this.ivLogo = ivLogo;
    this.root = root;
    this.tvCode = tvCode;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSideChannelVBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSideChannelVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can create layout params for the root. Attaching
    // is controlled by the flag below.
    View root = inflater.inflate(R.layout.item_side_channel_v, parent, false);
    if (attachToParent) {
      // Calling with attachToParent set to true and a null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSideChannelVBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. When a lookup returns null, the break
    // carries that id to the throw below, so the first missing child in field order is reported.
    missingId: {
      id = R.id.btnFavorite;
      TextView btnFavorite = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnFavorite);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnLock;
      TextView btnLock = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnLock);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      // This cast relies on the layout's root being a LinearLayout and throws a ClassCastException
      // otherwise. It runs after the btnFavorite, btnLock and ivLogo checks.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvCode;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCode);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGroup);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSideChannelVBinding((LinearLayout) rootView, btnFavorite, btnLock, ivLogo,
          root, tvCode, tvGroup, tvName);
    }
    // Builds a readable error from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
