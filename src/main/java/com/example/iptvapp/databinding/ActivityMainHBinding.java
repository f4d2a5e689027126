/*
 * Collects references to the thirty child views of one inflated layout into public final fields:
 * four ImageViews, eight LinearLayouts, two FrameLayouts, a libVLC VLCVideoLayout and fifteen
 * TextViews. Both inflate methods inflate the layout, optionally attach it to a parent, and hand
 * the root to bind; bind can also be called directly on a root that was inflated elsewhere. bind
 * stops at the first absent view and throws with that ID's resource name, so an instance exists
 * only when all thirty views were found. getRoot returns the root that bind was given.
 */
package com.example.iptvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls, so no field of a built instance is null.
 */
public final class ActivityMainHBinding implements ViewBinding {
   /**
    * The root passed to bind, narrowed to FrameLayout; getRoot returns it, and the caller must
    * attach it when inflate was called with attachToParent false.
    */
   private final FrameLayout rootView;

   /**
    * First in the lookup chain: if this ID is missing, the exception names it and no other view is
    * searched for, even if many more are absent too.
    */
   public final ImageView bgMainImage;

   /**
    * The five card fields are LinearLayouts, and bind casts each lookup result. If the layout puts
    * a different view class under one of these IDs, bind fails with a ClassCastException instead
    * of the missing-view exception.
    */
   public final LinearLayout cardContinueWatching;

   public final LinearLayout cardLive;

   public final LinearLayout cardMovies;

   public final LinearLayout cardProfile;

   public final LinearLayout cardSeries;

   /**
    * Found by ID anywhere under the root, not as the parent of imgConnectionType or
    * tvConnectionType; bind does not check how these views are nested.
    */
   public final LinearLayout connectionInfoGroup;

   /**
    * bind only tests that this banner exists, not whether it is visible. A view that is present
    * but GONE still satisfies the lookup, so showing or hiding it is left to the caller.
    */
   public final LinearLayout expireWarningBanner;

   public final ImageView imgConnectionType;

   public final ImageView imgMainLogo;

   public final ImageView ivFeaturedPoster;

   public final LinearLayout mainButtonsRow;

   /**
    * Only the two containers and the root are FrameLayouts here. bind does not verify that
    * previewVideoLayout or ivFeaturedPoster sits inside either container.
    */
   public final FrameLayout posterContainer;

   public final FrameLayout previewContainer;

   /**
    * Typed as libVLC's VLCVideoLayout, so the layout must declare that class at this ID. A plain
    * FrameLayout or other view there passes the null check but fails the cast.
    */
   public final VLCVideoLayout previewVideoLayout;

   /**
    * The fifteen TextViews follow in alphabetical field order, which is also their lookup order in
    * bind.
    */
   public final TextView tvAppName;

   public final TextView tvAppVersionTop;

   public final TextView tvConnectionType;

   public final TextView tvDateTime;

   public final TextView tvExpireWarningMessage;

   public final TextView tvExpireWarningTitle;

   public final TextView tvFeaturedMovieMeta;

   public final TextView tvFeaturedMovieTitle;

   /**
    * tvLiveCount, tvMoviesCount and tvSeriesCount are found independently of the card
    * LinearLayouts; nothing in this class ties a count view to its card.
    */
   public final TextView tvLiveCount;

   public final TextView tvMainStatus;

   public final TextView tvMoviesCount;

   public final TextView tvPreviewMeta;

   public final TextView tvPreviewTitle;

   public final TextView tvProfileVersion;

   public final TextView tvSeriesCount;

   /**
    * With no parent, the root gets no parent-derived layout params and is returned unattached.
    */
   public static ActivityMainHBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityMainHBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Passing false and adding the view afterwards keeps root as the inflated view itself; with
      // attachToRoot true, LayoutInflater would return the parent instead and bind would search
      // the wrong tree. The parent is still passed so the root's layout params are generated for
      // it.
      View root = inflater.inflate(2131492896, parent, false);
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

