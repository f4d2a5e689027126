package com.example.iptvapp.horizontal.data;

import I1.i;
import I1.j_2;

import U1.h_2;

import app.text.f_2;
import app.text.n_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide channel list and cursor held in static state. A currentIndex of -1 means there is
 * no current channel.
 */
public final class ChannelStore {

    public static final ChannelStore INSTANCE = new ChannelStore();

    private static final List<ChannelItem> channels = new ArrayList<>();

    private static int currentIndex = -1;

    private ChannelStore() {}

    public final List<ChannelItem> getChannels() {
        return i.n1(channels);
    }

    public final ChannelItem getCurrent() {
        int size = channels.size();
        // Bounds are checked because setChannels never resets currentIndex. After a shorter list
        // is loaded, the index can point past the end.
        if (currentIndex < 0 || currentIndex >= size) {
            return null;
        }
        return channels.get(currentIndex);
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final ChannelItem getNext() {
        if (channels.isEmpty()) {
            return null;
        }

        // Wraps around: with 5 items, index 4 goes to 0. With no current channel it starts at 0. A
        // stale index stays in range, e.g. 7 with 5 items gives 3.
        int nextIndex = (currentIndex < 0) ? 0 : (currentIndex + 1) % channels.size();
        currentIndex = nextIndex;
        return channels.get(currentIndex);
    }

    public final ChannelItem getPrevious() {
        if (channels.isEmpty()) {
            return null;
        }

        int prevIndex;
        // With no current channel, both directions start at index 0.
        if (currentIndex < 0) {
            prevIndex = 0;
        } else {
            prevIndex = currentIndex - 1;
            if (prevIndex < 0) {
                prevIndex = j_2.S0(channels);
            }
        }

        currentIndex = prevIndex;
        return channels.get(currentIndex);
    }

    public final void setChannels(List<ChannelItem> list) {
        h_2.e(list, "list");
        // Contents are replaced in place and currentIndex is kept. Callers should reposition with
        // one of the setCurrentBy methods.
        channels.clear();
        channels.addAll(list);
    }

    public final void setCurrentByChannelCode(String channelCode) {
        h_2.e(channelCode, "channelCode");
        int idx = -1;
        for (int index = 0; index < channels.size(); index++) {
            if (h_2.a(channels.get(index).getChannel(), channelCode)) {
                idx = index;
                break;
            }
        }
        // If nothing matches, the index becomes -1 and the current channel is cleared.
        setCurrentIndex(idx);
    }

    public final void setCurrentByItem(ChannelItem item) {
        h_2.e(item, "item");
        int idx = -1;
        for (int index = 0; index < channels.size(); index++) {
            ChannelItem current = channels.get(index);
            // Matches on both code and URL, so entries that share a code but differ in URL stay
            // distinct.
            if (h_2.a(current.getChannel(), item.getChannel())
                    && h_2.a(current.getUrl(), item.getUrl())) {
                idx = index;
                break;
            }
        }
        setCurrentIndex(idx);
    }

    public final void setCurrentByName(String channelName) {
        h_2.e(channelName, "channelName");
        int idx = -1;
        for (int index = 0; index < channels.size(); index++) {
            if (n_2.j0(channels.get(index).getName(), channelName)) {
                idx = index;
                break;
            }
        }
        setCurrentIndex(idx);
    }

    public final void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public final List<ChannelItem> search(String query) {
        h_2.e(query, "query");

        // An empty query returns the whole list.
        if (f_2.z0(query)) {
            return i.n1(channels);
        }

        List<ChannelItem> result = new ArrayList<>();
        for (ChannelItem item : channels) {
            if (f_2.p0(item.getName(), query, true)
                    || f_2.p0(item.getGroup(), query, true)
                    || f_2.p0(item.getChannel(), query, true)) {
                result.add(item);
            }
        }
        return result;
    }
}
