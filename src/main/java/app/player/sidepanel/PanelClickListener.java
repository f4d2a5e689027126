/*
 * Click handler for the panel's header buttons: kind 0 toggles the favorites-only filter and any
 * other kind closes the panel through backHandler.
 */
package app.player.sidepanel;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {
   public PanelClickListener(ChannelSidePanel controller, int kind) {
      super();
      this.kind = kind;
       this.controller = controller;
   }

   @Override
   public final void onClick(View view) {
       switch (this.kind) {
           case 0: {
               ChannelSidePanel panel = this.controller;
               // Order matters: toggle, refresh the button, refilter, then scroll, so the scroll
               // runs against the newly filtered list.
               panel.onlyFavorites ^= true;
               panel.updateFavoriteButton();
               panel.applyFilters();
               panel.scrollToSelectedChannel();
               return;
           }
           default: {
               ChannelSidePanel panel = this.controller;
               panel.backHandler.invoke();
               return;
           }
       }
   }

    public final int kind;
    public final ChannelSidePanel controller;
}
