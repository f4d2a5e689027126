/*
 * Binds the twelve child views of the activity_movie_detail_h layout (three buttons, two images
 * and seven text views) to final fields under a FrameLayout root. Both inflate overloads end in
 * bind, which looks up each id in a fixed order. It returns a binding when all of them are found
 * and otherwise throws, naming the first missing id. Fields are set once in the private
 * constructor, so a binding always refers to the same views.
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

public final class ActivityMovieDetailHBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout only after all child lookups succeed,
   * so a top element of another type fails only then, with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Buttons are looked up as android.widget.Button. If an element with one of these ids is only a
   * TextView or an ImageView, the cast in bind fails.
   */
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
   * Private, with bind as its only caller. Arguments are positional and several TextViews sit side
   * by side, so the parameter order and the call in bind must change together.
   */
  private ActivityMovieDetailHBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnFavorite, @NonNull Button btnPlayMovie, @NonNull ImageView ivBackdrop,
      @NonNull ImageView ivPoster, @NonNull TextView tvMovieDuration, @NonNull TextView tvMovieGenre,
      @NonNull TextView tvMovieGroup, @NonNull TextView tvMoviePlot,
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
  public static ActivityMovieDetailHBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added below instead, so bind
    // always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_movie_detail_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetailHBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the error path after this block; the return inside the block is
    // the only way to succeed.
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

      return new ActivityMovieDetailHBinding((FrameLayout) rootView, btnBack, btnFavorite,
          btnPlayMovie, ivBackdrop, ivPoster, tvMovieDuration, tvMovieGenre, tvMovieGroup,
          tvMoviePlot, tvMovieRating, tvMovieReleaseDate, tvMovieTitle);
    }
    // id is the last value assigned before the break. If tvMoviePlot were absent, the eight
    // earlier lookups would succeed and the message would name tvMoviePlot, with the later ids
    // left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
