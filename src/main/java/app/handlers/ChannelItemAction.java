/*
 * Handles three actions on a channel item in the player's channel list, chosen by the type fixed
 * at construction: 0 opens the channel, 1 toggles it as a favorite, and any other value runs the
 * parental block flow. Each branch requires a non-null item and reads the activity's preference
 * managers directly, throwing if one has not been set yet. The parental flow has three outcomes: a
 * blocked channel asks for the PIN, an unblocked channel with no PIN yet asks to create one, and
 * only when a PIN exists is the channel blocked at once.
 */
package app.handlers;

import android.widget.EditText;

import app.sidepanel.SidePanelView;
import com.example.iptvapp.databinding.ActivityPlayerVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.data.ChannelItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;

public final class ChannelItemAction extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the parental flow.
     */
    public final int type;
    public final PlayerActivity activity;

    public ChannelItemAction(PlayerActivity playerActivity, int type) {
        // Arity 1 matches Function1, which takes the clicked item as its single argument.
        super(1);
        this.type = type;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ChannelItem channelItem = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(channelItem, "item");
                this.activity.requestChannel(channelItem);
                break;
            case 1:
                ChannelItem channelItem2 = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(channelItem2, "item");
                PlayerActivity playerActivity = this.activity;
                ChannelPreferences channelPreferences = playerActivity.favoritesManager;
                if (channelPreferences != null) {
                    channelPreferences.toggleFavorite(channelItem2.getChannel());
                    // The favorite button is refreshed for the activity's current channelCode, not
                    // for the toggled item, so toggling a different row still leaves the button
                    // showing the playing channel's state.
                    playerActivity.updateFavoriteButton(playerActivity.channelCode);
                    SidePanelView sidePanelView = playerActivity.channelPanel;
                    if (sidePanelView != null) {
                        // The panel is refreshed only when it exists; a null panel skips both the
                        // filter pass and the scroll back to the selected channel.
                        sidePanelView.applyFilters();
                        sidePanelView.scrollToSelectedChannel();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
                break;
            default:
                ChannelItem channelItem3 = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(channelItem3, "item");
                PlayerActivity playerActivity2 = this.activity;
                ChannelPreferences channelPreferences2 = playerActivity2.parentalControlManager;
                if (channelPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                } else if (channelPreferences2.isChannelBlocked(channelItem3.getChannel())) {
                    EditText editText = new EditText(playerActivity2);
                    editText.setHint("Ingrese PIN");
                    editText.setInputType(18);
                    editText.setPadding(40, 30, 40, 30);
                    AlertDialog.Builder builder = new AlertDialog.Builder(playerActivity2);
                    builder.setTitle("Desbloquear canal");
                    builder.setMessage("Ingrese el PIN para desbloquear este canal.");
                    builder.setView(editText);
                    builder.setPositiveButton("Aceptar", new PinDialogListener(editText, playerActivity2, channelItem3, 2));
                    // Cancel has no listener, so dismissing the dialog leaves the channel's state
                    // unchanged.
                    builder.setNegativeButton("Cancelar", null);
                    builder.show();
                } else {
                    ChannelPreferences channelPreferences3 = playerActivity2.parentalControlManager;
                    if (channelPreferences3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                        throw null;
                    } else if (!channelPreferences3.hasParentalPin()) {
                        EditText editText2 = new EditText(playerActivity2);
                        editText2.setHint("Crea PIN de 4 digitos");
                        editText2.setInputType(18);
                        editText2.setPadding(40, 30, 40, 30);
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(playerActivity2);
                        builder2.setTitle("Crear PIN parental");
                        builder2.setMessage("Este PIN se usara para todos los canales bloqueados.");
                        builder2.setView(editText2);
                        builder2.setPositiveButton("Guardar", new PinDialogListener(editText2, playerActivity2, channelItem3, 0));
                        builder2.setNegativeButton("Cancelar", null);
                        builder2.show();
                    } else {
                        ChannelPreferences channelPreferences4 = playerActivity2.parentalControlManager;
                        if (channelPreferences4 != null) {
                            // Reached only when the channel is unblocked and a PIN already exists,
                            // so the block takes effect without asking for the PIN.
                            channelPreferences4.blockChannel(channelItem3.getChannel());
                            SidePanelView sidePanelView2 = playerActivity2.channelPanel;
                            if (sidePanelView2 != null) {
                                sidePanelView2.applyFilters();
                                sidePanelView2.scrollToSelectedChannel();
                            }
                            ActivityPlayerVBinding activityPlayerVBinding = playerActivity2.binding;
                            if (activityPlayerVBinding != null) {
                                // Shows the status label with the block message before calling
                                // showOverlay; an unset binding throws here.
                                activityPlayerVBinding.tvPlayerStatus.setVisibility(0);
                                ActivityPlayerVBinding activityPlayerVBinding2 = playerActivity2.binding;
                                if (activityPlayerVBinding2 != null) {
                                    activityPlayerVBinding2.tvPlayerStatus.setText("Canal bloqueado");
                                    playerActivity2.showOverlay();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                            throw null;
                        }
                    }
                }
                break;
        }
        // Returned on every path that does not throw.
        return Unit.INSTANCE;
    }
}
