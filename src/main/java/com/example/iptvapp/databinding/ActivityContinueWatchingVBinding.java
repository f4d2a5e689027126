/*
 * Looks up the twenty-two required views of one inflated screen and keeps typed references to them
 * next to the root. inflate creates the tree and passes it to bind, which checks the ids one after
 * another in alphabetical order. bind either builds the binding or throws for the first id it
 * cannot find. Each inflate or bind call yields a fresh binding that shares no state with earlier
 * ones.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Binding for R.layout.activity_continue_watching_v: header, search field, the three filter tabs,
 * the movie and series sections with their rows, and the bottom navigation. All views are non-null,
 * because the private constructor is reached only after every lookup in bind succeeds.
 */
public final class ActivityContinueWatchingVBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach the root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding sets no text, visibility or listener on any view, so each keeps its layout state
   * until the caller changes it.
   */
  @NonNull
  public final ImageView bgContinueWatching;

  @NonNull
  public final Button btnBack;

  /**
   * The only EditText in this binding.
   */
  @NonNull
  public final EditText etSearchPending;

  /**
   * The three filters are bound as TextView, so only TextView methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final TextView filterMovies;

  @NonNull
  public final TextView filterSeries;

  @NonNull
  public final TextView filterTodo;

  @NonNull
  public final ImageView imgContinueAccountBadge;

  /**
   * moviesSection and seriesSection are the only LinearLayouts bound apart from the FrameLayout
   * root.
   */
  @NonNull
  public final LinearLayout moviesSection;

  /**
   * The six nav entries, navContinue through navTv, are declared and looked up in alphabetical id
   * order.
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
   * No adapter or layout manager is set here, and a RecyclerView without a layout manager lays out
   * nothing.
   */
  @NonNull
  public final RecyclerView recyclerMovies;

  @NonNull
  public final RecyclerView recyclerSeries;

  @NonNull
  public final LinearLayout seriesSection;

  @NonNull
  public final TextView tvHeaderExpires;

  @NonNull
  public final TextView tvHeaderUser;

  @NonNull
  public final TextView tvMoviesEmpty;

  @NonNull
  public final TextView tvPendingCount;

  @NonNull
  public final TextView tvSeriesEmpty;

  /**
   * Parameters follow the alphabetical field order. Many are TextViews, so swapping two of them
   * still compiles and would bind the wrong view; keep this list, the fields and the call in bind
   * aligned.
   */
  private ActivityContinueWatchingVBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgContinueWatching, @NonNull Button btnBack,
      @NonNull EditText etSearchPending, @NonNull TextView filterMovies,
      @NonNull TextView filterSeries, @NonNull TextView filterTodo,
      @NonNull ImageView imgContinueAccountBadge, @NonNull LinearLayout moviesSection,
      @NonNull TextView navContinue, @NonNull TextView navHome, @NonNull TextView navMovies,
      @NonNull TextView navProfile, @NonNull TextView navSeries, @NonNull TextView navTv,
      @NonNull RecyclerView recyclerMovies, @NonNull RecyclerView recyclerSeries,
      @NonNull LinearLayout seriesSection, @NonNull TextView tvHeaderExpires,
      @NonNull TextView tvHeaderUser, @NonNull TextView tvMoviesEmpty,
      @NonNull TextView tvPendingCount, @NonNull TextView tvSeriesEmpty) {
    this.rootView = rootView;
    this.bgContinueWatching = bgContinueWatching;
    this.btnBack = btnBack;
    this.etSearchPending = etSearchPending;
    this.filterMovies = filterMovies;
    this.filterSeries = filterSeries;
    this.filterTodo = filterTodo;
    this.imgContinueAccountBadge = imgContinueAccountBadge;
    this.moviesSection = moviesSection;
    this.navContinue = navContinue;
    this.navHome = navHome;
    this.navMovies = navMovies;
    this.navProfile = navProfile;
    this.navSeries = navSeries;
    this.navTv = navTv;
    this.recyclerMovies = recyclerMovies;
    this.recyclerSeries = recyclerSeries;
    this.seriesSection = seriesSection;
    this.tvHeaderExpires = tvHeaderExpires;
    this.tvHeaderUser = tvHeaderUser;
    this.tvMoviesEmpty = tvMoviesEmpty;
    this.tvPendingCount = tvPendingCount;
    this.tvSeriesEmpty = tvSeriesEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Covariant return, so callers get the FrameLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityContinueWatchingVBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-supplied layout params and is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the view is attached by addView
   * afterwards. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityContinueWatchingVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs; true would
    // return parent.
    View root = inflater.inflate(R.layout.activity_continue_watching_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast at construction throws ClassCastException. A child
   * of the wrong type fails its cast before the missing-view check.
   */
  @NonNull
  public static ActivityContinueWatchingVBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with id naming that view, and no later id is checked, so
    // only the first missing view is ever reported.
    missingId: {
      id = R.id.bgContinueWatching;
      // findChildViewById looks only among the descendants of rootView; if rootView is not a
      // ViewGroup nothing is found and bind fails on this first id.
      ImageView bgContinueWatching = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgContinueWatching == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etSearchPending;
      EditText etSearchPending = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchPending == null) {
        break missingId;
      }

      id = R.id.filterMovies;
      TextView filterMovies = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterMovies == null) {
        break missingId;
      }

      id = R.id.filterSeries;
      TextView filterSeries = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterSeries == null) {
        break missingId;
      }

      id = R.id.filterTodo;
      TextView filterTodo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTodo == null) {
        break missingId;
      }

      // If imgContinueAccountBadge is missing, the message names it even when later views such as
      // navTv are absent too.
      id = R.id.imgContinueAccountBadge;
      ImageView imgContinueAccountBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContinueAccountBadge == null) {
        break missingId;
      }

      id = R.id.moviesSection;
      LinearLayout moviesSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moviesSection == null) {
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

      // With both lists missing, the error names recyclerMovies, the earlier id.
      id = R.id.recyclerMovies;
      RecyclerView recyclerMovies = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerMovies == null) {
        break missingId;
      }

      id = R.id.recyclerSeries;
      RecyclerView recyclerSeries = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeries == null) {
        break missingId;
      }

      id = R.id.seriesSection;
      LinearLayout seriesSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seriesSection == null) {
        break missingId;
      }

      id = R.id.tvHeaderExpires;
      TextView tvHeaderExpires = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderExpires == null) {
        break missingId;
      }

      id = R.id.tvHeaderUser;
      TextView tvHeaderUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderUser == null) {
        break missingId;
      }

      id = R.id.tvMoviesEmpty;
      TextView tvMoviesEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesEmpty == null) {
        break missingId;
      }

      id = R.id.tvPendingCount;
      TextView tvPendingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingCount == null) {
        break missingId;
      }

      // The last of the twenty-two checks; getting past it means every view exists with the
      // expected type.
      id = R.id.tvSeriesEmpty;
      TextView tvSeriesEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesEmpty == null) {
        break missingId;
      }

      // The compiler checks only the argument types, so this order has to match the constructor by
      // hand.
      return new ActivityContinueWatchingVBinding((FrameLayout) rootView, bgContinueWatching,
          btnBack, etSearchPending, filterMovies, filterSeries, filterTodo, imgContinueAccountBadge,
          moviesSection, navContinue, navHome, navMovies, navProfile, navSeries, navTv,
          recyclerMovies, recyclerSeries, seriesSection, tvHeaderExpires, tvHeaderUser,
          tvMoviesEmpty, tvPendingCount, tvSeriesEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example
    // "com.example.iptvapp:id/tvPendingCount", so the error shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The label above and this local share the name missingId, which Java allows because labels
    // live in their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