   /**
    * Takes the root plus thirty views positionally, in the same order as the fields and the call
    * in bind. Many neighbouring parameters share a type, so a swapped pair of TextViews or
    * LinearLayouts still compiles but binds the wrong views.
    */
   private ActivityMainHBinding(FrameLayout rootView, ImageView bgMainImage, LinearLayout cardContinueWatching,
         LinearLayout cardLive, LinearLayout cardMovies, LinearLayout cardProfile, LinearLayout cardSeries,
         LinearLayout connectionInfoGroup, LinearLayout expireWarningBanner, ImageView imgConnectionType,
         ImageView imgMainLogo, ImageView ivFeaturedPoster, LinearLayout mainButtonsRow, FrameLayout posterContainer,
         FrameLayout previewContainer, VLCVideoLayout previewVideoLayout, TextView tvAppName,
         TextView tvAppVersionTop, TextView tvConnectionType, TextView tvDateTime, TextView tvExpireWarningMessage,
         TextView tvExpireWarningTitle, TextView tvFeaturedMovieMeta, TextView tvFeaturedMovieTitle,
         TextView tvLiveCount, TextView tvMainStatus, TextView tvMoviesCount, TextView tvPreviewMeta,
         TextView tvPreviewTitle, TextView tvProfileVersion, TextView tvSeriesCount) {
      this.rootView = rootView;
      this.bgMainImage = bgMainImage;
      this.cardContinueWatching = cardContinueWatching;
      this.cardLive = cardLive;
      this.cardMovies = cardMovies;
      this.cardProfile = cardProfile;
      this.cardSeries = cardSeries;
      this.connectionInfoGroup = connectionInfoGroup;
      this.expireWarningBanner = expireWarningBanner;
      this.imgConnectionType = imgConnectionType;
      this.imgMainLogo = imgMainLogo;
      this.ivFeaturedPoster = ivFeaturedPoster;
      this.mainButtonsRow = mainButtonsRow;
      this.posterContainer = posterContainer;
      this.previewContainer = previewContainer;
      this.previewVideoLayout = previewVideoLayout;
      this.tvAppName = tvAppName;
      this.tvAppVersionTop = tvAppVersionTop;
      this.tvConnectionType = tvConnectionType;
      this.tvDateTime = tvDateTime;
      this.tvExpireWarningMessage = tvExpireWarningMessage;
      this.tvExpireWarningTitle = tvExpireWarningTitle;
      this.tvFeaturedMovieMeta = tvFeaturedMovieMeta;
      this.tvFeaturedMovieTitle = tvFeaturedMovieTitle;
      this.tvLiveCount = tvLiveCount;
      this.tvMainStatus = tvMainStatus;
      this.tvMoviesCount = tvMoviesCount;
      this.tvPreviewMeta = tvPreviewMeta;
      this.tvPreviewTitle = tvPreviewTitle;
      this.tvProfileVersion = tvProfileVersion;
      this.tvSeriesCount = tvSeriesCount;
   }

