/*
 * Binds the views of the activity_main_v layout to typed final fields, so callers reach each one
 * without their own findViewById calls and casts. Either inflate overload builds the view tree
 * from R.layout.activity_main_v, optionally adds it to a parent, and hands the root to bind. bind
 * looks up forty-one child views by id in a fixed order and stops at the first one that is absent.
 * It then either builds the binding through the private constructor or throws an exception naming
 * the missing id. Once built, a binding only holds references and never queries the tree again.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Instances are created only through bind, so every public field is non-null and fixed for the
 * life of the binding; a new view tree needs a new binding.
 */
public final class ActivityMainVBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountSummaryRow;

  @NonNull
  public final ImageView bgMainImage;

  @NonNull
  public final LinearLayout bottomNavBar;

  @NonNull
  public final LinearLayout expireWarningBanner;

  @NonNull
  public final LinearLayout featuredMovieRow;

  @NonNull
  public final ImageView imgAccountBadge;

  @NonNull
  public final ImageView imgConnectionType;

  @NonNull
  public final ImageView imgMainLogo;

  @NonNull
  public final ImageView ivFeaturedPoster;

  @NonNull
  public final LinearLayout mainButtonsRow;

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
  public final FrameLayout posterContainer;

  @NonNull
  public final FrameLayout previewContainer;

  /**
   * Video surface type from libVLC. The layout element with this id must be a VLCVideoLayout or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final VLCVideoLayout previewVideoLayout;

  /**
   * This class sets no adapter or layout manager on either carousel; callers must attach them.
   */
  @NonNull
  public final RecyclerView recyclerMovieCarousel;

  @NonNull
  public final RecyclerView recyclerSeriesCarousel;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersionTop;

  @NonNull
  public final TextView tvConnectionType;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvExpireWarningMessage;

  @NonNull
  public final TextView tvExpireWarningTitle;

  @NonNull
  public final TextView tvFeaturedMovieMeta;

  @NonNull
  public final TextView tvFeaturedMovieTitle;

  @NonNull
  public final TextView tvHomeConnections;

  @NonNull
  public final TextView tvHomeExpire;

  @NonNull
  public final TextView tvHomeUser;

  @NonNull
  public final TextView tvLatestMoviesTitle;

  @NonNull
  public final TextView tvLatestSeriesTitle;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvMainStatus;

  @NonNull
  public final TextView tvMoviesCount;

  @NonNull
  public final TextView tvPreviewMeta;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final TextView tvProfileVersion;

  @NonNull
  public final TextView tvSeriesCount;

  private ActivityMainVBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accountSummaryRow, @NonNull ImageView bgMainImage,
      @NonNull LinearLayout bottomNavBar, @NonNull LinearLayout expireWarningBanner,
      @NonNull LinearLayout featuredMovieRow, @NonNull ImageView imgAccountBadge,
      @NonNull ImageView imgConnectionType, @NonNull ImageView imgMainLogo,
      @NonNull ImageView ivFeaturedPoster, @NonNull LinearLayout mainButtonsRow,
      @NonNull TextView navContinue, @NonNull TextView navHome, @NonNull TextView navMovies,
      @NonNull TextView navProfile, @NonNull TextView navSeries, @NonNull TextView navTv,
      @NonNull FrameLayout posterContainer, @NonNull FrameLayout previewContainer,
      @NonNull VLCVideoLayout previewVideoLayout, @NonNull RecyclerView recyclerMovieCarousel,
      @NonNull RecyclerView recyclerSeriesCarousel, @NonNull TextView tvAppName,
      @NonNull TextView tvAppVersionTop, @NonNull TextView tvConnectionType,
      @NonNull TextView tvDateTime, @NonNull TextView tvExpireWarningMessage,
      @NonNull TextView tvExpireWarningTitle, @NonNull TextView tvFeaturedMovieMeta,
      @NonNull TextView tvFeaturedMovieTitle, @NonNull TextView tvHomeConnections,
      @NonNull TextView tvHomeExpire, @NonNull TextView tvHomeUser,
      @NonNull TextView tvLatestMoviesTitle, @NonNull TextView tvLatestSeriesTitle,
      @NonNull TextView tvLiveCount, @NonNull TextView tvMainStatus,
      @NonNull TextView tvMoviesCount, @NonNull TextView tvPreviewMeta,
      @NonNull TextView tvPreviewTitle, @NonNull TextView tvProfileVersion,
      @NonNull TextView tvSeriesCount) {
    this.rootView = rootView;
    this.accountSummaryRow = accountSummaryRow;
    this.bgMainImage = bgMainImage;
    this.bottomNavBar = bottomNavBar;
    this.expireWarningBanner = expireWarningBanner;
    this.featuredMovieRow = featuredMovieRow;
    this.imgAccountBadge = imgAccountBadge;
    this.imgConnectionType = imgConnectionType;
    this.imgMainLogo = imgMainLogo;
    this.ivFeaturedPoster = ivFeaturedPoster;
    this.mainButtonsRow = mainButtonsRow;
    this.navContinue = navContinue;
    this.navHome = navHome;
    this.navMovies = navMovies;
    this.navProfile = navProfile;
    this.navSeries = navSeries;
    this.navTv = navTv;
    this.posterContainer = posterContainer;
    this.previewContainer = previewContainer;
    this.previewVideoLayout = previewVideoLayout;
    this.recyclerMovieCarousel = recyclerMovieCarousel;
    this.recyclerSeriesCarousel = recyclerSeriesCarousel;
    this.tvAppName = tvAppName;
    this.tvAppVersionTop = tvAppVersionTop;
    this.tvConnectionType = tvConnectionType;
    this.tvDateTime = tvDateTime;
    this.tvExpireWarningMessage = tvExpireWarningMessage;
    this.tvExpireWarningTitle = tvExpireWarningTitle;
    this.tvFeaturedMovieMeta = tvFeaturedMovieMeta;
    this.tvFeaturedMovieTitle = tvFeaturedMovieTitle;
    this.tvHomeConnections = tvHomeConnections;
    this.tvHomeExpire = tvHomeExpire;
    this.tvHomeUser = tvHomeUser;
    this.tvLatestMoviesTitle = tvLatestMoviesTitle;
    this.tvLatestSeriesTitle = tvLatestSeriesTitle;
    this.tvLiveCount = tvLiveCount;
    this.tvMainStatus = tvMainStatus;
    this.tvMoviesCount = tvMoviesCount;
    this.tvPreviewMeta = tvPreviewMeta;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvProfileVersion = tvProfileVersion;
    this.tvSeriesCount = tvSeriesCount;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers get the root's real
   * type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a container and is left
   * unattached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityMainVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is always
    // false. Attaching is done by hand below, so the inflated root, rather than the parent the
    // inflater would otherwise return, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_main_v, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // already sits inside parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as it contains every id below with the
   * expected view classes.
   */
  @NonNull
  public static ActivityMainVBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is a single exit for failures. Any failed lookup breaks out to the error
    // path after the block, and success returns from inside it, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.account_summary_row;
      // findChildViewById searches beneath rootView, so a match on rootView's own id is not found.
      // Each result is cast to its field type, so an element with the right id but the wrong class
      // throws ClassCastException instead of the missing-view error.
      LinearLayout accountSummaryRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountSummaryRow == null) {
        break missingId;
      }

      // Ids mix snake_case and camelCase, and each field name is its id converted to camelCase.
      // When searching the layout, use the id spelled here, not the field name.
      id = R.id.bgMainImage;
      ImageView bgMainImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgMainImage == null) {
        break missingId;
      }

      id = R.id.bottom_nav_bar;
      LinearLayout bottomNavBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.expire_warning_banner;
      LinearLayout expireWarningBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expireWarningBanner == null) {
        break missingId;
      }

      id = R.id.featured_movie_row;
      LinearLayout featuredMovieRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (featuredMovieRow == null) {
        break missingId;
      }

      id = R.id.imgAccountBadge;
      ImageView imgAccountBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAccountBadge == null) {
        break missingId;
      }

      id = R.id.imgConnectionType;
      ImageView imgConnectionType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgConnectionType == null) {
        break missingId;
      }

      id = R.id.imgMainLogo;
      ImageView imgMainLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMainLogo == null) {
        break missingId;
      }

      id = R.id.ivFeaturedPoster;
      ImageView ivFeaturedPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedPoster == null) {
        break missingId;
      }

      id = R.id.main_buttons_row;
      LinearLayout mainButtonsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainButtonsRow == null) {
        break missingId;
      }

      // Nav items are looked up as TextView, so each nav_* element must be a TextView or a
      // subclass such as Button.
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

      id = R.id.poster_container;
      FrameLayout posterContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.preview_video_layout;
      VLCVideoLayout previewVideoLayout = (VLCVideoLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewVideoLayout == null) {
        break missingId;
      }

      id = R.id.recyclerMovieCarousel;
      RecyclerView recyclerMovieCarousel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerMovieCarousel == null) {
        break missingId;
      }

      id = R.id.recyclerSeriesCarousel;
      RecyclerView recyclerSeriesCarousel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeriesCarousel == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppVersionTop;
      TextView tvAppVersionTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionTop == null) {
        break missingId;
      }

      id = R.id.tvConnectionType;
      TextView tvConnectionType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionType == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvExpireWarningMessage;
      TextView tvExpireWarningMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireWarningMessage == null) {
        break missingId;
      }

      id = R.id.tvExpireWarningTitle;
      TextView tvExpireWarningTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireWarningTitle == null) {
        break missingId;
      }

      id = R.id.tvFeaturedMovieMeta;
      TextView tvFeaturedMovieMeta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedMovieMeta == null) {
        break missingId;
      }

      id = R.id.tvFeaturedMovieTitle;
      TextView tvFeaturedMovieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedMovieTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeConnections;
      TextView tvHomeConnections = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeConnections == null) {
        break missingId;
      }

      id = R.id.tvHomeExpire;
      TextView tvHomeExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeExpire == null) {
        break missingId;
      }

      id = R.id.tvHomeUser;
      TextView tvHomeUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeUser == null) {
        break missingId;
      }

      id = R.id.tvLatestMoviesTitle;
      TextView tvLatestMoviesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatestMoviesTitle == null) {
        break missingId;
      }

      id = R.id.tvLatestSeriesTitle;
      TextView tvLatestSeriesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatestSeriesTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveCount;
      TextView tvLiveCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tvMainStatus;
      TextView tvMainStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainStatus == null) {
        break missingId;
      }

      id = R.id.tvMoviesCount;
      TextView tvMoviesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesCount == null) {
        break missingId;
      }

      id = R.id.tvPreviewMeta;
      TextView tvPreviewMeta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewMeta == null) {
        break missingId;
      }

      id = R.id.tvPreviewTitle;
      TextView tvPreviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileVersion;
      TextView tvProfileVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileVersion == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 41 child views were found.
      id = R.id.tvSeriesCount;
      TextView tvSeriesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesCount == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A layout whose top element is not a
      // FrameLayout therefore fails with ClassCastException only once every child id is present.
      return new ActivityMainVBinding((FrameLayout) rootView, accountSummaryRow, bgMainImage,
          bottomNavBar, expireWarningBanner, featuredMovieRow, imgAccountBadge, imgConnectionType,
          imgMainLogo, ivFeaturedPoster, mainButtonsRow, navContinue, navHome, navMovies, navProfile,
          navSeries, navTv, posterContainer, previewContainer, previewVideoLayout,
          recyclerMovieCarousel, recyclerSeriesCarousel, tvAppName, tvAppVersionTop, tvConnectionType,
          tvDateTime, tvExpireWarningMessage, tvExpireWarningTitle, tvFeaturedMovieMeta,
          tvFeaturedMovieTitle, tvHomeConnections, tvHomeExpire, tvHomeUser, tvLatestMoviesTitle,
          tvLatestSeriesTitle, tvLiveCount, tvMainStatus, tvMoviesCount, tvPreviewMeta,
          tvPreviewTitle, tvProfileVersion, tvSeriesCount);
    }
    // Reached only through a break, with id still holding the id of the failed lookup. For
    // example, if nav_movies is absent but every earlier id exists, id equals R.id.nav_movies and
    // getResourceName gives a name of the form package:id/nav_movies. Later ids are never checked,
    // so only the first absent view in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
