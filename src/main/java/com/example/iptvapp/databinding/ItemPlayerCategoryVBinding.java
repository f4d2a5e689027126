/*
 * Binds item_player_category_v: a LinearLayout root with a single category-name TextView. inflate
 * builds the view and calls bind. bind casts the root, finds the one text view by id, and throws a
 * NullPointerException naming that id if it is absent.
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

public final class ItemPlayerCategoryVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so rootCategory and getRoot() are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootCategory;

  @NonNull
  public final TextView tvCategoryName;

  private ItemPlayerCategoryVBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootCategory, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.rootCategory = rootCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerCategoryVBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerCategoryVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_category_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerCategoryVBinding bind(@NonNull View rootView) {
    // Casting before the lookup makes a wrong root type fail with ClassCastException ahead of the
    // missing-view check.
    LinearLayout rootCategory = (LinearLayout) rootView;

    int id = R.id.tvCategoryName;
    TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
    // Only one lookup exists, so id needs no tracking; the message always names tvCategoryName.
    if (tvCategoryName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPlayerCategoryVBinding((LinearLayout) rootView, rootCategory, tvCategoryName);
  }
}