   /**
    * Accepts any root inflated from the matching layout, whether by inflate here or by other code.
    * The thirty lookups are nested, so each runs only after every earlier one has found its view.
    */
   public static ActivityMainHBinding bind(View rootView) {
      // id always holds the ID of the lookup in progress, so when the chain stops it is the first
      // missing view's ID. Example: if tvDateTime is the first absent view, id was set to its ID
      // just before that lookup, and the message names it even when tvSeriesCount is absent too.
      int id = 2131296368;
      // Lookups run in field declaration order. A null from ViewBindings.findChildViewById stops the
      // chain, and no later view is looked up.
      ImageView bgMainImage = (ImageView)ViewBindings.findChildViewById(rootView, 2131296368);
      if (bgMainImage != null) {
         id = 2131296426;
         LinearLayout cardContinueWatching = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131296426);
         if (cardContinueWatching != null) {
            id = 2131296427;
            LinearLayout cardLive = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131296427);
            if (cardLive != null) {
               id = 2131296429;
               LinearLayout cardMovies = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131296429);
               if (cardMovies != null) {
                  id = 2131296431;
                  LinearLayout cardProfile = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131296431);
                  if (cardProfile != null) {
                     id = 2131296434;
                     LinearLayout cardSeries = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131296434);
                     if (cardSeries != null) {
                        id = 2131296463;
                        LinearLayout connectionInfoGroup = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131296463);
                        if (connectionInfoGroup != null) {
                           id = 2131296562;
                           LinearLayout expireWarningBanner = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131296562);
                           if (expireWarningBanner != null) {
                              id = 2131296639;
                              ImageView imgConnectionType = (ImageView)ViewBindings.findChildViewById(rootView, 2131296639);
                              if (imgConnectionType != null) {
                                 id = 2131296642;
                                 ImageView imgMainLogo = (ImageView)ViewBindings.findChildViewById(rootView, 2131296642);
                                 if (imgMainLogo != null) {
                                    id = 2131296661;
                                    ImageView ivFeaturedPoster = (ImageView)ViewBindings.findChildViewById(rootView, 2131296661);
                                    if (ivFeaturedPoster != null) {
                                       id = 2131296716;
                                       LinearLayout mainButtonsRow = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131296716);
                                       if (mainButtonsRow != null) {
                                          id = 2131296868;
                                          FrameLayout posterContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131296868);
                                          if (posterContainer != null) {
                                             id = 2131296870;
                                             FrameLayout previewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131296870);
                                             if (previewContainer != null) {
                                                id = 2131296871;
                                                VLCVideoLayout previewVideoLayout = (VLCVideoLayout)ViewBindings.findChildViewById(rootView, 2131296871);
                                                if (previewVideoLayout != null) {
                                                   id = 2131297051;
                                                   TextView tvAppName = (TextView)ViewBindings.findChildViewById(rootView, 2131297051);
                                                   if (tvAppName != null) {
                                                      id = 2131297052;
                                                      TextView tvAppVersionTop = (TextView)ViewBindings.findChildViewById(rootView, 2131297052);
                                                      if (tvAppVersionTop != null) {
                                                         id = 2131297060;
                                                         TextView tvConnectionType = (TextView)ViewBindings.findChildViewById(rootView, 2131297060);
                                                         if (tvConnectionType != null) {
                                                            id = 2131297064;
                                                            TextView tvDateTime = (TextView)ViewBindings.findChildViewById(rootView, 2131297064);
                                                            if (tvDateTime != null) {
                                                               // tvExpireWarningMessage is looked up before
                                                               // tvExpireWarningTitle because the chain follows
                                                               // alphabetical field order, not their placement in
                                                               // the layout.
                                                               id = 2131297072;
                                                               TextView tvExpireWarningMessage = (TextView)ViewBindings.findChildViewById(rootView, 2131297072);
                                                               if (tvExpireWarningMessage != null) {
                                                                  id = 2131297073;
                                                                  TextView tvExpireWarningTitle = (TextView)ViewBindings.findChildViewById(rootView, 2131297073);
                                                                  if (tvExpireWarningTitle != null) {
                                                                     id = 2131297074;
                                                                     TextView tvFeaturedMovieMeta = (TextView)ViewBindings.findChildViewById(rootView, 2131297074);
                                                                     if (tvFeaturedMovieMeta != null) {
                                                                        id = 2131297075;
                                                                        TextView tvFeaturedMovieTitle = (TextView)ViewBindings.findChildViewById(rootView, 2131297075);
                                                                        if (tvFeaturedMovieTitle != null) {
                                                                           id = 2131297090;
                                                                           TextView tvLiveCount = (TextView)ViewBindings.findChildViewById(rootView, 2131297090);
                                                                           if (tvLiveCount != null) {
                                                                              id = 2131297096;
                                                                              TextView tvMainStatus = (TextView)ViewBindings.findChildViewById(rootView, 2131297096);
                                                                              if (tvMainStatus != null) {
                                                                                 id = 2131297108;
                                                                                 TextView tvMoviesCount = (TextView)ViewBindings.findChildViewById(rootView, 2131297108);
                                                                                 if (tvMoviesCount != null) {
                                                                                    id = 2131297117;
                                                                                    TextView tvPreviewMeta = (TextView)ViewBindings.findChildViewById(rootView, 2131297117);
                                                                                    if (tvPreviewMeta != null) {
                                                                                       id = 2131297118;
                                                                                       TextView tvPreviewTitle = (TextView)ViewBindings.findChildViewById(rootView, 2131297118);
                                                                                       if (tvPreviewTitle != null) {
                                                                                          id = 2131297120;
                                                                                          TextView tvProfileVersion = (TextView)ViewBindings.findChildViewById(rootView, 2131297120);
                                                                                          if (tvProfileVersion != null) {
                                                                                             id = 2131297124;
                                                                                             TextView tvSeriesCount = (TextView)ViewBindings.findChildViewById(rootView, 2131297124);
                                                                                             if (tvSeriesCount != null) {
                                                                                                // Reached only when all thirty lookups returned
                                                                                                // non-null views. The root is cast to FrameLayout
                                                                                                // here, so a root of any other class throws
                                                                                                // ClassCastException even though every child was
                                                                                                // found.
                                                                                                return new ActivityMainHBinding((FrameLayout)rootView, bgMainImage, cardContinueWatching, cardLive, cardMovies, cardProfile, cardSeries, connectionInfoGroup, expireWarningBanner, imgConnectionType, imgMainLogo, ivFeaturedPoster, mainButtonsRow, posterContainer, previewContainer, previewVideoLayout, tvAppName, tvAppVersionTop, tvConnectionType, tvDateTime, tvExpireWarningMessage, tvExpireWarningTitle, tvFeaturedMovieMeta, tvFeaturedMovieTitle, tvLiveCount, tvMainStatus, tvMoviesCount, tvPreviewMeta, tvPreviewTitle, tvProfileVersion, tvSeriesCount);
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Converts the stored ID into its full resource name for the message; getResourceName throws
      // Resources.NotFoundException if the ID is not defined in these resources.
      String missingId = rootView.getResources().getResourceName(id);
      // No partial binding is returned: the caller gets a NullPointerException carrying the
      // message, and the views already found are discarded.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
