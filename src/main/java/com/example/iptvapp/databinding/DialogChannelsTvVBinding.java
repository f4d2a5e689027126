/*
 * Binds the dialog_channels_tv_v layout by looking up its search field and channel RecyclerView
 * under the root that inflate creates. bind returns a binding only when both are present and
 * throws otherwise. getRoot exposes the LinearLayout root.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChannelsTvVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogSearch;

  @NonNull
  public final RecyclerView recyclerDialogChannels;

  private DialogChannelsTvVBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDialogSearch, @NonNull RecyclerView recyclerDialogChannels) {
    this.rootView = rootView;
    this.etDialogSearch = etDialogSearch;
    this.recyclerDialogChannels = recyclerDialogChannels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelsTvVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelsTvVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. The optional parent is used
    // only to build that root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_channels_tv_v, parent, false);
    // parent must be non-null here. The view is added before bind runs, so it stays in parent even
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelsTvVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search field is looked up before the list, so it is the one reported when both are
      // missing.
      id = R.id.etDialogSearch;
      EditText etDialogSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDialogSearch == null) {
        break missingId;
      }

      id = R.id.recyclerDialogChannels;
      // A view with this id that is not a RecyclerView throws ClassCastException instead of
      // leaving the block.
      RecyclerView recyclerDialogChannels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialogChannels == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The cast happens only once both children are found.
      return new DialogChannelsTvVBinding((LinearLayout) rootView, etDialogSearch,
          recyclerDialogChannels);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
