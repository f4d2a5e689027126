/*
 * Captures List<? extends ChannelItem> as a runtime Type so Gson can read the cached channels.
 */
package com.example.iptvapp.horizontal.utils;

import com.example.iptvapp.horizontal.data.ChannelItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChannelListTypeToken extends TypeToken<List<? extends ChannelItem>> {
}
