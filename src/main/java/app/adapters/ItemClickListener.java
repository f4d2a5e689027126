/*
 * One click listener class serves three row actions of a channel list. The kind chosen at
 * construction picks which callback of the owner adapter receives the bound channel item on click.
 */
package app.adapters;

import android.view.View;

import com.example.iptvapp.vertical.data.ChannelItem;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
	public final int kind;
	public final ChannelAdapter owner;
	public final ChannelItem item;

	public ItemClickListener(ChannelAdapter owner, ChannelItem item, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Kind 0 reports a plain item click, 1 a favorite click, and any other value a lock click.
		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(item, "$item");
				owner.onItemClick.invoke(item);
				break;
			}
			case 1: {
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(item, "$item");
				owner.onFavoriteClick.invoke(item);
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(item, "$item");
				owner.onLockClick.invoke(item);
				break;
			}
		}
	}
}
