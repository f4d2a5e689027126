/*
 * Packs a channels response with its callback target so the hand-off can be posted as a Runnable
 * and run later; kind alone picks both the cast applied to target and the cache flag passed on.
 */
package coordinator;

import app.coordinator.ChannelsWrapper;

import com.example.iptvapp.horizontal.data.ChannelsResponse;
import com.example.iptvapp.horizontal.utils.PendingCallback;

/**
 * Hands a channels response to a horizontal screen's callback on the thread that runs it. Kind 1:
 * target is the ChannelsWrapper and the response comes from the cache. Kind 2: target is a
 * PendingCallback and the response is fresh from the server.
 */
public final class ChannelsDelivery implements Runnable {
    public final Object target;
    public final int kind;
    public final ChannelsResponse response;

    public ChannelsDelivery(Object target, int kind, ChannelsResponse response) {
        this.target = target;
        this.kind = kind;
        this.response = response;
    }

    @Override
    public void run() {
        // Any kind other than 2 takes the wrapper branch and reports the response as cached; a
        // target of the wrong class for its kind fails here with ClassCastException.
        if (kind == 2) {
            ((PendingCallback) target).callback.onHorizontalChannelsLoaded(response, false);
        } else {
            ((ChannelsWrapper) target).onHorizontalChannelsLoaded(response, true);
        }
    }
}
