/*
 * Binds one category row from item_category_v. The root LinearLayout serves both as rootCategory
 * and as getRoot's result, and tvCategory is the one child bind looks up by id. bind throws if
 * that child is missing.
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

public final class ItemCategoryVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself rather than a looked-up child, so rootCategory and getRoot always return
   * the same view.
   */
  @NonNull
  public final LinearLayout rootCategory;

  @NonNull
  public final TextView tvCategory;

  private ItemCategoryVBinding(@NonNull LinearLayout rootView,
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
  public static ItemCategoryVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root instead of parent because attachToRoot is false. parent is used only
    // for LayoutParams.
    View root = inflater.inflate(R.layout.item_category_v, parent, false);
    // Needs a non-null parent when true. Attachment happens before bind, so the row stays in
    // parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryVBinding bind(@NonNull View rootView) {
    // The root layout itself is the category container.
    LinearLayout rootCategory = (LinearLayout) rootView;

    // Reached only after the root cast succeeded, so a failure past this point can only mean
    // tvCategory is absent or has the wrong type.
    int id;
    missingId: {
      id = R.id.tvCategory;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemCategoryVBinding((LinearLayout) rootView, rootCategory, tvCategory);
    }
    // Looks up the resource name of tvCategory's id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
