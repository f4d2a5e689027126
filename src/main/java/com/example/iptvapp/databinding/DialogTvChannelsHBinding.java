/*
 * Binds the dialog_tv_channels_h layout, giving typed access to its search EditText and channel
 * RecyclerView. The inflate overloads create the tree and call bind, which looks both views up by
 * id and constructs the binding only if neither is missing. The root LinearLayout comes back from
 * getRoot.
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

public final class DialogTvChannelsHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogSearch;

  @NonNull
  public final RecyclerView recyclerDialogChannels;

  private DialogTvChannelsHBinding(@NonNull LinearLayout rootView,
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
  public static DialogTvChannelsHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTvChannelsHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value bind needs. Only the root's LayoutParams
    // come from parent.
    View root = inflater.inflate(R.layout.dialog_tv_channels_h, parent, false);
    // Calls addView on parent directly, so a true flag with a null parent throws. Attachment also
    // precedes bind, so it survives a bind failure.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTvChannelsHBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is search field, then list. The first absent one sets the id reported below.
      id = R.id.etDialogSearch;
      EditText etDialogSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDialogSearch == null) {
        break missingId;
      }

      id = R.id.recyclerDialogChannels;
      // A wrong view type under this id throws ClassCastException here rather than the
      // missing-view error.
      RecyclerView recyclerDialogChannels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialogChannels == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after both lookups have succeeded.
      return new DialogTvChannelsHBinding((LinearLayout) rootView, etDialogSearch,
          recyclerDialogChannels);
    }
    // The package:type/entry name of the missing id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
