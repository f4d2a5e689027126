/*
 * Gives typed access to the views of the movie list screen: header texts, a search field, a
 * favorites filter, two lists, category and grid panels and a six-item bottom navigation row. Both
 * inflate overloads inflate the layout and pass the tree to bind. bind resolves 21 required
 * children by id in a fixed order, casts each one and then calls the private constructor. An
 * instance therefore has every public field non-null and drawn from one tree. The class sets no
 * listeners, adapters or text; it only holds references.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMoviesVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNavBar;

  @NonNull
  public final Button btnBack;

  /**
   * An ImageButton, unlike btnBack, so the layout element with this id must be an ImageButton or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final ImageButton btnFavoritesFilter;

  @NonNull
  public final LinearLayout categoryPanel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout headerInfoRow;

  @NonNull
  public final LinearLayout movieTopPanel;

  @NonNull
  public final LinearLayout moviesGridPanel;

  /**
   * The six navigation entries are typed TextView, so the cast also accepts any TextView subclass,
   * such as a Button, while a plain View or layout with these ids fails.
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

  /**
   * Both lists are androidx RecyclerView instances; this binding attaches no adapter or layout
   * manager to them.
   */
  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerChannels;

  @NonNull
  public final TextView tvHeaderCount;

  @NonNull
  public final TextView tvHeaderExpire;

  @NonNull
  public final TextView tvHeaderUser;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of these arguments is
   * null.
   */
  private ActivityMoviesVBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomNavBar, @NonNull Button btnBack,
      @NonNull ImageButton btnFavoritesFilter, @NonNull LinearLayout categoryPanel,
      @NonNull EditText etSearch, @NonNull LinearLayout headerInfoRow,
      @NonNull LinearLayout movieTopPanel, @NonNull LinearLayout moviesGridPanel,
      @NonNull TextView navContinue, @NonNull TextView navHome, @NonNull TextView navMovies,
      @NonNull TextView navProfile, @NonNull TextView navSeries, @NonNull TextView navTv,
      @NonNull RecyclerView recyclerCategories, @NonNull RecyclerView recyclerChannels,
      @NonNull TextView tvHeaderCount, @NonNull TextView tvHeaderExpire,
      @NonNull TextView tvHeaderUser, @NonNull TextView tvScreenTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.btnBack = btnBack;
    this.btnFavoritesFilter = btnFavoritesFilter;
    this.categoryPanel = categoryPanel;
    this.etSearch = etSearch;
    this.headerInfoRow = headerInfoRow;
    this.movieTopPanel = movieTopPanel;
    this.moviesGridPanel = moviesGridPanel;
    this.navContinue = navContinue;
    this.navHome = navHome;
    this.navMovies = navMovies;
    this.navProfile = navProfile;
    this.navSeries = navSeries;
    this.navTv = navTv;
    this.recyclerCategories = recyclerCategories;
    this.recyclerChannels = recyclerChannels;
    this.tvHeaderCount = tvHeaderCount;
    this.tvHeaderExpire = tvHeaderExpire;
    this.tvHeaderUser = tvHeaderUser;
    this.tvScreenTitle = tvScreenTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviesVBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; when a parent is
    // given it still shapes the root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_movies_v, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviesVBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomNavBar;
      // Lookups run in the same order as the fields; the first null ends the block through the
      // labelled break with id still holding that view's resource id.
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
      ImageButton btnFavoritesFilter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFavoritesFilter == null) {
        break missingId;
      }

      id = R.id.categoryPanel;
      LinearLayout categoryPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryPanel == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // Cast to EditText, so the search element must be an EditText or subclass for bind to
      // succeed.
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.headerInfoRow;
      LinearLayout headerInfoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerInfoRow == null) {
        break missingId;
      }

      id = R.id.movieTopPanel;
      LinearLayout movieTopPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (movieTopPanel == null) {
        break missingId;
      }

      id = R.id.moviesGridPanel;
      LinearLayout moviesGridPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moviesGridPanel == null) {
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

      // Reached only when all 21 lookups succeeded; each local variable is definitely assigned and
      // non-null here.
      return new ActivityMoviesVBinding((LinearLayout) rootView, bottomNavBar, btnBack,
          btnFavoritesFilter, categoryPanel, etSearch, headerInfoRow, movieTopPanel,
          moviesGridPanel, navContinue, navHome, navMovies, navProfile, navSeries, navTv,
          recyclerCategories, recyclerChannels, tvHeaderCount, tvHeaderExpire, tvHeaderUser,
          tvScreenTitle, tvStatus);
    }
    // For example, if only tvStatus is absent, every earlier lookup passes, id holds
    // R.id.tvStatus, and the exception message names that id as package:id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
