package app.sidepanel;

import android.view.View;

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
				U1.h_2.e(panel, "this$0");
				// Same favorites sequence and order as the confirm-key path in PanelKeyListener
				// kind 1.
				panel.onlyFavorites = !panel.onlyFavorites;
				panel.updateFavoriteButton();
				panel.applyFilters();
				panel.scrollToSelectedChannel();
				break;
			}
			default: {
				U1.h_2.e(panel, "this$0");
				panel.backHandler.b();
				break;
			}
		}
	}
}
