/*
 * Binds the views of the activity_series_detail_h layout to 15 typed final fields under a
 * FrameLayout root. Both inflate methods inflate the layout without attaching it, optionally add
 * it to a parent, and then pass the root to bind. bind finds each required view by id in a fixed
 * order, throws on the first one missing, and only then calls the private constructor, so every
 * field of a built instance is non-null.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built: the constructor sets every final field exactly once.
 */
public final class ActivitySeriesDetailHBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Button here, unlike the TextView of the same name in the profile binding.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final Button btnPlayLast;

  @NonNull
  public final ImageView ivBackdrop;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Only the reference is bound; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerEpisodes;

  @NonNull
  public final NestedScrollView scrollSeriesDetail;

  @NonNull
  public final Spinner spinnerSeasons;

  @NonNull
  public final TextView tvEpisodesStatus;

  @NonNull
  public final TextView tvSeriesGenre;

  @NonNull
  public final TextView tvSeriesGroup;

  @NonNull
  public final TextView tvSeriesPlot;

  @NonNull
  public final TextView tvSeriesRating;

  @NonNull
  public final TextView tvSeriesReleaseDate;

  @NonNull
  public final TextView tvSeriesTitle;

  @NonNull
  public static ActivitySeriesDetailHBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the returned
    // root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root rather than
    // the parent; the cast to FrameLayout in bind depends on that.
    View root = inflater.inflate(R.layout.activity_series_detail_h, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view: if btnFavorite were absent, btnBack would already be found,
   * id would hold R.id.btnFavorite when the break runs, and btnPlayLast onward would never be
   * looked up. A view found with the right id but of another class throws ClassCastException at
   * its cast instead.
   */
  @NonNull
  public static ActivitySeriesDetailHBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path while id keeps the value of the lookup that
    // failed.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      Button btnFavorite = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnPlayLast;
      Button btnPlayLast = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayLast == null) {
        break missingId;
      }

      id = R.id.ivBackdrop;
      ImageView ivBackdrop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackdrop == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.recyclerEpisodes;
      RecyclerView recyclerEpisodes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpisodes == null) {
        break missingId;
      }

      id = R.id.scrollSeriesDetail;
      NestedScrollView scrollSeriesDetail = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollSeriesDetail == null) {
        break missingId;
      }

      id = R.id.spinnerSeasons;
      Spinner spinnerSeasons = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeasons == null) {
        break missingId;
      }

      id = R.id.tvEpisodesStatus;
      TextView tvEpisodesStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesStatus == null) {
        break missingId;
      }

      id = R.id.tvSeriesGenre;
      TextView tvSeriesGenre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesGenre == null) {
        break missingId;
      }

      id = R.id.tvSeriesGroup;
      TextView tvSeriesGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesGroup == null) {
        break missingId;
      }

      id = R.id.tvSeriesPlot;
      TextView tvSeriesPlot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesPlot == null) {
        break missingId;
      }

      id = R.id.tvSeriesRating;
      TextView tvSeriesRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesRating == null) {
        break missingId;
      }

      id = R.id.tvSeriesReleaseDate;
      TextView tvSeriesReleaseDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvSeriesTitle;
      TextView tvSeriesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all 15 lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ActivitySeriesDetailHBinding((FrameLayout) rootView, btnBack, btnFavorite,
          btnPlayLast, ivBackdrop, ivPoster, recyclerEpisodes, scrollSeriesDetail, spinnerSeasons,
          tvEpisodesStatus, tvSeriesGenre, tvSeriesGroup, tvSeriesPlot, tvSeriesRating,
          tvSeriesReleaseDate, tvSeriesTitle);
    }
    // The resource name, not the raw integer id, goes into the message so that the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private so that bind, which has checked each argument for null, is the only caller; the
   * argument order must match that call, as same-typed parameters could be swapped without a
   * compile error.
   */
  private ActivitySeriesDetailHBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnFavorite, @NonNull Button btnPlayLast, @NonNull ImageView ivBackdrop,
      @NonNull ImageView ivPoster, @NonNull RecyclerView recyclerEpisodes,
      @NonNull NestedScrollView scrollSeriesDetail, @NonNull Spinner spinnerSeasons,
      @NonNull TextView tvEpisodesStatus, @NonNull TextView tvSeriesGenre,
      @NonNull TextView tvSeriesGroup, @NonNull TextView tvSeriesPlot,
      @NonNull TextView tvSeriesRating, @NonNull TextView tvSeriesReleaseDate,
      @NonNull TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.btnPlayLast = btnPlayLast;
    this.ivBackdrop = ivBackdrop;
    this.ivPoster = ivPoster;
    this.recyclerEpisodes = recyclerEpisodes;
    this.scrollSeriesDetail = scrollSeriesDetail;
    this.spinnerSeasons = spinnerSeasons;
    this.tvEpisodesStatus = tvEpisodesStatus;
    this.tvSeriesGenre = tvSeriesGenre;
    this.tvSeriesGroup = tvSeriesGroup;
    this.tvSeriesPlot = tvSeriesPlot;
    this.tvSeriesRating = tvSeriesRating;
    this.tvSeriesReleaseDate = tvSeriesReleaseDate;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, typed narrower than the View that ViewBinding
    // declares.
    return rootView;
  }
}
