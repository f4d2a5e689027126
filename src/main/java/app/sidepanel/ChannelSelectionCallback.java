/*
 * Two-argument callback receiving a channel item and its row index; kind 0 handles a favorite
 * toggle and any other kind a lock toggle. Both mark the channel as selected, pass it to the
 * panel's matching callback, then refresh and scroll the channel list.
 */
package app.sidepanel;

import com.example.iptvapp.vertical.data.ChannelItem;

import app.player.sidepanel.ChannelAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ChannelSelectionCallback extends Lambda implements Function2 {
	public final int kind;
	public final SidePanelView panel;

	public ChannelSelectionCallback(SidePanelView panel, int kind) {
		super(2);
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object invoke(Object d, Object v) {
		ChannelItem channelItem = (ChannelItem) d;
		int index = ((Number) v).intValue();
		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(channelItem, "item");
				panel.selectedChannelCode = channelItem.getChannel();
				panel.onFavoriteToggled.invoke(channelItem);
				// With the favorites-only filter on, toggling can add or remove the row from the
				// filtered list, so the list is rebuilt and scrolled to the selected channel
				// instead of refreshing one row.
				if (panel.onlyFavorites) {
					panel.applyFilters();
					panel.scrollToSelectedChannel();
				} else {
					ChannelAdapter channelAdapter = panel.channelAdapter;
					if (channelAdapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
						throw null;
					}

					// An index outside 0..size-1 skips the row refresh, but the list is still
					// scrolled to it.
					if (index >= 0 && index < channelAdapter.channels.size()) {
						channelAdapter.notifyItemChanged(index);
					}
					panel.scrollChannelsTo(index);
				}

				return Unit.INSTANCE;
			}
			default: {
				Intrinsics.checkNotNullParameter(channelItem, "item");
				panel.selectedChannelCode = channelItem.getChannel();
				panel.onLockToggled.invoke(channelItem);
				ChannelAdapter channelAdapter = panel.channelAdapter;
				if (channelAdapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
					throw null;
				}

				if (index >= 0 && index < channelAdapter.channels.size()) {
					channelAdapter.notifyItemChanged(index);
				}
				panel.scrollChannelsTo(index);

				return Unit.INSTANCE;
			}
		}
	}
}
