/*
 * Restyles the lock or favorite button of a channel row when that button gains or loses focus.
 * Both cases go through ChannelViewHolder.setFilterButtonStyle.
 */
package app.sidepanel;

import android.view.View;
import android.widget.TextView;

public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final ChannelViewHolder holder;

    public ButtonFocusListener(ChannelViewHolder holder, int mode) {

        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Mode 0 styles the lock button; every other value, not only 1, styles the favorite
        // button.
        switch (this.mode) {
            case 0: {
                onLockFocus(holder, hasFocus);
                break;
            }
            default: {
                onFavoriteFocus(holder, hasFocus);
                break;
            }
        }
    }

    private static final void onLockFocus(ChannelViewHolder holder, boolean focused) {
        TextView btnLock = holder.binding.btnLock;
        ChannelViewHolder.setFilterButtonStyle(btnLock, focused);
    }

    private static final void onFavoriteFocus(ChannelViewHolder holder, boolean focused) {
        TextView btnFavorite = holder.binding.btnFavorite;
        ChannelViewHolder.setFilterButtonStyle(btnFavorite, focused);
    }

}
