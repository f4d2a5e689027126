/*
 * No-argument panel actions selected by kind: 0 and 3 run the back handler, 2 and any unlisted
 * kind focus the search field, and 4 scrolls to the selected channel. Kind 1 moves focus to the
 * category row of the selected channel's category. It scans allChannels and categoryAdapter.items
 * linearly, then scrolls and posts a FocusRequest so the row is focused once it can be found.
 */
package app.sidepanel;

import com.example.iptvapp.databinding.ViewPlayerSidePanelVBinding;
import com.example.iptvapp.vertical.data.ChannelItem;

import java.util.Iterator;
import java.util.List;

import app.player.sidepanel.CategoryAdapter;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PanelLambda extends Lambda implements Function0 {
	public final int kind;
	public final SidePanelView panel;

	public PanelLambda(SidePanelView panel, int kind) {
		super(0);
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				panel.backHandler.invoke();
				return Unit.INSTANCE;
			}
			case 1: {
				/** Resolve the selected channel's category (blank group -> "Sin categoria", channel not found -> current category). */
				ChannelItem channelItem = null;
				Iterator it = panel.allChannels.iterator();
				while (it.hasNext()) {
					ChannelItem next = (ChannelItem) it.next();
					// The first channel whose code equals selectedChannelCode wins; areEqual also
					// matches when both values are null.
					if (Intrinsics.areEqual(next.getChannel(), panel.selectedChannelCode)) {
						channelItem = next;
						break;
					}
				}

				String group = channelItem != null ? channelItem.getGroup() : null;
				String targetCategory;
				if (group != null) {
					// Uses the same trim-and-blank rule as PanelSelectionCallback kind 1, keeping
					// the target consistent with the category stored when a channel is chosen.
					targetCategory = StringsKt.trim(group).toString();
					if (StringsKt.isBlank(targetCategory)) {
						targetCategory = "Sin categoria";
					}
				} else {
					targetCategory = panel.selectedCategory;
				}

				/** Find the index of the target category in the adapter's items. */
				CategoryAdapter categoryAdapter = panel.categoryAdapter;								// Category list adapter
				if (categoryAdapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
					throw null;
				}
				List<String> items = categoryAdapter.items;											// Categories in view
				Iterator<String> iterator = items.iterator();
				int index = 0;
				while (true) {
					if (!iterator.hasNext()) {
						index = -1;
						break;
					}

					// Matching ignores case: with items [Deportes, Noticias], the target noticias
					// gives index 1.
					if (StringsKt.equals(iterator.next(), targetCategory, true)) {
						break;						// Found target category index
					}
					index++;
				}
				if (index < 0) {
					Iterator<String> it2 = items.iterator();
					int index2 = 0;
					while (true) {
						if (!it2.hasNext()) {
							index2 = -1;
							break;
						}

						if (StringsKt.equals(it2.next(), panel.selectedCategory, true)) {
							break;
						}
						index2++;
					}

					// Example: if the target Cine is missing and selectedCategory is Deportes,
					// index becomes 0. If neither is found, or the list is empty, index is also 0.
					index = index2 >= 0 ? index2 : 0;								// Fallback to currently selected category, else the first one
				}

				/** Request focus on the categories list and select the target row. */
				ViewPlayerSidePanelVBinding viewPlayerSidePanelVBinding = panel.binding;			// View binding for UI updates
				viewPlayerSidePanelVBinding.recyclerCategories.requestFocus();
				viewPlayerSidePanelVBinding.recyclerCategories.scrollToPosition(index);
				// Posting lets the scroll lay out the row first; if the row is still absent,
				// FocusRequest falls back to focusing the list.
				viewPlayerSidePanelVBinding.recyclerCategories.post(new FocusRequest(panel, index, 1));

				return Unit.INSTANCE;
			}
			case 2: {
				panel.binding.etSearch.requestFocus();
				return Unit.INSTANCE;
			}
			case 3: {
				panel.backHandler.invoke();
				return Unit.INSTANCE;
			}
			case 4: {
				panel.scrollToSelectedChannel();
				return Unit.INSTANCE;
			}
			default: {
				panel.binding.etSearch.requestFocus();
				return Unit.INSTANCE;
			}
		}
	}
}
