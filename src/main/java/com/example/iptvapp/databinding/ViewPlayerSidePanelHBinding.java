/*
 * Binds an inflated view_player_side_panel_h tree whose root is a FrameLayout. It exposes two
 * buttons, a search EditText, two RecyclerViews and an info TextView as typed final fields.
 * inflate loads the layout and passes its root to bind. bind looks up the six children in order
 * and either builds the holder or throws, naming the first id it could not find. Unlike the item
 * bindings, no public field aliases the root; it is reachable only through getRoot().
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPlayerSidePanelHBinding implements ViewBinding {
  /**
   * This is the only reference to the FrameLayout root, and getRoot() returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClosePanel;

  @NonNull
  public final Button btnOnlyFavorites;

  @NonNull
  public final EditText etSearch;

  /**
   * This RecyclerView is separate from recyclerChannels; each is a distinct child found by its own
   * id.
   */
  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerChannels;

  @NonNull
  public final TextView tvPanelInfo;

  /**
   * Reachable only from bind, once all six lookups have produced non-null views.
   */
  private ViewPlayerSidePanelHBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnClosePanel, @NonNull Button btnOnlyFavorites, @NonNull EditText etSearch,
      @NonNull RecyclerView recyclerCategories, @NonNull RecyclerView recyclerChannels,
      @NonNull TextView tvPanelInfo) {
    this.rootView = rootView;
    this.btnClosePanel = btnClosePanel;
    this.btnOnlyFavorites = btnOnlyFavorites;
    this.etSearch = etSearch;
    this.recyclerCategories = recyclerCategories;
    this.recyclerChannels = recyclerChannels;
    this.tvPanelInfo = tvPanelInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerSidePanelHBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerSidePanelHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, even when a parent is given, because the parent
    // only shapes the root's layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_player_side_panel_h, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerSidePanelHBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its target id before searching, so a break leaves id pointing at the
    // missing view. With etSearch and tvPanelInfo both absent, the message names etSearch, because
    // it is checked earlier.
    missingId: {
      id = R.id.btnClosePanel;
      Button btnClosePanel = (Button) ViewBindings.findChildViewById(rootView, R.id.btnClosePanel);
      if (btnClosePanel == null) {
        break missingId;
      }

      id = R.id.btnOnlyFavorites;
      Button btnOnlyFavorites = (Button) ViewBindings.findChildViewById(rootView, R.id.btnOnlyFavorites);
      if (btnOnlyFavorites == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerCategories;
      // A view that is found under this id but is not a RecyclerView fails this cast with a
      // ClassCastException rather than reaching the null check.
      RecyclerView recyclerCategories =
          (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerCategories);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.recyclerChannels;
      RecyclerView recyclerChannels =
          (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerChannels);
      if (recyclerChannels == null) {
        break missingId;
      }

      id = R.id.tvPanelInfo;
      TextView tvPanelInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPanelInfo);
      if (tvPanelInfo == null) {
        break missingId;
      }

      // The root is cast only at construction, so a layout whose root is not a FrameLayout passes
      // every lookup and then fails here with a ClassCastException.
      return new ViewPlayerSidePanelHBinding((FrameLayout) rootView, btnClosePanel,
          btnOnlyFavorites, etSearch, recyclerCategories, recyclerChannels, tvPanelInfo);
    }
    // The missing id is rendered as its package:type/name resource string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
