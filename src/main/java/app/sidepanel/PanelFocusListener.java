/*
 * Focus listener for the side panel's two toolbar buttons: kind 0 for the favorites filter and any
 * other kind for the close button. Gaining focus sets fixed background and text colors; losing
 * focus restores the themed look through PanelThemeApplier, using the player_live key and the
 * button's own key.
 */
package app.sidepanel;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.example.iptvapp.databinding.ViewPlayerSidePanelVBinding;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import kotlin.jvm.internal.Intrinsics;

public final class PanelFocusListener implements View.OnFocusChangeListener {
	public final int kind;
	public final SidePanelView panel;
	public final Context context;

	/**
	 * The context is kept because restoring the theme needs it on every focus loss.
	 */
	public PanelFocusListener(SidePanelView panel, Context context, int kind) {
		this.kind = kind;
		this.panel = panel;
		this.context = context;
	}

	@Override
	public final void onFocusChange(View view, boolean focused) {
		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				Intrinsics.checkNotNullParameter(context, "$context");
				ViewPlayerSidePanelVBinding binding = panel.binding;
				if (focused) {
					binding.btnOnlyFavorites.setBackgroundColor(-1);
					binding.btnOnlyFavorites.setTextColor(-16777216);
				} else {
					PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
					Button button = binding.btnOnlyFavorites;
					Intrinsics.checkNotNullExpressionValue(button, "btnOnlyFavorites");
					panelThemeApplier.applyButtonFromPanel(context, "player_live", "panel_favorites_filter", button);
					// Runs after the theme is reapplied, so the panel's own favorites button
					// update is applied last and is not overwritten by the theme.
					panel.updateFavoriteButton();
				}
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				Intrinsics.checkNotNullParameter(context, "$context");
				ViewPlayerSidePanelVBinding binding = panel.binding;
				if (focused) {
					binding.btnClosePanel.setBackgroundColor(-1);
					binding.btnClosePanel.setTextColor(-16777216);
				} else {
					PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
					Button button = binding.btnClosePanel;
					Intrinsics.checkNotNullExpressionValue(button, "btnClosePanel");
					panelThemeApplier.applyButtonFromPanel(context,
							"player_live",
							"panel_close", button);
				}
				break;
			}
		}
	}
}
