/*
 * Debounces search-box edits for two panel types, chosen by mode: mode 0 treats the panel as
 * ChannelSidePanel and any other mode as SidePanelView. Only afterTextChanged does work, and both
 * callbacks before it return without acting. Each edit cancels the panel's previous delayed task
 * and posts a fresh one on the panel's handler, so only a pause in typing lets a task run.
 */
package app.player.sidepanel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;

import app.sidepanel.PanelDeferredAction;
import app.sidepanel.SidePanelView;

public final class SearchDebounceWatcher implements TextWatcher {
    public final int mode;
    public final FrameLayout panel;

    public SearchDebounceWatcher(FrameLayout frameLayout, int i) {
        this.mode = i;
        this.panel = frameLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    // Restarts a 280 ms delay after every edit before the panel reacts to the search text
    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                ChannelSidePanel channelSidePanel = (ChannelSidePanel) this.panel;
                // Removing the previous task first means only the last edit in a burst runs.
                // Example: typing "abc" at 0, 100 and 200 ms leaves one task, which runs at 480
                // ms.
                Runnable runnable = channelSidePanel.pendingFilter;
                if (runnable != null) {
                    channelSidePanel.handler.removeCallbacks(runnable);
                }
                PanelTask panelTask = new PanelTask(channelSidePanel, 4);
                // The task is stored on the panel so the next edit, or onDetachedFromWindow, can
                // cancel it.
                channelSidePanel.pendingFilter = panelTask;
                channelSidePanel.handler.postDelayed(panelTask, 280L);
                return;
            default:
                // Same pattern on SidePanelView, using its mainHandler and pendingFocusRunnable
                // with PanelDeferredAction mode 4.
                SidePanelView sidePanelView = (SidePanelView) this.panel;
                Runnable pendingRunnable = sidePanelView.pendingFocusRunnable;
                if (pendingRunnable != null) {
                    sidePanelView.mainHandler.removeCallbacks(pendingRunnable);
                }
                PanelDeferredAction panelDeferredAction = new PanelDeferredAction(sidePanelView, 4);
                sidePanelView.pendingFocusRunnable = panelDeferredAction;
                sidePanelView.mainHandler.postDelayed(panelDeferredAction, 280L);
                return;
        }
    }
}
