package com.example.iptvapp.vertical.utils;

import com.example.iptvapp.vertical.data.ChannelsResponse;

/** Callback que recibe la respuesta de canales. */
public interface ChannelsDelivery {
    /**
     * fromCache is true when the result comes through CallbackRunnable, and false for a fresh
     * download delivered by ChannelsCacheCallback.
     */
    void deliver(ChannelsResponse result, boolean fromCache);
}
