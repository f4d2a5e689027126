/*
 * Keeps one process-wide channel list with a cursor, so the current channel can be looked up and
 * the next or previous one chosen with wrap-around. setChannels replaces the list without touching
 * the cursor, and the setCurrentBy methods then place the cursor by code, by item or by name. A
 * cursor of -1 means "none": getCurrent returns null, and both getNext and getPrevious start at
 * index 0. search filters the stored list by case-insensitive substring.
 */
package com.example.iptvapp.horizontal.data;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class ChannelStore {

    public static final ChannelStore INSTANCE = new ChannelStore();

    private static final List<ChannelItem> channels = new ArrayList<>();

    /**
     * -1 means no current channel. The value can also point past the end after a shorter list is
     * stored.
     */
    private static int currentIndex = -1;

    private ChannelStore() {}

    public final List<ChannelItem> getChannels() {
        // Returns a separate list, so callers cannot change the stored channels through it.
        return CollectionsKt.toList(channels);
    }

    public final ChannelItem getCurrent() {
        int size = channels.size();
        // Covers both "none" (-1) and an index left stale after setChannels stored a shorter list.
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

        // Wraps forward: with 5 channels and the cursor at 4, (4 + 1) % 5 moves it to 0.
        int nextIndex = (currentIndex < 0) ? 0 : (currentIndex + 1) % channels.size();
        currentIndex = nextIndex;
        return channels.get(currentIndex);
    }

    public final ChannelItem getPrevious() {
        if (channels.isEmpty()) {
            return null;
        }

        int prevIndex;
        if (currentIndex < 0) {
            prevIndex = 0;
        } else {
            // Java's % keeps the sign, so from 0 the result is -1 and the cursor wraps to the last
            // index. With 5 channels, 0 moves to 4 and 3 moves to 2.
            prevIndex = (currentIndex - 1) % channels.size();
            if (prevIndex < 0) {
                prevIndex = CollectionsKt.getLastIndex(channels);
            }
        }

        currentIndex = prevIndex;
        return channels.get(currentIndex);
    }

    public final void setChannels(List<ChannelItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The cursor is not reset, so callers should position it again after replacing the list.
        channels.clear();
        channels.addAll(list);
    }

    public final void setCurrentByChannelCode(String channelCode) {
        Intrinsics.checkNotNullParameter(channelCode, "channelCode");
        int idx = -1;
        // Takes the first match by exact code. When nothing matches, the cursor becomes -1.
        for (int index = 0; index < channels.size(); index++) {
            if (Intrinsics.areEqual(channels.get(index).getChannel(), channelCode)) {
                idx = index;
                break;
            }
        }
        setCurrentIndex(idx);
    }

    public final void setCurrentByItem(ChannelItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int idx = -1;
        for (int index = 0; index < channels.size(); index++) {
            ChannelItem current = channels.get(index);
            // Both code and URL must match exactly, so the same code at two URLs can still be told
            // apart.
            if (Intrinsics.areEqual(current.getChannel(), item.getChannel())
                    && Intrinsics.areEqual(current.getUrl(), item.getUrl())) {
                idx = index;
                break;
            }
        }
        setCurrentIndex(idx);
    }

    public final void setCurrentByName(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        int idx = -1;
        for (int index = 0; index < channels.size(); index++) {
            // Names are compared ignoring case, and the first matching position wins.
            if (StringsKt.equals(channels.get(index).getName(), channelName, true)) {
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
        Intrinsics.checkNotNullParameter(query, "query");

        // A blank query returns every channel as a new list. Otherwise name, raw group and code
        // are matched as case-insensitive substrings.
        if (StringsKt.isBlank(query)) {
            return CollectionsKt.toList(channels);
        }

        List<ChannelItem> result = new ArrayList<>();
        for (ChannelItem item : channels) {
            if (StringsKt.contains(item.getName(), query, true)
                    || StringsKt.contains(item.getGroup(), query, true)
                    || StringsKt.contains(item.getChannel(), query, true)) {
                result.add(item);
            }
        }
        return result;
    }
}
