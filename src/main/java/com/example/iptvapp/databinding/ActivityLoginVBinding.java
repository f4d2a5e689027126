/*
 * Holds references to the nine child views of one inflated layout: two Buttons, four EditTexts, an
 * ImageView and two TextViews. Both inflate methods inflate the layout, attach it to a parent if
 * asked, and pass the root to bind; bind can also be called on a root that was inflated elsewhere.
 * bind looks up each view by ID in a fixed order and builds an instance only when all nine are
 * found; otherwise it throws, naming the first missing ID.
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

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls, so every public field is non-null.
 */
public final class ActivityLoginVBinding implements ViewBinding {
   /**
    * The root given to bind, cast to FrameLayout; getRoot returns it, and the caller must attach
    * it when attachToParent is false.
    */
   private final FrameLayout rootView;

   public final Button btnDeleteSaved;

   public final Button btnLogin;

   public final EditText etAccount;

   public final EditText etPassword;

   public final EditText etPort;

   public final EditText etServer;

   public final ImageView imgLogo;

   public final TextView tvAutoDomainInfo;

   public final TextView tvLoginError;

   public static ActivityLoginVBinding inflate(LayoutInflater inflater) {
      // With no parent, the root gets no parent-derived layout params and is returned unattached.
      return inflate(inflater, null, false);
   }

   public static ActivityLoginVBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false and calling addView afterwards keeps root as the inflated view; with
      // attachToRoot true, LayoutInflater would return the parent and bind would search the wrong
      // tree.
      View root = inflater.inflate(2131492895, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   private ActivityLoginVBinding(FrameLayout rootView, Button btnDeleteSaved, Button btnLogin, EditText etAccount,
         EditText etPassword, EditText etPort, EditText etServer, ImageView imgLogo, TextView tvAutoDomainInfo,
         TextView tvLoginError) {
      this.rootView = rootView;
      this.btnDeleteSaved = btnDeleteSaved;
      this.btnLogin = btnLogin;
      this.etAccount = etAccount;
      this.etPassword = etPassword;
      this.etPort = etPort;
      this.etServer = etServer;
      this.imgLogo = imgLogo;
      this.tvAutoDomainInfo = tvAutoDomainInfo;
      this.tvLoginError = tvLoginError;
   }

   public static ActivityLoginVBinding bind(View rootView) {
      // id is set before each lookup, so when the chain stops it holds the ID of the first view
      // not found.
      int id = 2131296394;
      Button btnDeleteSaved = (Button)ViewBindings.findChildViewById(rootView, 2131296394);
      if (btnDeleteSaved != null) {
         id = 2131296402;
         Button btnLogin = (Button)ViewBindings.findChildViewById(rootView, 2131296402);
         if (btnLogin != null) {
            id = 2131296551;
            EditText etAccount = (EditText)ViewBindings.findChildViewById(rootView, 2131296551);
            if (etAccount != null) {
               id = 2131296554;
               EditText etPassword = (EditText)ViewBindings.findChildViewById(rootView, 2131296554);
               if (etPassword != null) {
                  id = 2131296555;
                  EditText etPort = (EditText)ViewBindings.findChildViewById(rootView, 2131296555);
                  if (etPort != null) {
                     id = 2131296558;
                     EditText etServer = (EditText)ViewBindings.findChildViewById(rootView, 2131296558);
                     if (etServer != null) {
                        id = 2131296641;
                        ImageView imgLogo = (ImageView)ViewBindings.findChildViewById(rootView, 2131296641);
                        if (imgLogo != null) {
                           id = 2131297053;
                           TextView tvAutoDomainInfo = (TextView)ViewBindings.findChildViewById(rootView, 2131297053);
                           if (tvAutoDomainInfo != null) {
                              id = 2131297095;
                              TextView tvLoginError = (TextView)ViewBindings.findChildViewById(rootView, 2131297095);
                              if (tvLoginError != null) {
                                 // The root itself must be a FrameLayout, or this cast throws
                                 // ClassCastException even though every child was found.
                                 return new ActivityLoginVBinding((FrameLayout)rootView, btnDeleteSaved, btnLogin, etAccount, etPassword, etPort, etServer, imgLogo, tvAutoDomainInfo, tvLoginError);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the stored ID into its full resource name for the message, and
      // throws Resources.NotFoundException if the ID is unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
