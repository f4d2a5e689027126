/*
 * Binds the views of the activity_tv_channels_h layout to typed fields for a channel list screen
 * with a side filter panel. Either inflate overload builds the tree and passes the layout root to
 * bind, which looks up 14 required children in a fixed order. An instance is built only when every
 * lookup succeeds, so all fields of a returned instance are set; the first missing view is
 * reported by name in a NullPointerException. Some fields share ids with the series binding, but
 * their types can differ, as the favorites filter does.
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
 * Holds final references fixed at construction; a new instance is needed for each inflated or
 * bound tree.
 */
public final class ActivityTvChannelsHBinding implements ViewBinding {
  /**
   * Layout root, cast to LinearLayout in bind, so the view passed there must be the top of this
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * A plain Button here, while the series binding types the same btn_favorites_filter id as an
   * ImageButton.
   */
  @NonNull
  public final Button btnFavoritesFilter;

  @NonNull
  public final LinearLayout channelsContentPanel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout headerInfoRow;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerChannels;

  @NonNull
  public final LinearLayout sideFilterPanel;

  @NonNull
  public final TextView tvHeaderCount;

  @NonNull
  public final TextView tvHeaderExpire;

  @NonNull
  public final TextView tvHeaderUser;

  /**
   * Present only in this binding's header; the series binding has no user label field.
   */
  @NonNull
  public final TextView tvHeaderUserLabel;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only caller and passes views already checked for null, in declaration
   * order.
   */
  private ActivityTvChannelsHBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnFavoritesFilter, @NonNull LinearLayout channelsContentPanel,
      @NonNull EditText etSearch, @NonNull LinearLayout headerInfoRow,
      @NonNull RecyclerView recyclerCategories, @NonNull RecyclerView recyclerChannels,
      @NonNull LinearLayout sideFilterPanel, @NonNull TextView tvHeaderCount,
      @NonNull TextView tvHeaderExpire, @NonNull TextView tvHeaderUser,
      @NonNull TextView tvHeaderUserLabel, @NonNull TextView tvScreenTitle,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFavoritesFilter = btnFavoritesFilter;
    this.channelsContentPanel = channelsContentPanel;
    this.etSearch = etSearch;
    this.headerInfoRow = headerInfoRow;
    this.recyclerCategories = recyclerCategories;
    this.recyclerChannels = recyclerChannels;
    this.sideFilterPanel = sideFilterPanel;
    this.tvHeaderCount = tvHeaderCount;
    this.tvHeaderExpire = tvHeaderExpire;
    this.tvHeaderUser = tvHeaderUser;
    this.tvHeaderUserLabel = tvHeaderUserLabel;
    this.tvScreenTitle = tvScreenTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityTvChannelsHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvChannelsHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because the inflater would then return the parent and bind
    // would search and cast it instead of the layout root.
    View root = inflater.inflate(R.layout.activity_tv_channels_h, parent, false);
    // Manual attach; parent is dereferenced directly, so it must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, then breaks out of the labelled block on a null result,
   * skipping all later lookups and the constructor.
   */
  @NonNull
  public static ActivityTvChannelsHBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_favorites_filter;
      // Cast to Button; if the layout held an ImageButton under this id, as the series layout
      // does, it would still pass because ImageButton is not a Button subclass only in the other
      // direction, so a mismatch surfaces here as a ClassCastException.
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

      // Reached only when all 14 lookups found a view, so no argument is null.
      return new ActivityTvChannelsHBinding((LinearLayout) rootView, btnBack, btnFavoritesFilter,
          channelsContentPanel, etSearch, headerInfoRow, recyclerCategories, recyclerChannels,
          sideFilterPanel, tvHeaderCount, tvHeaderExpire, tvHeaderUser, tvHeaderUserLabel,
          tvScreenTitle, tvStatus);
    }
    // id holds the id that failed; for example, if tvHeaderUserLabel is the first missing view,
    // the eleven lookups before it succeed and the message names that id in the form
    // package:id/tvHeaderUserLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
