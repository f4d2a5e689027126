package app.sidepanel;

/**
 * Work posted to run after the current event finishes. Kinds 0 and 2 scroll to the selected
 * channel, 3 runs the back handler, and others reapply filters.
 */
public final class PanelDeferredAction implements Runnable {
	public final int kind;
	public final SidePanelView panel;

	public PanelDeferredAction(SidePanelView panel, int kind) {
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				U1.h_2.e(panel, "this$0");
				panel.scrollToSelectedChannel();
				break;
			}
			case 1: {
				SidePanelView.scrollToSelectedStatic(panel);
				break;
			}
			case 2: {
				U1.h_2.e(panel, "this$0");
				panel.scrollToSelectedChannel();
				break;
			}
			case 3: {
				U1.h_2.e(panel, "this$0");
				panel.backHandler.b();
				break;
			}
			default: {
				U1.h_2.e(panel, "this$0");
				int defaultIndex = SidePanelView.DEFAULT_INDEX;
				panel.applyFilters();
				break;
			}
		}
	}
}
