/*
 * Looks up the eight required views of one inflated screen and keeps typed references to them
 * beside the root. inflate creates the tree and passes it to bind, which checks ids in
 * alphabetical order and either builds the binding or throws for the first one that is absent.
 * Server and port are bound as separate EditText fields, next to the account and password fields.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.iptvapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_login_h. It has the fields of ActivityLoginVBinding except
 * tvAutoDomainInfo, which the horizontal login screen does not use. All views are non-null, because
 * the private constructor is reached only after every lookup in bind succeeds.
 */
public final class ActivityLoginHBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDeleteSaved;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  /**
   * etPort and etServer are separate fields, and nothing here joins or checks their contents.
   */
  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etServer;

  @NonNull
  public final ImageView imgLogo;

  /**
   * tvLoginError gets no text or visibility here; it keeps what the layout gives it until the
   * caller sets it.
   */
  @NonNull
  public final TextView tvLoginError;

  /**
   * Parameters follow the alphabetical field order. Several share a type (four EditTexts, two
   * Buttons), so a swapped pair would compile and bind the wrong view.
   */
  private ActivityLoginHBinding(@NonNull FrameLayout rootView, @NonNull Button btnDeleteSaved,
      @NonNull Button btnLogin, @NonNull EditText etAccount, @NonNull EditText etPassword,
      @NonNull EditText etPort, @NonNull EditText etServer, @NonNull ImageView imgLogo,
      @NonNull TextView tvLoginError) {
    this.rootView = rootView;
    this.btnDeleteSaved = btnDeleteSaved;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etPort = etPort;
    this.etServer = etServer;
    this.imgLogo = imgLogo;
    this.tvLoginError = tvLoginError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned as FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginHBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent-supplied layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the view is attached by addView
   * afterwards. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityLoginHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root itself; true would return parent, which bind
    // could not use.
    View root = inflater.inflate(R.layout.activity_login_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast at construction throws ClassCastException. A child
   * of the wrong type fails its cast before the missing-view check.
   */
  @NonNull
  public static ActivityLoginHBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup exits the block with id naming that view, so the later ids are not checked.
    missingId: {
      id = R.id.btnDeleteSaved;
      // findChildViewById searches only the descendants of rootView, so a root that is not a
      // ViewGroup matches nothing and fails on this first id.
      Button btnDeleteSaved = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSaved == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // etPort is checked before etServer, so when both are missing the message names etPort.
      id = R.id.etPort;
      EditText etPort = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.etServer;
      EditText etServer = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etServer == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvLoginError;
      TextView tvLoginError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginError == null) {
        break missingId;
      }

      // The compiler checks only argument types here, so this order must be kept in line with the
      // constructor by hand.
      return new ActivityLoginHBinding((FrameLayout) rootView, btnDeleteSaved, btnLogin, etAccount,
          etPassword, etPort, etServer, imgLogo, tvLoginError);
    }
    // getResourceName yields the package:type/entry form, for example
    // "com.example.iptvapp:id/etServer".
    String missingId = rootView.getResources().getResourceName(id);
    // The labelled block and this local share the name missingId; Java keeps labels in a separate
    // namespace, so both are legal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
