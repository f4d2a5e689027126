/*
 * One-argument callbacks from the side panel's lists: kind 0 stores a category index, kind 1
 * handles a chosen channel, and any other kind a chosen category. A chosen channel updates the
 * selection, clears focus, notifies the listener and closes the panel on a later pass. A chosen
 * category refilters the channels and moves the scroll.
 */
package app.sidepanel;

import android.widget.Button;

import com.example.iptvapp.databinding.ViewPlayerSidePanelVBinding;
import com.example.iptvapp.vertical.data.ChannelItem;

import app.player.sidepanel.CategoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PanelSelectionCallback extends Lambda implements Function1 {
	public final int kind;
	public final SidePanelView panel;

	public PanelSelectionCallback(SidePanelView panel, int kind) {
		super(1);
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke(Object p) {
		switch (kind) {
			case 0: {
				int index = ((Number) p).intValue();
				panel.categoryIndex = index;

				return Unit.INSTANCE;
			}
			case 1: {
				ChannelItem item = (ChannelItem) p;
				Intrinsics.checkNotNullParameter(item, "item");
				panel.selectedChannelCode = item.getChannel();
				String group = StringsKt.trim(item.getGroup()).toString();
				// Matches the blank-group rule used when the panel looks up the selected channel's
				// category.
				panel.selectedCategory = StringsKt.isBlank(group) ? "Sin categoria" : group;
				panel.clearFocus();
				ViewPlayerSidePanelVBinding viewPlayerSidePanelVBinding = panel.binding;
				viewPlayerSidePanelVBinding.recyclerChannels.clearFocus();
				viewPlayerSidePanelVBinding.recyclerCategories.clearFocus();
				viewPlayerSidePanelVBinding.etSearch.clearFocus();
				Button button = viewPlayerSidePanelVBinding.btnOnlyFavorites;
				button.clearFocus();
				viewPlayerSidePanelVBinding.btnClosePanel.clearFocus();
				panel.onChannelSelected.invoke(item);
				panel.setSelectedChannel(item.getChannel());
				// Closing is posted rather than run here, so the selection and focus changes above
				// finish within the current event first.
				panel.post(new PanelDeferredAction(panel, 3));

				return Unit.INSTANCE;
			}
			default: {
				String category = (String) p;
				Intrinsics.checkNotNullParameter(category, "category");
				panel.selectedCategory = category;
				CategoryAdapter categoryAdapter = panel.categoryAdapter;
				if (categoryAdapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
					throw null;
				}
				categoryAdapter.selectedCategory = category;
				// Every category row is redrawn because the previously selected row must drop its
				// highlight as well.
				categoryAdapter.notifyDataSetChanged();
				panel.applyFilters();
				// When channels match, the channel list returns to its first row; when none match,
				// scrolling stays on the categories.
				if (!panel.filteredChannels.isEmpty()) {
					panel.scrollChannelsTo(0);
				} else {
					panel.scrollCategoriesToSelected();
				}

				return Unit.INSTANCE;
			}
		}
	}
}
