/*
 * Binds the views of the activity_profile_v layout to typed final fields so callers reach each one
 * without repeated id lookups. Both inflate methods inflate the layout and then hand the root to
 * bind, and a caller holding an already inflated root can call bind directly. bind looks up the 26
 * required child views by id in a fixed order and reaches the private constructor only once every
 * lookup has succeeded, so a built instance never holds a null view. getRoot returns the
 * FrameLayout root that bind received.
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

/**
 * Holds one reference per required view plus the root; every field is final and set once by the
 * private constructor, so nothing changes after bind returns.
 */
public final class ActivityProfileVBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as FrameLayout rather than
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgProfile;

  @NonNull
  public final LinearLayout bottomNavBar;

  /**
   * Typed as TextView on this screen, whereas the series bindings type their btnBack as Button, so
   * code handling both cannot assume one type.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnCambiarModo;

  @NonNull
  public final TextView btnSupportContact;

  @NonNull
  public final LinearLayout cardCheckUpdates;

  @NonNull
  public final LinearLayout cardLogout;

  @NonNull
  public final LinearLayout cardParentalPin;

  @NonNull
  public final LinearLayout cardRefreshContent;

  @NonNull
  public final LinearLayout cardRefreshInterface;

  @NonNull
  public final LinearLayout cardSpeedTest;

  @NonNull
  public final ImageView imgProfileAccountBadge;

  /**
   * Looked up under R.id.nav_continue; the other five nav fields also drop the underscore of their
   * snake_case ids, so a search for the field name will not find the id in the layout.
   */
  @NonNull
  public final TextView navContinue;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navMovies;

  @NonNull
  public final TextView navProfile;

  @NonNull
  public final TextView navSeries;

  @NonNull
  public final TextView navTv;

  @NonNull
  public final TextView tvConnectionsValue;

  @NonNull
  public final TextView tvExpireValue;

  @NonNull
  public final TextView tvLastUpdateValue;

  @NonNull
  public final TextView tvParentalPinStatus;

  @NonNull
  public final TextView tvPinValue;

  @NonNull
  public final TextView tvProfileStatus;

  @NonNull
  public final TextView tvUserValue;

  @NonNull
  public final TextView tvVersionValue;

  @NonNull
  public static ActivityProfileVBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_ attributes are not turned into layout params,
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * then added with parent.addView; a null parent with false is allowed.
   */
  @NonNull
  public static ActivityProfileVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the inflated root
    // itself and not the parent, which bind needs in order to cast it to FrameLayout; parent is
    // still passed so that its layout params apply.
    View root = inflater.inflate(R.layout.activity_profile_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required view fails the same way whether
    // it was just inflated or is bound later.
    return bind(root);
  }

  /**
   * Checks views in the order written and stops at the first one missing: if cardLogout were
   * absent, bgProfile through cardCheckUpdates would already be found, id would hold
   * R.id.cardLogout at the break, and no later view would be looked up. A view found under the
   * right id but of another class fails at its cast with ClassCastException, not with the
   * NullPointerException below.
   */
  @NonNull
  public static ActivityProfileVBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return at the end of the block and lands on the error path with id still
    // holding the failed lookup; reaching the return is the only way out without an exception.
    missingId: {
      id = R.id.bgProfile;
      ImageView bgProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgProfile == null) {
        break missingId;
      }

      id = R.id.bottomNavBar;
      LinearLayout bottomNavBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCambiarModo;
      Button btnCambiarModo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarModo == null) {
        break missingId;
      }

      id = R.id.btnSupportContact;
      TextView btnSupportContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSupportContact == null) {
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

      id = R.id.cardParentalPin;
      LinearLayout cardParentalPin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardParentalPin == null) {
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

      id = R.id.imgProfileAccountBadge;
      ImageView imgProfileAccountBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProfileAccountBadge == null) {
        break missingId;
      }

      id = R.id.nav_continue;
      TextView navContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navContinue == null) {
        break missingId;
      }

      id = R.id.nav_home;
      TextView navHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_movies;
      TextView navMovies = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navMovies == null) {
        break missingId;
      }

      id = R.id.nav_profile;
      TextView navProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.nav_series;
      TextView navSeries = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navSeries == null) {
        break missingId;
      }

      id = R.id.nav_tv;
      TextView navTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navTv == null) {
        break missingId;
      }

      id = R.id.tvConnectionsValue;
      TextView tvConnectionsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionsValue == null) {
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

      id = R.id.tvParentalPinStatus;
      TextView tvParentalPinStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParentalPinStatus == null) {
        break missingId;
      }

      id = R.id.tvPinValue;
      TextView tvPinValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinValue == null) {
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

      // The root is cast to FrameLayout only after all 26 lookups succeed, so a root of another
      // class throws ClassCastException here.
      return new ActivityProfileVBinding((FrameLayout) rootView, bgProfile, bottomNavBar, btnBack,
          btnCambiarModo, btnSupportContact, cardCheckUpdates, cardLogout, cardParentalPin,
          cardRefreshContent, cardRefreshInterface, cardSpeedTest, imgProfileAccountBadge,
          navContinue, navHome, navMovies, navProfile, navSeries, navTv, tvConnectionsValue,
          tvExpireValue, tvLastUpdateValue, tvParentalPinStatus, tvPinValue, tvProfileStatus,
          tvUserValue, tvVersionValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to build an instance and every field is non-null; the
   * argument order must match the call in bind, because most parameters share a type and a swap
   * would still compile.
   */
  private ActivityProfileVBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgProfile,
      @NonNull LinearLayout bottomNavBar, @NonNull TextView btnBack, @NonNull Button btnCambiarModo,
      @NonNull TextView btnSupportContact, @NonNull LinearLayout cardCheckUpdates,
      @NonNull LinearLayout cardLogout, @NonNull LinearLayout cardParentalPin,
      @NonNull LinearLayout cardRefreshContent, @NonNull LinearLayout cardRefreshInterface,
      @NonNull LinearLayout cardSpeedTest, @NonNull ImageView imgProfileAccountBadge,
      @NonNull TextView navContinue, @NonNull TextView navHome, @NonNull TextView navMovies,
      @NonNull TextView navProfile, @NonNull TextView navSeries, @NonNull TextView navTv,
      @NonNull TextView tvConnectionsValue, @NonNull TextView tvExpireValue,
      @NonNull TextView tvLastUpdateValue, @NonNull TextView tvParentalPinStatus,
      @NonNull TextView tvPinValue, @NonNull TextView tvProfileStatus, @NonNull TextView tvUserValue,
      @NonNull TextView tvVersionValue) {
    this.rootView = rootView;
    this.bgProfile = bgProfile;
    this.bottomNavBar = bottomNavBar;
    this.btnBack = btnBack;
    this.btnCambiarModo = btnCambiarModo;
    this.btnSupportContact = btnSupportContact;
    this.cardCheckUpdates = cardCheckUpdates;
    this.cardLogout = cardLogout;
    this.cardParentalPin = cardParentalPin;
    this.cardRefreshContent = cardRefreshContent;
    this.cardRefreshInterface = cardRefreshInterface;
    this.cardSpeedTest = cardSpeedTest;
    this.imgProfileAccountBadge = imgProfileAccountBadge;
    this.navContinue = navContinue;
    this.navHome = navHome;
    this.navMovies = navMovies;
    this.navProfile = navProfile;
    this.navSeries = navSeries;
    this.navTv = navTv;
    this.tvConnectionsValue = tvConnectionsValue;
    this.tvExpireValue = tvExpireValue;
    this.tvLastUpdateValue = tvLastUpdateValue;
    this.tvParentalPinStatus = tvParentalPinStatus;
    this.tvPinValue = tvPinValue;
    this.tvProfileStatus = tvProfileStatus;
    this.tvUserValue = tvUserValue;
    this.tvVersionValue = tvVersionValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very root object that bind received, not a copy.
    return rootView;
  }
}
