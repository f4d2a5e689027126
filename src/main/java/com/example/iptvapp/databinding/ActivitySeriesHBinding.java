/*
 * Binds the views of the activity_series_h layout to 10 typed final fields under a LinearLayout
 * root. The inflate methods inflate without attaching, optionally add the root to a parent, then
 * call bind, which looks up each required view by id and throws on the first one missing before
 * any instance is built. getRoot returns the LinearLayout root that bind received.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built, with every field non-null.
 */
public final class ActivitySeriesHBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the FrameLayout roots of the detail and profile bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnChangeCategory;

  @NonNull
  public final Button btnFavoritesFilter;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerSeries;

  @NonNull
  public final TextView tvCurrentCategory;

  @NonNull
  public final TextView tvHeaderCount;

  @NonNull
  public final TextView tvHeaderExpire;

  @NonNull
  public final TextView tvHeaderUser;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public static ActivitySeriesHBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, comes back and bind can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_series_h, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view: if etSearch were missing, the three buttons would already be
   * found, id would hold R.id.etSearch at the break, and recyclerSeries onward would not be looked
   * up.
   */
  @NonNull
  public static ActivitySeriesHBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return, so the code after the block runs only when a lookup failed, with
    // id naming that view.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeCategory;
      Button btnChangeCategory = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCategory == null) {
        break missingId;
      }

      id = R.id.btnFavoritesFilter;
      Button btnFavoritesFilter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFavoritesFilter == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerSeries;
      RecyclerView recyclerSeries = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeries == null) {
        break missingId;
      }

      id = R.id.tvCurrentCategory;
      TextView tvCurrentCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCategory == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only after all 10 views are found, so a root of another class throws
      // ClassCastException here.
      return new ActivitySeriesHBinding((LinearLayout) rootView, btnBack, btnChangeCategory,
          btnFavoritesFilter, etSearch, recyclerSeries, tvCurrentCategory, tvHeaderCount,
          tvHeaderExpire, tvHeaderUser, tvStatus);
    }
    // The resource name is used so that the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private so bind is the only caller; keep the argument order matched to that call, since
   * swapped arguments of the same type would still compile.
   */
  private ActivitySeriesHBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnChangeCategory, @NonNull Button btnFavoritesFilter,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerSeries,
      @NonNull TextView tvCurrentCategory, @NonNull TextView tvHeaderCount,
      @NonNull TextView tvHeaderExpire, @NonNull TextView tvHeaderUser, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeCategory = btnChangeCategory;
    this.btnFavoritesFilter = btnFavoritesFilter;
    this.etSearch = etSearch;
    this.recyclerSeries = recyclerSeries;
    this.tvCurrentCategory = tvCurrentCategory;
    this.tvHeaderCount = tvHeaderCount;
    this.tvHeaderExpire = tvHeaderExpire;
    this.tvHeaderUser = tvHeaderUser;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by the constructor, typed as LinearLayout.
    return rootView;
  }
}
