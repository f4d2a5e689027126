/*
 * Binds the activity_profile_h layout: after inflation, bind finds 13 required views under the
 * root FrameLayout and stores them in typed final fields. The inflate overloads create the tree,
 * optionally add it to a parent, and always finish through bind. The lookups run in a fixed order,
 * and the first id with no match aborts with a NullPointerException carrying that id's resource
 * name. The private constructor runs only after every lookup succeeds, so an instance never holds
 * a null view.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityProfileHBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgProfile;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCambiarModo;

  /**
   * The card fields are typed as LinearLayout containers, not buttons. A card whose root in the
   * layout is another view class fails the cast in bind.
   */
  @NonNull
  public final LinearLayout cardCheckUpdates;

  @NonNull
  public final LinearLayout cardLogout;

  @NonNull
  public final LinearLayout cardRefreshContent;

  @NonNull
  public final LinearLayout cardRefreshInterface;

  @NonNull
  public final LinearLayout cardSpeedTest;

  @NonNull
  public final TextView tvExpireValue;

  @NonNull
  public final TextView tvLastUpdateValue;

  @NonNull
  public final TextView tvProfileStatus;

  @NonNull
  public final TextView tvUserValue;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Private, and called only from bind once all 13 lookups have returned views. A new field
   * therefore needs a parameter, an assignment, and a lookup step.
   */
  private ActivityProfileHBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgProfile,
      @NonNull Button btnBack, @NonNull Button btnCambiarModo,
      @NonNull LinearLayout cardCheckUpdates, @NonNull LinearLayout cardLogout,
      @NonNull LinearLayout cardRefreshContent, @NonNull LinearLayout cardRefreshInterface,
      @NonNull LinearLayout cardSpeedTest, @NonNull TextView tvExpireValue,
      @NonNull TextView tvLastUpdateValue, @NonNull TextView tvProfileStatus,
      @NonNull TextView tvUserValue, @NonNull TextView tvVersionValue) {
    this.rootView = rootView;
    this.bgProfile = bgProfile;
    this.btnBack = btnBack;
    this.btnCambiarModo = btnCambiarModo;
    this.cardCheckUpdates = cardCheckUpdates;
    this.cardLogout = cardLogout;
    this.cardRefreshContent = cardRefreshContent;
    this.cardRefreshInterface = cardRefreshInterface;
    this.cardSpeedTest = cardSpeedTest;
    this.tvExpireValue = tvExpireValue;
    this.tvLastUpdateValue = tvLastUpdateValue;
    this.tvProfileStatus = tvProfileStatus;
    this.tvUserValue = tvUserValue;
    this.tvVersionValue = tvVersionValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileHBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its layout attributes are not
    // resolved against a parent. The caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching, when requested, happens through the addView
    // below. Passing parent still lets the inflater choose matching layout params.
    View root = inflater.inflate(R.layout.activity_profile_h, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView. The root is
    // added before bind, so it stays in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileHBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the absent view for the
    // message after the block.
    missingId: {
      id = R.id.bgProfile;
      // A view with this id but a different class throws ClassCastException on this cast, not the
      // missing-view error. Every lookup below follows the same rule.
      ImageView bgProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgProfile == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCambiarModo;
      Button btnCambiarModo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarModo == null) {
        break missingId;
      }

      id = R.id.cardCheckUpdates;
      LinearLayout cardCheckUpdates = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardCheckUpdates == null) {
        break missingId;
      }

      id = R.id.cardLogout;
      LinearLayout cardLogout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLogout == null) {
        break missingId;
      }

      id = R.id.cardRefreshContent;
      LinearLayout cardRefreshContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardRefreshContent == null) {
        break missingId;
      }

      id = R.id.cardRefreshInterface;
      LinearLayout cardRefreshInterface = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardRefreshInterface == null) {
        break missingId;
      }

      id = R.id.cardSpeedTest;
      LinearLayout cardSpeedTest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardSpeedTest == null) {
        break missingId;
      }

      id = R.id.tvExpireValue;
      TextView tvExpireValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireValue == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateValue;
      TextView tvLastUpdateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateValue == null) {
        break missingId;
      }

      id = R.id.tvProfileStatus;
      TextView tvProfileStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileStatus == null) {
        break missingId;
      }

      id = R.id.tvUserValue;
      TextView tvUserValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserValue == null) {
        break missingId;
      }

      id = R.id.tvVersionValue;
      TextView tvVersionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded. Because the checks follow the alphabetical
      // order of the field names, with cardLogout and tvUserValue both missing the message names
      // cardLogout.
      return new ActivityProfileHBinding((FrameLayout) rootView, bgProfile, btnBack, btnCambiarModo,
          cardCheckUpdates, cardLogout, cardRefreshContent, cardRefreshInterface, cardSpeedTest,
          tvExpireValue, tvLastUpdateValue, tvProfileStatus, tvUserValue, tvVersionValue);
    }
    // Reached only by a break. getResourceName returns the package:type/entry form, e.g.
    // "com.example.iptvapp:id/tvUserValue" for an absent user field.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and both inflate overloads, and no binding is
    // returned for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
