/*
 * Handles D-pad and remote keys for one channel row: mode 0 is the row itself, mode 1 its lock
 * button, and any other mode its favorite button. Only key-down events are acted on; releases
 * return false. Left and right move focus along row, lock and favorite, and right on the favorite
 * button hands off to the adapter's favoriteKeyListener. Back and Escape call backKeyListener in
 * every mode, and Up on the first row calls upKeyListener. Confirm keys select the channel or
 * toggle lock or favorite through the adapter's callbacks.
 */
package app.sidepanel;

import app.player.sidepanel.ChannelAdapter;

import kotlin.jvm.functions.Function0;

import android.view.KeyEvent;
import android.view.View;

import com.example.iptvapp.vertical.data.ChannelItem;

public final class ChannelKeyListener implements View.OnKeyListener {
    public final int mode;
    public final ChannelViewHolder holder;
    public final int position;
    public final ChannelAdapter adapter;
    public final ChannelItem item;

    public ChannelKeyListener(ChannelViewHolder holder, int position, ChannelAdapter adapter, ChannelItem item, int mode) {

        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // The row root uses mode 0; the four-argument constructor below also sets mode 0.
        switch (this.mode) {
            case 0: {
                return onRootKey(position, adapter, item, holder, keyCode, event);
            }
            case 1: {
                return onLockKey(holder, adapter, item, position, keyCode, event);
            }
            default: {
                return onFavoriteKey(holder, adapter, item, position, keyCode, event);
            }
        }
    }

    // teclas sobre la fila del canal: seleccionar, ir al boton de bloqueo, volver o subir.
    private static final boolean onRootKey(
        int position,
        ChannelAdapter adapter,
        ChannelItem item,
        ChannelViewHolder holder,
        int keyCode,
        KeyEvent event
    ) {
        boolean handled;
        // Action 0 is KeyEvent.ACTION_DOWN, so a single press selects or toggles once instead of
        // again on release.
        if (event.getAction() != 0) {
            handled = false;
        } else {
            Function0 callback;
            switch (keyCode) {
                // Key codes follow KeyEvent: 4 BACK, 19 DPAD_UP, 21 DPAD_LEFT, 22 DPAD_RIGHT, 23
                // DPAD_CENTER, 66 ENTER, 160 NUMPAD_ENTER, 111 ESCAPE.
                case 4:
                    callback = adapter.backKeyListener;
                    callback.invoke();
                    return true;
                case 19:
                    // Up is claimed only on the first row, position 0, where upKeyListener runs;
                    // on other rows false lets the normal focus search move to the row above. The
                    // position checked here is the bind-time value, not the live adapter position.
                    if (position != 0) {
                        handled = false;
                    } else {
                        callback = adapter.upKeyListener;
                        callback.invoke();
                        handled = true;
                    }
                    return handled;
                case 21:
                    // Left is consumed with no action, so focus cannot move left off the row.
                    handled = true;
                    break;
                case 22:
                    holder.binding.btnLock.requestFocus();
                    handled = true;
                    break;
                case 23:
                case 66:
                case 160:
                    // Focus is cleared before selecting, and selectedChannel is set before
                    // itemClickListener runs, so the adapter already holds the chosen channel when
                    // the callback fires.
                    holder.binding.root.clearFocus();
                    adapter.selectedChannel = item.getChannel();
                    adapter.itemClickListener.invoke(item);
                    handled = true;
                    break;
                case 111:
                    callback = adapter.backKeyListener;
                    callback.invoke();
                    handled = true;
                    break;
                default:
                    handled = false;
            }
        }

        return handled;
    }

    // teclas sobre el boton de bloqueo.
    private static final boolean onLockKey(ChannelViewHolder holder, ChannelAdapter adapter, ChannelItem item, int position, int keyCode, KeyEvent event) {
        boolean handled;
        if (event.getAction() != 0) {
            handled = false;
        } else {
            Function0 callback;
            switch (keyCode) {
                case 4:
                    callback = adapter.backKeyListener;
                    callback.invoke();
                    return true;
                case 19:
                    if (position != 0) {
                        handled = false;
                    } else {
                        callback = adapter.upKeyListener;
                        callback.invoke();
                        handled = true;
                    }
                    return handled;
                case 21:
                    // Left from the lock button goes back to the row root; right moves on to the
                    // favorite button.
                    holder.binding.root.requestFocus();
                    handled = true;
                    break;
                case 22:
                    holder.binding.btnFavorite.requestFocus();
                    handled = true;
                    break;
                case 23:
                case 66:
                case 160:
                    // Same toggle path as the lock click in ChannelClickListener: the live adapter
                    // position, or the bind-time position when it is -1. The labels are then
                    // refreshed and focus is posted back to the row.
                    Integer adapterPosition = holder.getBindingAdapterPosition();
                    adapterPosition = adapterPosition == -1 ? null : adapterPosition;
                    int targetPosition = adapterPosition != null ? adapterPosition : position;
                    adapter.selectedChannel = item.getChannel();
                    adapter.lockToggleListener.invoke(item, targetPosition);
                    holder.updateFavoriteLockLabels(item);
                    holder.binding.root.post(new RootFocusRunnable(holder, 1));
                    handled = true;
                    break;
                case 111:
                    callback = adapter.backKeyListener;
                    callback.invoke();
                    handled = true;
                    break;
                default:
                    handled = false;
            }
        }

        return handled;
    }

    // teclas sobre el boton de favorito.
    private static final boolean onFavoriteKey(ChannelViewHolder holder, ChannelAdapter adapter, ChannelItem item, int position, int keyCode, KeyEvent event) {
        boolean handled;
        if (event.getAction() != 0) {
            handled = false;
        } else {
            Function0 callback;
            switch (keyCode) {
                case 4:
                    callback = adapter.backKeyListener;
                    callback.invoke();
                    return true;
                case 19:
                    if (position != 0) {
                        handled = false;
                    } else {
                        callback = adapter.upKeyListener;
                        callback.invoke();
                        handled = true;
                    }
                    return handled;
                case 21:
                    // Left returns to the lock button; right, at the end of the row, sets the
                    // selected channel and invokes favoriteKeyListener instead of moving focus.
                    holder.binding.btnLock.requestFocus();
                    handled = true;
                    break;
                case 22:
                    adapter.selectedChannel = item.getChannel();
                    callback = adapter.favoriteKeyListener;
                    callback.invoke();
                    handled = true;
                    break;
                case 23:
                case 66:
                case 160:
                    // Favorite toggle, mirroring onFavoriteClick: resolve the position, update
                    // selectedChannel, call favoriteToggleListener with the item, refresh the star
                    // label and return focus to the row.
                    Integer adapterPosition = holder.getBindingAdapterPosition();
                    adapterPosition = adapterPosition == -1 ? null : adapterPosition;
                    int targetPosition = adapterPosition != null ? adapterPosition : position;
                    adapter.selectedChannel = item.getChannel();
                    adapter.favoriteToggleListener.invoke(item, targetPosition);
                    holder.updateFavoriteLockLabels(item);
                    holder.binding.root.post(new RootFocusRunnable(holder, 3));
                    handled = true;
                    break;
                case 111:
                    callback = adapter.backKeyListener;
                    callback.invoke();
                    handled = true;
                    break;
                default:
                    handled = false;
            }
        }

        return handled;
    }

    /**
     * Builds a row-root listener with mode 0; its arguments come in a different order from the
     * five-argument constructor.
     */
    public ChannelKeyListener(ChannelViewHolder holder, ChannelAdapter adapter, ChannelItem item, int position) {
        this.mode = 0;
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

}
