/*
 * Gives typed, named access to the views of the movie detail layout, so callers do not look each
 * id up themselves. Both inflate overloads inflate that layout and hand the tree to bind. bind
 * finds the twelve required children by id and casts each to its declared type. Only then does it
 * build the instance through the private constructor, so every field of an instance belongs to one
 * inflated tree.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMovieDetailVBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final Button btnPlayMovie;

  @NonNull
  public final ImageView ivBackdrop;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvMovieDuration;

  @NonNull
  public final TextView tvMovieGenre;

  @NonNull
  public final TextView tvMovieGroup;

  @NonNull
  public final TextView tvMoviePlot;

  @NonNull
  public final TextView tvMovieRating;

  @NonNull
  public final TextView tvMovieReleaseDate;

  @NonNull
  public final TextView tvMovieTitle;

  /**
   * Private, so bind is the only way to create an instance and every argument has already been
   * checked for null.
   */
  private ActivityMovieDetailVBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnFavorite, @NonNull Button btnPlayMovie, @NonNull ImageView ivBackdrop,
      @NonNull ImageView ivPoster, @NonNull TextView tvMovieDuration,
      @NonNull TextView tvMovieGenre, @NonNull TextView tvMovieGroup, @NonNull TextView tvMoviePlot,
      @NonNull TextView tvMovieRating, @NonNull TextView tvMovieReleaseDate,
      @NonNull TextView tvMovieTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.btnPlayMovie = btnPlayMovie;
    this.ivBackdrop = ivBackdrop;
    this.ivPoster = ivPoster;
    this.tvMovieDuration = tvMovieDuration;
    this.tvMovieGenre = tvMovieGenre;
    this.tvMovieGroup = tvMovieGroup;
    this.tvMoviePlot = tvMoviePlot;
    this.tvMovieRating = tvMovieRating;
    this.tvMovieReleaseDate = tvMovieReleaseDate;
    this.tvMovieTitle = tvMovieTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieDetailVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent still supplies layout
    // params, and attaching by hand below keeps the returned view the layout's own root rather
    // than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_movie_detail_v, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetailVBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the views below rootView, not rootView itself; the cast throws
      // ClassCastException if this id belongs to a view of another type.
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      Button btnFavorite = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnPlayMovie;
      Button btnPlayMovie = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayMovie == null) {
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

      id = R.id.tvMovieDuration;
      TextView tvMovieDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovieDuration == null) {
        break missingId;
      }

      id = R.id.tvMovieGenre;
      TextView tvMovieGenre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovieGenre == null) {
        break missingId;
      }

      id = R.id.tvMovieGroup;
      TextView tvMovieGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovieGroup == null) {
        break missingId;
      }

      id = R.id.tvMoviePlot;
      TextView tvMoviePlot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoviePlot == null) {
        break missingId;
      }

      id = R.id.tvMovieRating;
      TextView tvMovieRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovieRating == null) {
        break missingId;
      }

      id = R.id.tvMovieReleaseDate;
      TextView tvMovieReleaseDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovieReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvMovieTitle;
      TextView tvMovieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      return new ActivityMovieDetailVBinding((FrameLayout) rootView, btnBack, btnFavorite,
          btnPlayMovie, ivBackdrop, ivPoster, tvMovieDuration, tvMovieGenre, tvMovieGroup,
          tvMoviePlot, tvMovieRating, tvMovieReleaseDate, tvMovieTitle);
    }
    // getResourceName yields the full package:type/entry name, so a missing back button is
    // reported with a name ending in id/btnBack. Only the first missing id in lookup order
    // appears, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
