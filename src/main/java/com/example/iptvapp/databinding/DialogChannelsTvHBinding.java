/*
 * Binds the dialog_channels_tv_h layout. inflate builds the tree and hands its root to bind, which
 * finds the search field and the channel list by id and throws if either is missing. A returned
 * binding has both views non-null, and getRoot returns the LinearLayout root.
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

public final class DialogChannelsTvHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogSearch;

  @NonNull
  public final RecyclerView recyclerDialogChannels;

  private DialogChannelsTvHBinding(@NonNull LinearLayout rootView,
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
  public static DialogChannelsTvHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelsTvHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root, not parent. parent only supplies that root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_channels_tv_h, parent, false);
    // Requires a non-null parent when true. Because attaching happens before bind, a failed bind
    // leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelsTvHBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // etDialogSearch is checked first, so with both views absent the error names etDialogSearch.
      id = R.id.etDialogSearch;
      EditText etDialogSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDialogSearch == null) {
        break missingId;
      }

      id = R.id.recyclerDialogChannels;
      RecyclerView recyclerDialogChannels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialogChannels == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException, not the missing-view error.
      return new DialogChannelsTvHBinding((LinearLayout) rootView, etDialogSearch,
          recyclerDialogChannels);
    }
    // Gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
