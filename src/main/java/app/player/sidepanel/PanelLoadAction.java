/*
 * No-argument panel callbacks that each return Unit, with kind selecting the action. Kinds 0 and 3
 * close through backHandler, kind 2 and any unknown kind focus the search field, kind 4 scrolls to
 * the selected channel, and kind 1 moves focus into the category list at the category of the
 * currently selected channel.
 */
package app.player.sidepanel;

import com.example.iptvapp.databinding.ViewPlayerSidePanelHBinding;
import com.example.iptvapp.horizontal.data.ChannelItem;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PanelLoadAction extends Lambda implements Function0 {
   public PanelLoadAction(ChannelSidePanel controller, int kind) {
      super(0);
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.controller.backHandler.invoke();
            return Unit.INSTANCE;
         case 1: {
            ChannelSidePanel panel = this.controller;
            // canal atualmente selecionado
            Iterator iterator = panel.allChannels.iterator();
            Object found;
            // Linear search of allChannels for the first item whose channel equals
            // selectedChannel, using the null-tolerant Intrinsics.areEqual; found is left null
            // when nothing matches or the list is empty.
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!Intrinsics.areEqual(((ChannelItem) found).getChannel(), panel.selectedChannel));
            ChannelItem item = (ChannelItem) found;

            String group;
            String category;
            // The group is trimmed and a blank one becomes "Sin categoría", the same label
            // PanelSelectionAction kind 1 stores, so the lookup below matches it. No matching item
            // or a null group leaves category null.
            if (item != null && (group = item.getGroup()) != null && (category = StringsKt.trim((CharSequence) group).toString()) != null) {
               if (StringsKt.isBlank(category)) {
                  category = "Sin categor\u00eda";
               }
            } else {
               category = null;
            }
            // With no usable channel category, fall back to the panel's selectedCategory.
            if (category == null) {
               category = panel.selectedCategory;
            }

            List items = panel.categoryAdapter.items;
            Iterator categoryIterator = items.iterator();
            int index = 0;
            while (true) {
               if (!categoryIterator.hasNext()) {
                  index = -1;
                  break;
               }
               // index ends at the first entry matched by equals ignoring case, or -1 if none
               // matches.
               if (StringsKt.equals((String) categoryIterator.next(), category, true)) {
                  break;
               }
               index++;
            }

            // sem correspondência: cai para a categoria selecionada, depois para 0
            if (index < 0) {
               int fallback = -1;
               int position = 0;
               for (String name : (List<String>) items) {
                  if (StringsKt.equals(name, panel.selectedCategory, true)) {
                     fallback = position;
                     break;
                  }
                  position++;
               }
               index = fallback >= 0 ? fallback : 0;
            }

            ViewPlayerSidePanelHBinding binding = panel.binding;
            // Focus the list, scroll so the target row gets laid out, then post
            // ScrollFocusRunnable kind 1 to focus that row on a later pass; if its holder still
            // can't be found, focus stays on the list itself.
            binding.recyclerCategories.requestFocus();
            binding.recyclerCategories.scrollToPosition(index);
            binding.recyclerCategories.post(new ScrollFocusRunnable(panel, index, 1));
            return Unit.INSTANCE;
         }
         case 2 :
            this.controller.binding.etSearch.requestFocus();
            return Unit.INSTANCE;
         case 3 :
            this.controller.backHandler.invoke();
            return Unit.INSTANCE;
         case 4:
            this.controller.scrollToSelectedChannel();
            return Unit.INSTANCE;
         default:
            this.controller.binding.etSearch.requestFocus();
            return Unit.INSTANCE;
      }
   }

   public final int         kind;
   public final ChannelSidePanel        controller;
}
