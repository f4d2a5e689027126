/*
 * A single listener class handles two actions on a channel row. Kind 0 passes the item to the
 * adapter's onPlay callback, and any other kind passes it to onInfo. The adapter and the item are
 * captured when the row is bound. Each bind creates a new listener, so a click reports the item
 * bound to that row at that time.
 */
package app.episodes.ui;

import android.view.View;

import com.example.iptvapp.horizontal.data.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelClickListener implements View.OnClickListener {
    public final int kind;
    public final ChannelAdapter owner;
    public final ChannelItem item;

    public ChannelClickListener(ChannelAdapter adapter, ChannelItem item, int kind2) {
        this.kind = kind2;
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChannelAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ChannelItem item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onPlay.invoke(item);
                break;
            default:
                ChannelAdapter adapter2 = this.owner;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                ChannelItem item2 = this.item;
                Intrinsics.checkNotNullParameter(item2, "$item");
                adapter2.onInfo.invoke(item2);
                break;
        }
    }
}
