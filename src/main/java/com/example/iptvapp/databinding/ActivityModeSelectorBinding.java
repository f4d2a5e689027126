/*
 * Binds the five child views of the activity_mode_selector layout (two cards, two radio buttons
 * and a continue button) to final fields under a ScrollView root. Either inflate overload builds
 * the tree and passes its root to bind, which looks up each id in order and throws on the first
 * one that is absent.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityModeSelectorBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's top element must be a ScrollView or a
   * subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout cardHorizontal;

  @NonNull
  public final LinearLayout cardVertical;

  /**
   * This class does not link the two radio buttons; any exclusive checking between them must come
   * from the layout or the caller.
   */
  @NonNull
  public final RadioButton radioHorizontal;

  @NonNull
  public final RadioButton radioVertical;

  private ActivityModeSelectorBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull LinearLayout cardHorizontal, @NonNull LinearLayout cardVertical,
      @NonNull RadioButton radioHorizontal, @NonNull RadioButton radioVertical) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardHorizontal = cardHorizontal;
    this.cardVertical = cardVertical;
    this.radioHorizontal = radioHorizontal;
    this.radioVertical = radioVertical;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand, so bind receives the root
    // itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mode_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardHorizontal;
      LinearLayout cardHorizontal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardHorizontal == null) {
        break missingId;
      }

      id = R.id.cardVertical;
      LinearLayout cardVertical = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardVertical == null) {
        break missingId;
      }

      id = R.id.radioHorizontal;
      RadioButton radioHorizontal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHorizontal == null) {
        break missingId;
      }

      id = R.id.radioVertical;
      RadioButton radioVertical = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioVertical == null) {
        break missingId;
      }

      return new ActivityModeSelectorBinding((ScrollView) rootView, btnContinue, cardHorizontal,
          cardVertical, radioHorizontal, radioVertical);
    }
    // Reached only after a failed lookup. For example, a layout without radioVertical reports that
    // id after the first four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
