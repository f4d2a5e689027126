/*
 * Handles D-pad and confirm keys on a horizontal channel row and its lock and favorite buttons,
 * forming a left-to-right focus chain of row, lock, favorite. Back and escape go to
 * backKeyListener, and up on the first row goes to upKeyListener. Confirm on the row goes to
 * itemClickListener, and confirm on a button goes to the lock or favorite toggle. Returning true
 * consumes the key; returning false leaves it to the framework, for example for normal focus
 * movement.
 */
package app.player.sidepanel;

import android.view.KeyEvent;
import android.view.View;

import com.example.iptvapp.horizontal.data.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelKeyListener implements View.OnKeyListener {
    // 0: channel row, 1: lock button, 2: favorite button
    public final int mode;
    public final ChannelViewHolder holder;
    /**
     * Captured at bind time; used for the first-row check and as the fallback when the holder has
     * no adapter position.
     */
    public final int position;
    public final ChannelAdapter adapter;
    public final ChannelItem item;

    public ChannelKeyListener(ChannelViewHolder channelViewHolder, int position, ChannelAdapter channelAdapter, ChannelItem channelItem, int mode) {
        this.mode = mode;
        this.holder = channelViewHolder;
        this.position = position;
        this.adapter = channelAdapter;
        this.item = channelItem;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        ChannelViewHolder channelViewHolder = this.holder;
        ChannelAdapter channelAdapter = this.adapter;
        ChannelItem channelItem = this.item;
        Intrinsics.checkNotNullParameter(channelViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(channelAdapter, "this$1");
        Intrinsics.checkNotNullParameter(channelItem, "$item");
        // Only key-down events (action 0) are handled. Key-up and other actions return false, so
        // callbacks fire on the press, not the release.
        if (keyEvent.getAction() == 0) {
            switch (mode) {
                case 0:
                    // Key codes follow Android's KeyEvent constants: 4 back, 19 up, 21 left, 22
                    // right, 23 D-pad center, 66 enter, 111 escape, 160 numpad enter.
                    switch (keyCode) {
                        default:
                            return false;
                        case 4:
                            channelAdapter.backKeyListener.invoke();
                            return true;
                        case 19:
                            // Up is consumed only on the row bound at position 0; on other rows
                            // false lets focus move to the row above.
                            if (this.position != 0) return false;
                            channelAdapter.upKeyListener.invoke();
                            return true;
                        case 21:
                            // Left on the row is consumed, so focus cannot leave the row toward
                            // the left.
                            return true;
                        case 22:
                            channelViewHolder.binding.btnLock.requestFocus();
                            return true;
                        case 160:
                        case 23:
                        case 66: {
                            channelViewHolder.binding.root.clearFocus();
                            channelAdapter.selectedChannel = channelItem.getChannel();
                            channelAdapter.itemClickListener.invoke(channelItem);
                            return true;
                        }
                        // Escape has no statements here, so it leaves the inner switch and reaches
                        // the back callback below, acting like back.
                        case 111:
                    }
                    channelAdapter.backKeyListener.invoke();
                    return true;
                case 1:
                    switch (keyCode) {
                        case 4:
                        case 111:
                            channelAdapter.backKeyListener.invoke();
                            return true;
                        case 19:
                            if (this.position != 0) return false;
                            channelAdapter.upKeyListener.invoke();
                            return true;
                        case 21:
                            // Left from the lock button returns focus to the row; right moves on
                            // to the favorite button.
                            channelViewHolder.binding.root.requestFocus();
                            return true;
                        case 22:
                            channelViewHolder.binding.btnFavorite.requestFocus();
                            return true;
                        case 23:
                        case 66:
                        case 160: {
                            // Falls back to the bound position when the holder is detached
                            int adapterPosition = channelViewHolder.getAdapterPosition();
                            Integer validPosition = adapterPosition == -1 ? null : adapterPosition;
                            int togglePosition = validPosition != null ? validPosition.intValue() : this.position;
                            channelAdapter.selectedChannel = channelItem.getChannel();
                            channelAdapter.lockToggleListener.invoke(channelItem, (Integer) togglePosition);
                            channelViewHolder.updateButtonLabels(channelItem);
                            // Posted so the focus request runs after the toggle and the label
                            // refresh.
                            channelViewHolder.binding.root.post(new FocusRequestRunnable(channelViewHolder, 0));
                            return true;
                        }
                        default:
                            return false;
                    }
                default:
                    switch (keyCode) {
                        case 4:
                        case 111:
                            channelAdapter.backKeyListener.invoke();
                            return true;
                        case 19:
                            if (this.position != 0) return false;
                            channelAdapter.upKeyListener.invoke();
                            return true;
                        case 21:
                            channelViewHolder.binding.btnLock.requestFocus();
                            return true;
                        case 22:
                            // Right on the favorite button, the last view in the row, records the
                            // selection and calls favoriteKeyListener instead of moving focus.
                            channelAdapter.selectedChannel = channelItem.getChannel();
                            channelAdapter.favoriteKeyListener.invoke();
                            return true;
                        case 23:
                        case 66:
                        case 160: {
                            // Falls back to the bound position when the holder is detached
                            int adapterPosition = channelViewHolder.getAdapterPosition();
                            Integer validPosition = adapterPosition == -1 ? null : adapterPosition;
                            int togglePosition = validPosition != null ? validPosition.intValue() : this.position;
                            channelAdapter.selectedChannel = channelItem.getChannel();
                            channelAdapter.favoriteToggleListener.invoke(channelItem, (Integer) togglePosition);
                            channelViewHolder.updateButtonLabels(channelItem);
                            channelViewHolder.binding.root.post(new FocusRequestRunnable(channelViewHolder, 1));
                            return true;
                        }
                        default:
                            return false;
                    }
            }
        }
        return false;
    }

    /**
     * Row variant: the mode is fixed at 0, and position comes last, unlike in the button
     * constructor.
     */
    public ChannelKeyListener(ChannelViewHolder channelViewHolder, ChannelAdapter channelAdapter, ChannelItem channelItem, int position) {
        this.mode = 0;
        this.holder = channelViewHolder;
        this.adapter = channelAdapter;
        this.item = channelItem;
        this.position = position;
    }
}
