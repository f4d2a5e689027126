/*
 * Deferred focus step run after a list has been scrolled: it looks up the row at the stored
 * adapter position and focuses it, falling back to focusing the whole list. Kind 0 targets the
 * channel list; every other kind targets the category list.
 */
package app.sidepanel;

import android.view.View;

import com.example.iptvapp.databinding.ViewPlayerSidePanelVBinding;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class FocusRequest implements Runnable {
	public final int position;
	public final int kind;
	public final SidePanelView panel;

	public FocusRequest(SidePanelView panel, int position, int kind) {
		this.kind = kind;
		this.panel = panel;
		this.position = position;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				ViewPlayerSidePanelVBinding binding = panel.binding;
				// The lookup yields null when no row view is laid out for that position, for
				// example when the scroll has not finished or the list is empty. In that case
				// focus goes to the RecyclerView itself, so D-pad input still lands in the list.
				RecyclerView.ViewHolder holder = binding.recyclerChannels.findViewHolderForAdapterPosition(position);
				View v = holder != null ? holder.itemView : null;
				if (v != null) {
					v.requestFocus();
				} else {
					binding.recyclerChannels.requestFocus();
				}
				break;
			}
			case 1: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				ViewPlayerSidePanelVBinding binding = panel.binding;
				RecyclerView.ViewHolder holder = binding.recyclerCategories.findViewHolderForAdapterPosition(position);
				View v = holder != null ? holder.itemView : null;
				if (v != null) {
					v.requestFocus();
				} else {
					binding.recyclerCategories.requestFocus();
				}
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				ViewPlayerSidePanelVBinding binding = panel.binding;
				RecyclerView.ViewHolder holder = binding.recyclerCategories.findViewHolderForAdapterPosition(position);
				View v = holder != null ? holder.itemView : null;
				if (v != null) {
					v.requestFocus();
				} else {
					binding.recyclerCategories.requestFocus();
				}
				break;
			}
		}
	}
}
