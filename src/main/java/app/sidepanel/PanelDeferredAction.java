/*
 * Runnable used to defer a panel action with post. Kinds 0 and 2 scroll the channel list to the
 * selected channel, 1 does so through the static helper, 3 runs the back handler, and any other
 * kind reapplies the filters.
 */
package app.sidepanel;

import kotlin.jvm.internal.Intrinsics;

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
				Intrinsics.checkNotNullParameter(panel, "this$0");
				panel.scrollToSelectedChannel();
				break;
			}
			case 1: {
				SidePanelView.scrollToSelectedStatic(panel);
				break;
			}
			case 2: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				panel.scrollToSelectedChannel();
				break;
			}
			case 3: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				panel.backHandler.invoke();
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				int defaultIndex = SidePanelView.DEFAULT_INDEX;
				panel.applyFilters();
				break;
			}
		}
	}
}
