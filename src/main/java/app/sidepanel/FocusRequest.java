package app.sidepanel;

import android.view.View;

import com.example.iptvapp.databinding.ViewPlayerSidePanelVBinding;

import n0.b0_2;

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
		// Kind 0 targets the channel list; every other kind targets the category list.
		switch (kind) {
			case 0: {
				U1.h_2.e(panel, "this$0");
				ViewPlayerSidePanelVBinding binding = panel.binding;
				b0_2 holder = binding.recyclerChannels.I(position);
				View v = holder != null ? holder.a : null;
				// When no holder comes back for the position, focus falls back to the list itself,
				// so focus still lands inside it.
				if (v != null) {
					v.requestFocus();
				} else {
					binding.recyclerChannels.requestFocus();
				}
				break;
			}
			case 1: {
				U1.h_2.e(panel, "this$0");
				ViewPlayerSidePanelVBinding binding = panel.binding;
				b0_2 holder = binding.recyclerCategories.I(position);
				View v = holder != null ? holder.a : null;
				if (v != null) {
					v.requestFocus();
				} else {
					binding.recyclerCategories.requestFocus();
				}
				break;
			}
			default: {
				U1.h_2.e(panel, "this$0");
				ViewPlayerSidePanelVBinding binding = panel.binding;
				b0_2 holder = binding.recyclerCategories.I(position);
				View v = holder != null ? holder.a : null;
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
