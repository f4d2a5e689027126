/*
 * Implements the two-argument callback that the channel list adapter calls with a channel row's
 * item and its position. The handler writes the channel code into the owning panel's
 * selectedChannel and notifies the panel's matching listener. It then redraws that row and moves
 * focus to it. The mode is fixed at construction, and ChannelSidePanel builds one instance for
 * mode 0 and one for mode 1.
 */
package app.player.sidepanel;

import com.example.iptvapp.horizontal.data.ChannelItem;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ChannelClickHandler extends Lambda implements Function2 {
    public final int mode;
    public final ChannelSidePanel panel;

    public ChannelClickHandler(ChannelSidePanel channelSidePanel, int i) {
        // Arity 2 tells the Kotlin Lambda base how many arguments invoke takes, matching
        // Function2.
        super(2);
        this.mode = i;
        this.panel = channelSidePanel;
    }

    // Mode 0 reports a chosen channel, any other mode a focused one
    @Override
    public final Object invoke(Object item, Object position) {
        switch (this.mode) {
            case 0:
                ChannelItem channelItem = (ChannelItem) item;
                int intValue = ((Number) position).intValue();
                ChannelSidePanel channelSidePanel = this.panel;
                channelSidePanel.selectedChannel = channelItem.getChannel();
                channelSidePanel.onChannelSelected.invoke(channelItem);
                // With the favorites filter on, applyFilters rebuilds filteredChannels. The passed
                // position may then point at a different row, so the scroll finds the channel
                // again by its code.
                if (channelSidePanel.onlyFavorites) {
                    channelSidePanel.applyFilters();
                    channelSidePanel.scrollToSelectedChannel();
                } else {
                    ChannelAdapter channelAdapter = channelSidePanel.channelAdapter;
                    // The bounds check skips the redraw when the position lies outside the
                    // adapter's current list. The scroll still runs, because scrollToChannel
                    // clamps the index itself.
                    if (intValue >= 0 && intValue < channelAdapter.channels.size()) {
                        channelAdapter.notifyItemChanged(intValue);
                    }
                    channelSidePanel.scrollToChannel(intValue);
                }
                return Unit.INSTANCE;
            default:
                ChannelItem focusedItem = (ChannelItem) item;
                int focusedPosition = ((Number) position).intValue();
                ChannelSidePanel sidePanel = this.panel;
                // Focus also updates selectedChannel, so a later scrollToSelectedChannel returns
                // to the row the user last focused.
                sidePanel.selectedChannel = focusedItem.getChannel();
                sidePanel.onChannelFocused.invoke(focusedItem);
                ChannelAdapter adapter = sidePanel.channelAdapter;
                if (focusedPosition >= 0 && focusedPosition < adapter.channels.size()) {
                    adapter.notifyItemChanged(focusedPosition);
                }
                sidePanel.scrollToChannel(focusedPosition);
                return Unit.INSTANCE;
        }
    }
}
