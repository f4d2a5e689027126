/*
 * Binds item_live_channel_row_v: a LinearLayout root carrying favorite and lock ImageButtons, a
 * logo ImageView and four TextViews. Callers reach bind either directly with an existing view or
 * through inflate. bind resolves the children by id, stops at the first one that is missing and
 * throws with its resource name; otherwise it builds a binding whose fields are all final. The
 * root appears both as the private rootView and as the public rootLiveChannel.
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

public final class ItemLiveChannelRowVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLiveChannel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvLiveBadge;

  @NonNull
  public final TextView tvName;

  private ItemLiveChannelRowVBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFavorite, @NonNull ImageButton btnLock, @NonNull ImageView ivLogo,
      @NonNull LinearLayout rootLiveChannel, @NonNull TextView tvCode, @NonNull TextView tvGroup,
      @NonNull TextView tvLiveBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnLock = btnLock;
    this.ivLogo = ivLogo;
    this.rootLiveChannel = rootLiveChannel;
    this.tvCode = tvCode;
    this.tvGroup = tvGroup;
    this.tvLiveBadge = tvLiveBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChannelRowVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChannelRowVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, so bind gets the row root, not
    // parent.
    View root = inflater.inflate(R.layout.item_live_channel_row_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChannelRowVBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so whichever lookup breaks out leaves its own id for the
    // exception message.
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

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This cast runs after btnFavorite, btnLock and ivLogo are found. A missing one of those
      // three is reported before a wrong root type, and a root that is not a LinearLayout fails
      // here with ClassCastException before tvCode is searched.
      LinearLayout rootLiveChannel = (LinearLayout) rootView;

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

      id = R.id.tvLiveBadge;
      TextView tvLiveBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBadge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLiveChannelRowVBinding((LinearLayout) rootView, btnFavorite, btnLock, ivLogo,
          rootLiveChannel, tvCode, tvGroup, tvLiveBadge, tvName);
    }
    // For example, if tvLiveBadge is absent, id is R.id.tvLiveBadge at the break, tvName is never
    // looked up, and the message names tvLiveBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
