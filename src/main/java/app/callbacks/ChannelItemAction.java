/*
 * Acts on a channel chosen in the player's channel list, as a one-argument Kotlin function that
 * returns Unit. Mode 0 asks the player to play the item. Mode 1 toggles the item in the favourites
 * store, refreshes the favourite button and re-filters the side panel. Any other mode works with
 * the parental-control store: a blocked channel opens a PIN dialog, an unblocked one is blocked at
 * once when a PIN exists, and otherwise a create-PIN dialog is shown. Each dialog hands its input
 * field, the player and the item to a PlayerPinDialogListener set as its positive button.
 */
package app.callbacks;

import android.widget.EditText;

import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.horizontal.PlayerActivity;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import app.player.sidepanel.ChannelSidePanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;

/** Mode 0 plays the channel, mode 1 toggles it as favourite, any other mode locks or unlocks it with the parental PIN. */
public final class ChannelItemAction extends Lambda implements Function1 {
    public final PlayerActivity activity;
    /**
     * The mode is fixed per instance, so one instance performs the same action on every item it
     * receives.
     */
    public final int mode;

    public ChannelItemAction(PlayerActivity activity, int mode) {
        // Arity 1 matches Function1; invoke receives the item as an Object.
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PlayerActivity activity = this.activity;
        int mode = this.mode;
        // The argument must be a ChannelItem: another type fails this cast, and null fails the
        // null check in each branch.
        ChannelItem item = (ChannelItem) obj;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "item");
                int flag = PlayerActivity.INITIAL_FLAG;
                activity.tryPlayChannel(item);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(item, "item");
                ChannelPreferences favorites = activity.favoritesManager;
                if (favorites != null) {
                    favorites.toggleFavorite(item.getChannel());
                    // The button is refreshed for the player's current channel code, not for the
                    // toggled item's channel.
                    activity.updateFavoriteButton(activity.channelCode);
                    ChannelSidePanel panel = activity.channelPanelView;
                    if (panel != null) {
                        // The side panel may be null; when it is present, its filters are
                        // re-applied and the list scrolls back to the selected channel.
                        panel.applyFilters();
                        panel.scrollToSelectedChannel();
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(item, "item");
                ChannelPreferences parental = activity.parentalControlManager;
                if (parental != null) {
                    // A blocked channel is not unblocked directly in this method; that is left to
                    // the listener built with mode 0.
                    if (parental.isChannelBlocked(item.getChannel())) {
                        EditText pinInput = new EditText(activity);
                        pinInput.setHint("Ingrese PIN");
                        pinInput.setInputType(18);
                        pinInput.setPadding(40, 30, 40, 30);
                        AlertDialog.Builder unlockDialog = new AlertDialog.Builder(activity);
                        unlockDialog.setTitle("Desbloquear canal");
                        unlockDialog.setMessage("Ingrese el PIN para desbloquear este canal.");
                        unlockDialog.setView(pinInput);
                        unlockDialog.setPositiveButton("Aceptar", new PlayerPinDialogListener(pinInput, activity, item, 0));
                        // With a null listener, Cancelar only closes the dialog.
                        unlockDialog.setNegativeButton("Cancelar", null);
                        unlockDialog.show();
                        return unit;
                    }
                    ChannelPreferences pinSource = activity.parentalControlManager;
                    if (pinSource != null) {
                        // A missing or null stored PIN is read as the empty string, so it counts
                        // as blank below.
                        String pin = pinSource.prefs.getString("parental_pin", "");
                        // With a PIN already set the channel is locked right away; otherwise a PIN is created first.
                        if (!StringsKt.isBlank(pin != null ? pin : "")) {
                            ChannelPreferences blocker = activity.parentalControlManager;
                            if (blocker != null) {
                                // After blocking, the panel is refreshed as in mode 1, and the
                                // status line shows the locked message before the overlay appears.
                                blocker.blockChannel(item.getChannel());
                                ChannelSidePanel panel = activity.channelPanelView;
                                if (panel != null) {
                                    panel.applyFilters();
                                    panel.scrollToSelectedChannel();
                                }
                                ActivityPlayerHBinding statusBinding = activity.binding;
                                if (statusBinding != null) {
                                    statusBinding.tvPlayerStatus.setVisibility(0);
                                    ActivityPlayerHBinding textBinding = activity.binding;
                                    if (textBinding != null) {
                                        textBinding.tvPlayerStatus.setText("Canal bloqueado");
                                        activity.showOverlay();
                                        return unit;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                        throw null;
                    }
                    // Reached only when the stored PIN is blank. The channel stays unblocked here,
                    // and the item goes to the listener built with mode 2.
                    EditText newPinInput = new EditText(activity);
                    newPinInput.setHint("Crea PIN de 4 dígitos");
                    newPinInput.setInputType(18);
                    newPinInput.setPadding(40, 30, 40, 30);
                    AlertDialog.Builder createDialog = new AlertDialog.Builder(activity);
                    createDialog.setTitle("Crear PIN parental");
                    createDialog.setMessage("Este PIN se usará para todos los canales bloqueados.");
                    createDialog.setView(newPinInput);
                    createDialog.setPositiveButton("Guardar", new PlayerPinDialogListener(newPinInput, activity, item, 2));
                    createDialog.setNegativeButton("Cancelar", null);
                    createDialog.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                // show() does not wait for input, so invoke returns Unit while either dialog is
                // still open.
                return unit;
        }
    }
}
