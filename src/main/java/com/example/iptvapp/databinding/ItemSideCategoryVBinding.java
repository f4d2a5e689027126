/*
 * Holds the LinearLayout root and tvCategory text view of one inflated item_side_category_v tree.
 * It mirrors ItemSideCategoryHBinding except for the layout resource it inflates. bind performs
 * one child lookup and throws if it fails.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSideCategoryVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This references the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvCategory;

  private ItemSideCategoryVBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootItem, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.rootItem = rootItem;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSideCategoryVBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSideCategoryVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout-param creation for the root; attachment is deferred to the
    // check below.
    View root = inflater.inflate(R.layout.item_side_category_v, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSideCategoryVBinding bind(@NonNull View rootView) {
    // The cast happens first, so a root of the wrong type fails with a ClassCastException before
    // tvCategory is searched for.
    LinearLayout rootItem = (LinearLayout) rootView;

    int id = R.id.tvCategory;
    TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCategory);
    if (tvCategory == null) {
      // Reports the missing tvCategory id using its resource name rather than the number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSideCategoryVBinding((LinearLayout) rootView, rootItem, tvCategory);
  }
}
