/*
 * Restyles one of the side panel's two header buttons as focus moves: kind 0 drives the
 * favorites-filter button and any other kind the close button. On focus the button gets fixed
 * background and text colors; on blur PanelThemeApplier restyles it from the "player_live" key
 * plus a per-button key.
 */
package app.player.sidepanel;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.example.iptvapp.databinding.ViewPlayerSidePanelHBinding;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;

public final class PanelButtonFocusListener implements View.OnFocusChangeListener {
   public PanelButtonFocusListener( ChannelSidePanel controller, Context context, int kind) {
            super();
            this.kind = kind;
            this.controller  = controller;
           this.context = context;
    }

   @Override
   public final void onFocusChange(View view, boolean focus) {
      switch (this.kind) {
         case 0: {
            ChannelSidePanel panel = this.controller;
            Context context = this.context;
            ViewPlayerSidePanelHBinding binding = panel.binding;
            if (focus) {
               // These focused colors stay on the button until focus leaves it.
               binding.btnOnlyFavorites.setBackgroundColor(-1);
               binding.btnOnlyFavorites.setTextColor(-16777216);
            } else {
               PanelThemeApplier applier = PanelThemeApplier.INSTANCE;
               Button button = binding.btnOnlyFavorites;
               applier.applyButtonFromPanel(context, "player_live", "panel_favorites_filter", button);
               // updateFavoriteButton runs after the theme is applied, so whatever it sets on the
               // button is what remains once focus leaves.
               panel.updateFavoriteButton();
            }
            break;
         }
         default: {
            ChannelSidePanel panel = this.controller;
            Context context = this.context;
            ViewPlayerSidePanelHBinding binding = panel.binding;
            if (focus) {
               binding.btnClosePanel.setBackgroundColor(-1);
               binding.btnClosePanel.setTextColor(-16777216);
            } else {
               PanelThemeApplier applier = PanelThemeApplier.INSTANCE;
               Button button = binding.btnClosePanel;
               // Unlike kind 0, no follow-up call runs after the theme is applied to the close
               // button.
               applier.applyButtonFromPanel(context, "player_live", "panel_close", button);
            }
         }
      }

   }


   public final ChannelSidePanel controller;
   public final Context context;
   public final int kind;


}
