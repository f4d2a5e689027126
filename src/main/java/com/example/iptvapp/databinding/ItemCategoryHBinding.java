/*
 * Binds one category row from item_category_h. inflate creates the row and bind finds its single
 * child, tvCategory, by id, throwing if it is absent. The root LinearLayout is exposed twice: as
 * rootCategory and through getRoot.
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

public final class ItemCategoryHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child. Changes made through either reference
   * affect the one view.
   */
  @NonNull
  public final LinearLayout rootCategory;

  @NonNull
  public final TextView tvCategory;

  private ItemCategoryHBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootCategory, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.rootCategory = rootCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's root. parent only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.item_category_h, parent, false);
    // A true flag requires a non-null parent, and the row is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHBinding bind(@NonNull View rootView) {
    // The root layout itself is the category container.
    LinearLayout rootCategory = (LinearLayout) rootView;

    // The root cast above runs before any lookup. A root that is not a LinearLayout therefore
    // throws ClassCastException even when tvCategory exists.
    int id;
    missingId: {
      id = R.id.tvCategory;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemCategoryHBinding((LinearLayout) rootView, rootCategory, tvCategory);
    }
    // Names the missing id, which can only be tvCategory, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
