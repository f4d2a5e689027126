/*
 * Binds the views of the activity_series_v layout to typed fields, so screen code can reach them
 * without its own lookups. Callers start at either inflate overload, which builds the view tree
 * and hands its root to bind; bind can also be called directly on a tree that already exists. bind
 * looks up the 21 required children in a fixed order and builds an instance only once all of them
 * are found, so every instance it returns has every field set. The first absent view stops the
 * lookup and is reported in a NullPointerException.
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

/**
 * Instances are immutable holders: every field is final and is assigned once in the private
 * constructor, which only bind calls.
 */
public final class ActivitySeriesVBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held privately and exposed only through getRoot; bind casts the
   * view it is given to LinearLayout, so a root of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNavBar;

  @NonNull
  public final Button btnBack;

  /**
   * Typed as ImageButton here, while the channels binding binds the same btn_favorites_filter id
   * as a plain Button, so code shared between the two screens cannot assume one type for this
   * field.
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
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerChannels;

  @NonNull
  public final LinearLayout seriesGridPanel;

  @NonNull
  public final LinearLayout seriesTopPanel;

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
   * Takes the views in the same order bind finds them and does no checks of its own; it relies on
   * bind having already rejected every null.
   */
  private ActivitySeriesVBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomNavBar,
      @NonNull Button btnBack, @NonNull ImageButton btnFavoritesFilter,
      @NonNull LinearLayout categoryPanel, @NonNull EditText etSearch,
      @NonNull LinearLayout headerInfoRow, @NonNull TextView navContinue,
      @NonNull TextView navHome, @NonNull TextView navMovies, @NonNull TextView navProfile,
      @NonNull TextView navSeries, @NonNull TextView navTv,
      @NonNull RecyclerView recyclerCategories, @NonNull RecyclerView recyclerChannels,
      @NonNull LinearLayout seriesGridPanel, @NonNull LinearLayout seriesTopPanel,
      @NonNull TextView tvHeaderCount, @NonNull TextView tvHeaderExpire,
      @NonNull TextView tvHeaderUser, @NonNull TextView tvScreenTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.btnBack = btnBack;
    this.btnFavoritesFilter = btnFavoritesFilter;
    this.categoryPanel = categoryPanel;
    this.etSearch = etSearch;
    this.headerInfoRow = headerInfoRow;
    this.navContinue = navContinue;
    this.navHome = navHome;
    this.navMovies = navMovies;
    this.navProfile = navProfile;
    this.navSeries = navSeries;
    this.navTv = navTv;
    this.recyclerCategories = recyclerCategories;
    this.recyclerChannels = recyclerChannels;
    this.seriesGridPanel = seriesGridPanel;
    this.seriesTopPanel = seriesTopPanel;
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

  /**
   * Inflates with no parent, so the layout root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivitySeriesVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, because with attaching it would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_series_v, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must not be
    // null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids inside a labelled block; each failed lookup breaks out of the block and
   * skips the constructor, so control reaches the throw only when some view is missing.
   */
  @NonNull
  public static ActivitySeriesVBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block label has the same name as the local string declared after it, but they are
    // unrelated: one names the block, the other holds the resource name for the message.
    missingId: {
      id = R.id.bottomNavBar;
      // Each result is cast to the field's declared type; a view found under the right id but of
      // another class fails with a ClassCastException instead of being reported as missing.
      LinearLayout bottomNavBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_favorites_filter;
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
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.headerInfoRow;
      LinearLayout headerInfoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerInfoRow == null) {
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

      id = R.id.seriesGridPanel;
      LinearLayout seriesGridPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seriesGridPanel == null) {
        break missingId;
      }

      id = R.id.seriesTopPanel;
      LinearLayout seriesTopPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seriesTopPanel == null) {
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

      // Reached only after all 21 lookups returned a view, so none of these arguments can be null.
      return new ActivitySeriesVBinding((LinearLayout) rootView, bottomNavBar, btnBack,
          btnFavoritesFilter, categoryPanel, etSearch, headerInfoRow, navContinue, navHome,
          navMovies, navProfile, navSeries, navTv, recyclerCategories, recyclerChannels,
          seriesGridPanel, seriesTopPanel, tvHeaderCount, tvHeaderExpire, tvHeaderUser,
          tvScreenTitle, tvStatus);
    }
    // id still holds the last id tried, which is the one that failed; for example, if etSearch is
    // absent, the five lookups before it succeed, id is left at R.id.etSearch, and the message
    // ends with that full resource name in the form package:id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
