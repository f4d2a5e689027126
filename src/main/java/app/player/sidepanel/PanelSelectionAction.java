/*
 * One-argument panel callbacks chosen by kind: kind 0 records a category index, kind 1 plays a
 * chosen channel and then closes the panel, and any other kind switches the active category
 * filter.
 */
package app.player.sidepanel;

import com.example.iptvapp.databinding.ViewPlayerSidePanelHBinding;
import com.example.iptvapp.horizontal.data.ChannelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PanelSelectionAction extends Lambda implements Function1 {
   public PanelSelectionAction(ChannelSidePanel controller, int kind) {
      super(1);
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object value) {
       switch (this.kind) {
           case 0: {
               // The value must be a Number; it is only stored, and no scroll or refilter follows.
               int index = ((Number) value).intValue();
               this.controller.categoryIndex = index;
               return Unit.INSTANCE;
           }

           case 1: {
               ChannelItem item = (ChannelItem) value;
               String channel = item.getChannel();
               ChannelSidePanel panel = this.controller;
               panel.selectedChannel = channel;
               String group = StringsKt.trim((CharSequence) item.getGroup()).toString();
               // Blank groups become "Sin categoría", the same label PanelLoadAction kind 1
               // searches for.
               panel.selectedCategory = StringsKt.isBlank(group) ? "Sin categor\u00eda" : group;
               // Focus is cleared from the panel and each of its controls before playback is
               // requested.
               panel.clearFocus();
               ViewPlayerSidePanelHBinding binding = panel.binding;
               binding.recyclerChannels.clearFocus();
               binding.recyclerCategories.clearFocus();
               binding.etSearch.clearFocus();
               binding.btnOnlyFavorites.clearFocus();
               binding.btnClosePanel.clearFocus();

               panel.onPlayRequested.invoke(item);
               panel.setSelectedChannel(item.getChannel());
               // Closing is posted instead of run inline, so PanelTask kind 3 calls backHandler
               // only after this callback and the selection updates have finished.
               panel.post(new PanelTask(panel, 3));
               return Unit.INSTANCE;
           }

           default: {
               String category = (String) value;
               ChannelSidePanel panel = this.controller;
               panel.selectedCategory = category;
               CategoryAdapter categoryAdapter = panel.categoryAdapter;
               categoryAdapter.selectedCategory = category;
               // A full rebind lets every row recompute its highlight against the new
               // selectedCategory.
               categoryAdapter.notifyDataSetChanged();
               panel.applyFilters();
               // After refiltering, jump to the first channel if any remain; otherwise send focus
               // to the category list.
               if (!panel.filteredChannels.isEmpty()) {
                  panel.scrollToChannel(0);
               } else {
                  panel.scrollToCategory();
               }

               return Unit.INSTANCE;
           }
       }
   }

   public final int kind;
   public final ChannelSidePanel controller;
}
