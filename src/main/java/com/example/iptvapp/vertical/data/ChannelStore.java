/*
 * Holds one list of channels and a selected position. Both fields are static, so every user of
 * INSTANCE shares them. Callers load the list with setChannels, pick the current entry by name,
 * code, item or index, then move through it with getNext and getPrevious, which wrap around and
 * store the new index. setChannels leaves currentIndex as it was, so a selector call should follow
 * a reload.
 */
package com.example.iptvapp.vertical.data;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Store compartido donde vive la lista de canales cargada y el índice actual.
 */
public final class ChannelStore {
    public static final ChannelStore INSTANCE = new ChannelStore();

    private ChannelStore() {}

    private static final List<ChannelItem> channels = new ArrayList<>();
    /**
     * -1 means nothing is selected; getCurrent returns null for it and for any index past the end.
     */
    private static int currentIndex = -1;

    public List<ChannelItem> getChannels() {
        // Returns a new copy, so callers can't change the stored list through it.
        return CollectionsKt.toList(channels);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setChannels(List<ChannelItem> list) {
        channels.clear();
        channels.addAll(list);
    }

    /**
     * The match ignores case and the first hit wins; the index stays -1 when no name matches.
     */
    public void setCurrentByName(String channelName) {
        currentIndex = -1;
        for (int i = 0; i < channels.size(); i++) {
            if (StringsKt.equals(channels.get(i).getName(), channelName, true)) {
                currentIndex = i;
                break;
            }
        }
    }

    public void setCurrentByChannelCode(String channelCode) {
        currentIndex = -1;
        for (int i = 0; i < channels.size(); i++) {
            // Exact, case-sensitive match on the channel code.
            if (Intrinsics.areEqual(channels.get(i).getChannel(), channelCode)) {
                currentIndex = i;
                break;
            }
        }
    }

    public void setCurrentByItem(ChannelItem item) {
        currentIndex = -1;
        for (int i = 0; i < channels.size(); i++) {
            ChannelItem ch = channels.get(i);
            // Both code and URL must match, so two entries with the same code are told apart by
            // their URL.
            if (Intrinsics.areEqual(ch.getChannel(), item.getChannel())
                    && Intrinsics.areEqual(ch.getUrl(), item.getUrl())) {
                currentIndex = i;
                break;
            }
        }
    }

    public void setCurrentIndex(int index) {
        // Not range-checked; an out-of-range value makes getCurrent return null until the next
        // step resets it.
        currentIndex = index;
    }

    public ChannelItem getCurrent() {
        if (currentIndex < 0 || currentIndex >= channels.size()) return null;
        return channels.get(currentIndex);
    }

    public ChannelItem getNext() {
        if (channels.isEmpty()) return null;
        // With no selection this starts at the first entry. Otherwise it wraps: size 5, index 4
        // gives 0, and a stale index 7 gives 8 % 5 = 3.
        int next = currentIndex < 0 ? 0 : (currentIndex + 1) % channels.size();
        currentIndex = next;
        return channels.get(next);
    }

    public ChannelItem getPrevious() {
        if (channels.isEmpty()) return null;
        int prev;
        if (currentIndex < 0) {
            prev = 0;
        } else if (currentIndex == 0) {
            // Moving back from the first entry wraps to the last.
            prev = channels.size() - 1;
        } else {
            // Clamping handles an index left past the end after the list shrank: size 5, index 7
            // gives min(7,5)-1 = 4, the last entry.
            prev = Math.min(currentIndex, channels.size()) - 1;
        }
        currentIndex = prev;
        return channels.get(prev);
    }

    public List<ChannelItem> search(String query) {
        // A blank query returns a copy of the whole list.
        if (StringsKt.isBlank(query)) return CollectionsKt.toList(channels);
        List<ChannelItem> out = new ArrayList<>();
        for (ChannelItem channel : channels) {
            // Case-insensitive substring test on name, group or code; a channel is added once even
            // if several fields match.
            if (StringsKt.contains(channel.getName(), query, true)
                    || StringsKt.contains(channel.getGroup(), query, true)
                    || StringsKt.contains(channel.getChannel(), query, true)) {
                out.add(channel);
            }
        }
        return out;
    }
}
