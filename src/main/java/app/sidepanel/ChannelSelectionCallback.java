package app.sidepanel;

import com.example.iptvapp.vertical.data.ChannelItem;

import app.player.sidepanel.ChannelAdapter;

public final class ChannelSelectionCallback extends U1.i implements T1.p_2 {
	public final int kind;
	public final SidePanelView panel;

	public ChannelSelectionCallback(SidePanelView panel, int kind) {
		super(2);
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final Object c(Object d, Object v) {
		ChannelItem channelItem = (ChannelItem) d;
		int index = ((Number) v).intValue();
		switch (kind) {
			case 0: {
				U1.h_2.e(channelItem, "item");
				// Set first so scrollToSelectedChannel and any refilter can find this channel
				// again.
				panel.selectedChannelCode = channelItem.getChannel();
				panel.onFavoriteToggled.invoke(channelItem);
				// In favorites-only mode the toggle may add or remove this row, so the whole list
				// is refiltered.
				if (panel.onlyFavorites) {
					panel.applyFilters();
					panel.scrollToSelectedChannel();
				} else {
					ChannelAdapter channelAdapter = panel.channelAdapter;
					if (channelAdapter == null) {
						U1.h_2.h("channelAdapter");
						throw null;
					}

					// The position may be outside the current list, so it is bounds-checked before
					// d(index); scrollChannelsTo still gets the raw index.
					if (index >= 0 && index < channelAdapter.channels.size()) {
						channelAdapter.d(index);
					}
					panel.scrollChannelsTo(index);
				}

				return H1.l_2.a;
			}
			default: {
				U1.h_2.e(channelItem, "item");
				panel.selectedChannelCode = channelItem.getChannel();
				panel.onLockToggled.invoke(channelItem);
				ChannelAdapter channelAdapter = panel.channelAdapter;
				if (channelAdapter == null) {
					U1.h_2.h("channelAdapter");
					throw null;
				}

				if (index >= 0 && index < channelAdapter.channels.size()) {
					channelAdapter.d(index);
				}
				panel.scrollChannelsTo(index);

				return H1.l_2.a;
			}
		}
	}
}
