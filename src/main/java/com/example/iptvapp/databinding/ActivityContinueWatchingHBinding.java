/*
 * Finds the six required views of one inflated screen and keeps typed references to them next to
 * the root. inflate builds the view tree and hands it to bind. bind looks the views up in a fixed,
 * alphabetical-by-id order and either constructs the binding or throws for the first view it
 * cannot find. Nothing is cached between calls, so each inflate or bind produces a new,
 * independent binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_continue_watching_h: the background, the back button, one row each
 * for unfinished movies and series, and the text shown when a row is empty. All views are
 * non-null, because the private constructor is reached only after every lookup in bind succeeds.
 */
public final class ActivityContinueWatchingHBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields refer to views inside the rootView tree; binding the same root again gives
   * new references to the same views.
   */
  @NonNull
  public final ImageView bgContinueWatching;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RecyclerView recyclerMovies;

  @NonNull
  public final RecyclerView recyclerSeries;

  @NonNull
  public final TextView tvMoviesEmpty;

  @NonNull
  public final TextView tvSeriesEmpty;

  /**
   * Only bind calls this, and the parameter order is the field order.
   */
  private ActivityContinueWatchingHBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgContinueWatching, @NonNull Button btnBack,
      @NonNull RecyclerView recyclerMovies, @NonNull RecyclerView recyclerSeries,
      @NonNull TextView tvMoviesEmpty, @NonNull TextView tvSeriesEmpty) {
    this.rootView = rootView;
    this.bgContinueWatching = bgContinueWatching;
    this.btnBack = btnBack;
    this.recyclerMovies = recyclerMovies;
    this.recyclerSeries = recyclerSeries;
    this.tvMoviesEmpty = tvMoviesEmpty;
    this.tvSeriesEmpty = tvSeriesEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the View that ViewBinding declares to FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityContinueWatchingHBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-supplied layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the view is attached by addView
   * afterwards. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityContinueWatchingHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root; true would return parent instead, which
    // bind could not use.
    View root = inflater.inflate(R.layout.activity_continue_watching_h, parent, false);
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
  public static ActivityContinueWatchingHBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here with id still set to that view, so later lookups are
    // skipped and only the first missing view is reported.
    missingId: {
      id = R.id.bgContinueWatching;
      // findChildViewById searches only below rootView, so a root that is not a ViewGroup finds
      // nothing and fails on this first id.
      ImageView bgContinueWatching = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgContinueWatching == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.tvMoviesEmpty;
      TextView tvMoviesEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesEmpty == null) {
        break missingId;
      }

      id = R.id.tvSeriesEmpty;
      TextView tvSeriesEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesEmpty == null) {
        break missingId;
      }

      return new ActivityContinueWatchingHBinding((FrameLayout) rootView, bgContinueWatching,
          btnBack, recyclerMovies, recyclerSeries, tvMoviesEmpty, tvSeriesEmpty);
    }
    // If tvMoviesEmpty and tvSeriesEmpty are both missing, only tvMoviesEmpty is named, because it
    // is checked first. The label and this local both use the name missingId, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name in package:type/entry form, for example
    // "com.example.iptvapp:id/btnBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
