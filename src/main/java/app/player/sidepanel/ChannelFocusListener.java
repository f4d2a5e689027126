/*
 * Restyles the lock or favorite button of a horizontal row whenever that button gains or loses
 * focus, using the holder's shared button styling.
 */
package app.player.sidepanel;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelFocusListener implements View.OnFocusChangeListener {
    // 0: lock button, 1: favorite button
    public final int mode;
    public final ChannelViewHolder holder;

    public ChannelFocusListener(ChannelViewHolder channelViewHolder, int mode) {
        this.mode = mode;
        this.holder = channelViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ChannelViewHolder channelViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(channelViewHolder, "this$0");
        // The button is taken from the holder's binding, not the view argument, so the listener
        // must be attached to the button its mode names.
        switch (mode) {
            case 0: {
                TextView btnLock = channelViewHolder.binding.btnLock;
                Intrinsics.checkNotNullExpressionValue(btnLock, "btnLock");
                ChannelViewHolder.styleButton(btnLock, hasFocus);
                return;
            }
            default: {
                TextView btnFavorite = channelViewHolder.binding.btnFavorite;
                Intrinsics.checkNotNullExpressionValue(btnFavorite, "btnFavorite");
                ChannelViewHolder.styleButton(btnFavorite, hasFocus);
                return;
            }
        }
    }
}
