package app.sidepanel;

import android.view.KeyEvent;
import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PanelKeyListener implements View.OnKeyListener {
	public final int kind;
	public final SidePanelView panel;

	public PanelKeyListener(SidePanelView panel, int kind) {
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final boolean onKey(View view, int key, KeyEvent event) {
		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				// Only ACTION_DOWN is acted on, so each press runs once; returning false for
				// ACTION_UP leaves the release to default handling.
				if (event.getAction() != KeyEvent.ACTION_DOWN) return false;						// Ignore non-key-down events

				// Back and Escape always close the panel, whatever view holds focus.
				if (key != KeyEvent.KEYCODE_BACK && key != KeyEvent.KEYCODE_ESCAPE) {				// Not back or escape
					View target;																	// Target view to focus
					switch (key) {
						case KeyEvent.KEYCODE_DPAD_UP:												// D-pad up
							target = panel.binding.etSearch;										// Focus the search field
							break;

						case KeyEvent.KEYCODE_DPAD_DOWN:											// D-pad down
							panel.scrollCategoriesToSelected();										// Scroll to currently selected category
							// Returning true consumes the key, so default focus search does not
							// also move focus down.
							return true;															// Event handled

						case KeyEvent.KEYCODE_DPAD_LEFT:											// D-pad left
							panel.scrollToSelectedChannel();										// Scroll to currently selected channel
							return true;															// Event handled

						case KeyEvent.KEYCODE_DPAD_RIGHT:											// D-pad right
							target = panel.binding.btnOnlyFavorites;								// Focus the favorites toggle button
							break;

						default:
							// Other keys return false, so default handling such as typing still
							// happens.
							return false;															// Unhandled key
					}

					target.requestFocus();															// Focus the chosen view
					return true;																	// Event handled
				} else {
					panel.backHandler.invoke();															// Execute back/escape callback
					return true;																	// Event handled
				}
			}
			case 1: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				if (event.getAction() != KeyEvent.ACTION_DOWN) return false;						// Ignore non-key-down events

				if (key != KeyEvent.KEYCODE_BACK && key != KeyEvent.KEYCODE_ESCAPE) {				// Not back or escape
					// Confirm keys repeat the PanelClickListener kind 0 sequence; keep the two in
					// step.
					if (key != KeyEvent.KEYCODE_ENTER && key != KeyEvent.KEYCODE_NUMPAD_ENTER && key != KeyEvent.KEYCODE_DPAD_CENTER) {  // Not confirm keys
						View target;																// Target view to focus

						switch (key) {
							case KeyEvent.KEYCODE_DPAD_UP: 											// D-pad up
							case KeyEvent.KEYCODE_DPAD_LEFT:  										// D-pad left
								target = panel.binding.etSearch;									// Focus the search field
								break;

							case KeyEvent.KEYCODE_DPAD_RIGHT: 										// D-pad right
								target = panel.binding.btnClosePanel;								// Focus the close button
								break;

							case KeyEvent.KEYCODE_DPAD_DOWN:										// D-pad down
								panel.scrollCategoriesToSelected();									// Scroll to currently selected category
								return true;														// Event handled

							default:
								return false;														// Unhandled key
						}

						target.requestFocus();														// Focus the chosen view
						return true;																// Event handled
					} else {
						// Order matters: flip the flag, redraw the button, refilter, then scroll,
						// so the scroll searches the list just filtered.
						panel.onlyFavorites = !panel.onlyFavorites;									// Toggle favorites filter
						panel.updateFavoriteButton();												// Subcall: refresh toolbar/favorite button UI
						panel.applyFilters();														// Subcall: recompute filtered categories/channels
						panel.scrollToSelectedChannel();											// Subcall: scroll the channel list to selected position
						return true;																// Event handled
					}
				} else {
					panel.backHandler.invoke();															// Execute back/escape callback
					return true;																	// Event handled
				}
			}
			default: {
				Intrinsics.checkNotNullParameter(panel, "this$0");
				if (event.getAction() != KeyEvent.ACTION_DOWN) return false;						// Ignore non-key-down events
				Function0 backHandler = panel.backHandler;												// Closes the panel

				// Here confirm keys are grouped with Back and Escape, so Enter and D-pad center
				// also close the panel.
				if (key != KeyEvent.KEYCODE_BACK && key != KeyEvent.KEYCODE_ESCAPE										// Not back/escape
						&& key != KeyEvent.KEYCODE_ENTER && key != KeyEvent.KEYCODE_NUMPAD_ENTER && key != KeyEvent.KEYCODE_DPAD_CENTER) {	// Not confirm keys
					View target;																	// Target view to focus

					switch (key) {
						case KeyEvent.KEYCODE_DPAD_LEFT: 											// D-pad left
							target = panel.binding.btnOnlyFavorites;
							break;

						case KeyEvent.KEYCODE_DPAD_UP: 												// D-pad up
							target = panel.binding.etSearch;
							break;

						// Right is consumed so focus cannot move right out of this view.
						case KeyEvent.KEYCODE_DPAD_RIGHT: 											// D-pad right: nothing further, consume
							return true;

						case KeyEvent.KEYCODE_DPAD_DOWN:											// D-pad down
							panel.scrollCategoriesToSelected();										// Scroll to currently selected category
							return true;															// Event handled

						default:
							return false;															// Unhandled key
					}

					target.requestFocus();															// Focus the chosen view
					return true;																	// Event handled
				} else {
					backHandler.invoke();																// Execute back/escape/confirm callback
					return true;																	// Event handled
				}
			}
		}
	}
}
