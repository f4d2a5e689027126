/*
 * Translates remote-control keys into focus moves and panel actions for three controls chosen by
 * kind. Kind 0 moves up to search, right to the favorites button, down into categories and left to
 * the selected channel; kind 1 moves up or left to search and right to the close button, and
 * toggles the favorites filter on confirm; any other kind moves up to search and left to the
 * favorites button, and closes on confirm. Each branch ignores everything but ACTION_DOWN and
 * returns false for unlisted keys, so default focus handling still applies to them.
 */
package app.player.sidepanel;

import android.view.KeyEvent;
import android.view.View;

import com.example.iptvapp.databinding.ViewPlayerSidePanelHBinding;

import kotlin.jvm.functions.Function0;

public final class PanelKeyListener implements View.OnKeyListener {
   public PanelKeyListener(ChannelSidePanel controller, int kind) {
       super();
       this.kind = kind;
       this.controller = controller;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
       switch (this.kind) {
           case 0: {
               ChannelSidePanel panel = this.controller;
               if (event.getAction() != KeyEvent.ACTION_DOWN) {
                   return false;
               }

               boolean handled = true;
               // Back and Escape skip this block and reach backHandler below; every other listed
               // key maps to either a focus target or a scroll call.
               if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
                   ViewPlayerSidePanelHBinding binding = panel.binding;
                   View target;
                   switch (keyCode) {
                       case KeyEvent.KEYCODE_DPAD_UP:
                           target = binding.etSearch;
                           break;

                       case KeyEvent.KEYCODE_DPAD_DOWN:
                           // Down and left go through the panel's scroll helpers instead of
                           // focusing a fixed view.
                           panel.scrollToCategory();
                           return handled;

                       case KeyEvent.KEYCODE_DPAD_LEFT:
                           panel.scrollToSelectedChannel();
                           return handled;

                       case KeyEvent.KEYCODE_DPAD_RIGHT:
                           target = binding.btnOnlyFavorites;
                           break;

                       default:
                           return false;
                   }

                   // Reached only from up and right, which both assign target.
                   target.requestFocus();
                   return handled;
               }

               panel.backHandler.invoke();
               return handled;
           }

           case 1: {
               ChannelSidePanel panel1 = this.controller;
               if (event.getAction() != KeyEvent.ACTION_DOWN) {
                   return false;
               }

               boolean handled = true;
               ViewPlayerSidePanelHBinding binding = panel1.binding;
               switch (keyCode) {
                   case KeyEvent.KEYCODE_BACK:
                   case KeyEvent.KEYCODE_ESCAPE:
                       panel1.backHandler.invoke();
                       return handled;

                   case KeyEvent.KEYCODE_DPAD_UP:
                   case KeyEvent.KEYCODE_DPAD_LEFT:
                       binding.etSearch.requestFocus();
                       return handled;

                   case KeyEvent.KEYCODE_DPAD_DOWN:
                       panel1.scrollToCategory();
                       return handled;

                   case KeyEvent.KEYCODE_DPAD_RIGHT:
                       binding.btnClosePanel.requestFocus();
                       return handled;

                   case KeyEvent.KEYCODE_DPAD_CENTER:
                   case KeyEvent.KEYCODE_NUMPAD_ENTER:
                   case KeyEvent.KEYCODE_ENTER:
                       // alterna o filtro de favoritos
                       panel1.onlyFavorites ^= true;

                       // Same sequence as PanelClickListener kind 0, so a confirm key and a click
                       // toggle the filter the same way.
                       panel1.updateFavoriteButton();
                       panel1.applyFilters();
                       panel1.scrollToSelectedChannel();
                       return handled;

                   default:
                       return false;
               }
           }

           default: {
               ChannelSidePanel panel2 = this.controller;
               if (event.getAction() != KeyEvent.ACTION_DOWN) {
                   return false;
               }

               boolean handled = true;
               // Back, Escape and the confirm keys all break out of the switch to reach this
               // handler, which closes the panel.
               Function0 backHandler = panel2.backHandler;
               switch (keyCode) {
                   case KeyEvent.KEYCODE_BACK:
                   case KeyEvent.KEYCODE_ESCAPE:
                   case KeyEvent.KEYCODE_DPAD_CENTER:
                   case KeyEvent.KEYCODE_NUMPAD_ENTER:
                   case KeyEvent.KEYCODE_ENTER:
                       break;

                   case KeyEvent.KEYCODE_DPAD_DOWN:
                       panel2.scrollToCategory();
                       return handled;

                   case KeyEvent.KEYCODE_DPAD_UP:
                       panel2.binding.etSearch.requestFocus();
                       return handled;

                   case KeyEvent.KEYCODE_DPAD_LEFT:
                       panel2.binding.btnOnlyFavorites.requestFocus();
                       return handled;

                   case KeyEvent.KEYCODE_DPAD_RIGHT:
                       // Right is consumed with no action, so focus stays on this control.
                       return handled;

                   default:
                       return false;
               }

               backHandler.invoke();
               return handled;
           }
       }
   }

   public final int kind;
   public final ChannelSidePanel controller;
}
