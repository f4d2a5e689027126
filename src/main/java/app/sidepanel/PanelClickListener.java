/*
 * Click handler for the side panel buttons: kind 0 toggles the favorites-only filter, and any
 * other kind runs the panel's back handler.
 */
package app.sidepanel;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PanelClickListener implements View.OnClickListener {
	public final int kind;
	public final SidePanelView panel;

	public PanelClickListener(SidePanelView panel, int kind) {
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				// The flag is flipped before filtering so that applyFilters and the scroll both
				// use the new mode.
				panel.onlyFavorites = !panel.onlyFavorites;
				panel.updateFavoriteButton();
				panel.applyFilters();
				panel.scrollToSelectedChannel();
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				panel.backHandler.invoke();
				break;
			}
		}
	}
}
