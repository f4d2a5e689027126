/*
 * Binds the dialog_tv_channels_v layout. bind finds the search field and the channel list under
 * the given root and throws, naming the id, if one is absent. A returned binding therefore holds
 * two non-null views, and getRoot returns the LinearLayout root.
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

public final class DialogTvChannelsVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogSearch;

  @NonNull
  public final RecyclerView recyclerDialogChannels;

  private DialogTvChannelsVBinding(@NonNull LinearLayout rootView,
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
  public static DialogTvChannelsVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTvChannelsVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than parent because attachToRoot is false. parent contributes
    // only LayoutParams.
    View root = inflater.inflate(R.layout.dialog_tv_channels_v, parent, false);
    // With true, parent cannot be null. The root is added before bind and remains added if bind
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTvChannelsVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before recyclerDialogChannels, so a layout missing both reports etDialogSearch.
      id = R.id.etDialogSearch;
      EditText etDialogSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDialogSearch == null) {
        break missingId;
      }

      id = R.id.recyclerDialogChannels;
      // The cast throws ClassCastException if the id belongs to a view of another type.
      RecyclerView recyclerDialogChannels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialogChannels == null) {
        break missingId;
      }

      // The root cast runs last, after both children are confirmed.
      return new DialogTvChannelsVBinding((LinearLayout) rootView, etDialogSearch,
          recyclerDialogChannels);
    }
    // Converts the int id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
