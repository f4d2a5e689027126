/*
 * Hands a stored ChannelsResponse to a ChannelsDelivery when run, so a ready result can be posted
 * to a thread and delivered later, always flagged as coming from cache.
 */
package com.example.iptvapp.vertical.utils;

import com.example.iptvapp.vertical.data.ChannelsResponse;

/**
 * Runnable que entrega una respuesta de canales a un callback.
 */
public final class CallbackRunnable implements Runnable {
    public final int variant;
    public final ChannelsDelivery callback;
    public final ChannelsResponse response;

    public CallbackRunnable(ChannelsDelivery callback, ChannelsResponse response, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.deliver(response, true);
    }
}
