/*
 * Holds typed references to the views of the activity_tv_channels_v layout, so callers reach each
 * one without their own id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind can also be called on a tree inflated elsewhere. It looks up
 * every required child by id in a fixed order and calls the private constructor only after all of
 * them are found. Otherwise it throws, so a returned binding never has an unset field. getRoot
 * returns the LinearLayout that was passed to bind.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding refers to the one view tree it was built from for its whole life.
 */
public final class ActivityTvChannelsVBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayout only after all child
   * lookups succeed, so a layout with another root type fails with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNavBar;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnFavoritesFilter;

  @NonNull
  public final LinearLayout channelsContentPanel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout headerInfoRow;

  @NonNull
  public final FrameLayout miniPlayerContainer;

  /**
   * Typed as libVLC's VLCVideoLayout, so bind's cast needs that class at runtime, and the layout
   * must declare a view of that type under this id.
   */
  @NonNull
  public final VLCVideoLayout miniPlayerVideoLayout;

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

  /**
   * Categories and channels are two separate RecyclerViews. bind requires both, so removing either
   * from the layout makes every bind call throw.
   */
  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerChannels;

  @NonNull
  public final LinearLayout sideFilterPanel;

  @NonNull
  public final FrameLayout topSplitPanel;

  @NonNull
  public final TextView tvHeaderCount;

  @NonNull
  public final TextView tvHeaderExpire;

  @NonNull
  public final TextView tvHeaderUser;

  @NonNull
  public final TextView tvHeaderUserLabel;

  @NonNull
  public final TextView tvMiniPlayerMeta;

  @NonNull
  public final TextView tvMiniPlayerStatus;

  @NonNull
  public final TextView tvMiniPlayerTitle;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only stores the references and does no checks of its own. bind has already confirmed each
   * argument is non-null, and its argument order must match this parameter list, since many
   * parameters share the TextView type.
   */
  private ActivityTvChannelsVBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomNavBar, @NonNull Button btnBack,
      @NonNull Button btnFavoritesFilter, @NonNull LinearLayout channelsContentPanel,
      @NonNull EditText etSearch, @NonNull LinearLayout headerInfoRow,
      @NonNull FrameLayout miniPlayerContainer, @NonNull VLCVideoLayout miniPlayerVideoLayout,
      @NonNull TextView navContinue, @NonNull TextView navHome, @NonNull TextView navMovies,
      @NonNull TextView navProfile, @NonNull TextView navSeries, @NonNull TextView navTv,
      @NonNull RecyclerView recyclerCategories, @NonNull RecyclerView recyclerChannels,
      @NonNull LinearLayout sideFilterPanel, @NonNull FrameLayout topSplitPanel,
      @NonNull TextView tvHeaderCount, @NonNull TextView tvHeaderExpire,
      @NonNull TextView tvHeaderUser, @NonNull TextView tvHeaderUserLabel,
      @NonNull TextView tvMiniPlayerMeta, @NonNull TextView tvMiniPlayerStatus,
      @NonNull TextView tvMiniPlayerTitle, @NonNull TextView tvScreenTitle,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.btnBack = btnBack;
    this.btnFavoritesFilter = btnFavoritesFilter;
    this.channelsContentPanel = channelsContentPanel;
    this.etSearch = etSearch;
    this.headerInfoRow = headerInfoRow;
    this.miniPlayerContainer = miniPlayerContainer;
    this.miniPlayerVideoLayout = miniPlayerVideoLayout;
    this.navContinue = navContinue;
    this.navHome = navHome;
    this.navMovies = navMovies;
    this.navProfile = navProfile;
    this.navSeries = navSeries;
    this.navTv = navTv;
    this.recyclerCategories = recyclerCategories;
    this.recyclerChannels = recyclerChannels;
    this.sideFilterPanel = sideFilterPanel;
    this.topSplitPanel = topSplitPanel;
    this.tvHeaderCount = tvHeaderCount;
    this.tvHeaderExpire = tvHeaderExpire;
    this.tvHeaderUser = tvHeaderUser;
    this.tvHeaderUserLabel = tvHeaderUserLabel;
    this.tvMiniPlayerMeta = tvMiniPlayerMeta;
    this.tvMiniPlayerStatus = tvMiniPlayerStatus;
    this.tvMiniPlayerTitle = tvMiniPlayerTitle;
    this.tvScreenTitle = tvScreenTitle;
    this.tvStatus = tvStatus;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, a covariant return that Java allows,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams. A
   * caller that later adds the root to a container and needs those attributes should use the
   * three-argument form.
   */
  @NonNull
  public static ActivityTvChannelsVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvChannelsVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. parent then only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_tv_channels_v, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if bind throws, the inflated root stays attached to parent.
    return bind(root);
  }

  /**
   * Looks each id up below rootView and casts the result to the declared type. The same call works
   * on any tree that carries all 27 ids with matching view types.
   */
  @NonNull
  public static ActivityTvChannelsVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order starting here, so when several views are absent the error names
      // the earliest one. For example, with btnBack and navHome both missing, bottomNavBar is
      // found, then the block is left while id still holds R.id.btnBack.
      id = R.id.bottomNavBar;
      // Each cast throws ClassCastException if a view with this id exists but has another type.
      // That case never reaches the missing-view message.
      LinearLayout bottomNavBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFavoritesFilter;
      Button btnFavoritesFilter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFavoritesFilter == null) {
        break missingId;
      }

      id = R.id.channelsContentPanel;
      LinearLayout channelsContentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (channelsContentPanel == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.headerInfoRow;
      LinearLayout headerInfoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerInfoRow == null) {
        break missingId;
      }

      id = R.id.miniPlayerContainer;
      FrameLayout miniPlayerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerContainer == null) {
        break missingId;
      }

      id = R.id.miniPlayerVideoLayout;
      // A view under this id that is not a VLCVideoLayout fails the cast here, before any later
      // lookup runs.
      VLCVideoLayout miniPlayerVideoLayout = (VLCVideoLayout) ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerVideoLayout == null) {
        break missingId;
      }

      id = R.id.navContinue;
      TextView navContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navContinue == null) {
        break missingId;
      }

      id = R.id.navHome;
      TextView navHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navMovies;
      TextView navMovies = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navMovies == null) {
        break missingId;
      }

      id = R.id.navProfile;
      TextView navProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.navSeries;
      TextView navSeries = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navSeries == null) {
        break missingId;
      }

      id = R.id.navTv;
      TextView navTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navTv == null) {
        break missingId;
      }

      id = R.id.recyclerCategories;
      RecyclerView recyclerCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.recyclerChannels;
      RecyclerView recyclerChannels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannels == null) {
        break missingId;
      }

      id = R.id.sideFilterPanel;
      LinearLayout sideFilterPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideFilterPanel == null) {
        break missingId;
      }

      id = R.id.topSplitPanel;
      FrameLayout topSplitPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topSplitPanel == null) {
        break missingId;
      }

      id = R.id.tvHeaderCount;
      TextView tvHeaderCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCount == null) {
        break missingId;
      }

      id = R.id.tvHeaderExpire;
      TextView tvHeaderExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderExpire == null) {
        break missingId;
      }

      id = R.id.tvHeaderUser;
      TextView tvHeaderUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderUser == null) {
        break missingId;
      }

      id = R.id.tvHeaderUserLabel;
      TextView tvHeaderUserLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderUserLabel == null) {
        break missingId;
      }

      id = R.id.tvMiniPlayerMeta;
      TextView tvMiniPlayerMeta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiniPlayerMeta == null) {
        break missingId;
      }

      id = R.id.tvMiniPlayerStatus;
      TextView tvMiniPlayerStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiniPlayerStatus == null) {
        break missingId;
      }

      id = R.id.tvMiniPlayerTitle;
      TextView tvMiniPlayerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiniPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tvScreenTitle;
      TextView tvScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view. rootView is cast to LinearLayout here,
      // after the lookups, and the arguments follow the constructor's parameter order.
      return new ActivityTvChannelsVBinding((LinearLayout) rootView, bottomNavBar, btnBack,
          btnFavoritesFilter, channelsContentPanel, etSearch, headerInfoRow, miniPlayerContainer,
          miniPlayerVideoLayout, navContinue, navHome, navMovies, navProfile, navSeries, navTv,
          recyclerCategories, recyclerChannels, sideFilterPanel, topSplitPanel, tvHeaderCount,
          tvHeaderExpire, tvHeaderUser, tvHeaderUserLabel, tvMiniPlayerMeta, tvMiniPlayerStatus,
          tvMiniPlayerTitle, tvScreenTitle, tvStatus);
    }
    // getResourceName turns the int id back into its package:type/entry name, such as one ending
    // in id/btnBack, so the message identifies the view. It throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever receiving a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
