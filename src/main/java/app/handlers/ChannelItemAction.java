package app.handlers;

import android.widget.EditText;

import app.sidepanel.SidePanelView;
import com.example.iptvapp.databinding.ActivityPlayerVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

/**
 * Item callback whose type picks the action: 0 plays the item, 1 toggles it as a favorite, and any
 * other value toggles its parental lock.
 */
public final class ChannelItemAction extends U1.i implements T1.l_2 {
    public final int type;
    public final PlayerActivity activity;

    public ChannelItemAction(PlayerActivity playerActivity, int type) {
        super(1);
        this.type = type;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ChannelItem channelItem = (ChannelItem) obj;
                U1.h_2.e(channelItem, "item");
                this.activity.playChannel(channelItem);
                break;
            case 1:
                ChannelItem channelItem2 = (ChannelItem) obj;
                U1.h_2.e(channelItem2, "item");
                PlayerActivity playerActivity = this.activity;
                ChannelPreferences channelPreferences = playerActivity.favoritesManager;
                if (channelPreferences != null) {
                    channelPreferences.toggleFavorite(channelItem2.getChannel());
                    // The favorite button is refreshed for the current channelCode, not for the
                    // toggled item, so it keeps showing the playing channel's state.
                    playerActivity.updateFavoriteButton(playerActivity.channelCode);
                    SidePanelView sidePanelView = playerActivity.channelPanel;
                    if (sidePanelView != null) {
                        // The panel is re-filtered after the preference changes, then scrolled
                        // back to the selection, so a favorites filter shows the new state.
                        sidePanelView.applyFilters();
                        sidePanelView.scrollToSelectedChannel();
                    }
                } else {
                    U1.h_2.h("favoritesManager");
                    throw null;
                }
                break;
            default:
                ChannelItem channelItem3 = (ChannelItem) obj;
                U1.h_2.e(channelItem3, "item");
                PlayerActivity playerActivity2 = this.activity;
                // A null parentalControlManager ends with an exception instead of ignoring the
                // click.
                ChannelPreferences channelPreferences2 = playerActivity2.parentalControlManager;
                if (channelPreferences2 == null) {
                    U1.h_2.h("parentalControlManager");
                    throw null;
                } else if (channelPreferences2.isChannelBlocked(channelItem3.getChannel())) {
                    EditText editText = new EditText(playerActivity2);
                    editText.setHint("Ingrese PIN");
                    // Input type 18 is a number field with the password variation, so the typed
                    // digits are masked.
                    editText.setInputType(18);
                    editText.setPadding(40, 30, 40, 30);
                    E0.j_2 builder = new E0.j_2(playerActivity2);
                    h.b_2 params = (h.b_2) builder.b;
                    params.d = "Desbloquear canal";
                    params.f = "Ingrese el PIN para desbloquear este canal.";
                    params.p = editText;
                    builder.i("Aceptar", new PinDialogListener(editText, playerActivity2, channelItem3, 2));
                    builder.h();
                    builder.j();
                } else {
                    ChannelPreferences channelPreferences3 = playerActivity2.parentalControlManager;
                    if (channelPreferences3 == null) {
                        U1.h_2.h("parentalControlManager");
                        throw null;
                    } else if (!channelPreferences3.hasParentalPin()) {
                        EditText editText2 = new EditText(playerActivity2);
                        editText2.setHint("Crea PIN de 4 digitos");
                        editText2.setInputType(18);
                        editText2.setPadding(40, 30, 40, 30);
                        E0.j_2 builder2 = new E0.j_2(playerActivity2);
                        h.b_2 params2 = (h.b_2) builder2.b;
                        params2.d = "Crear PIN parental";
                        params2.f = "Este PIN se usara para todos los canales bloqueados.";
                        params2.p = editText2;
                        // Mode 0 is passed here, while the unblock dialog above passes 2. The
                        // listener gets the item, so it can act on it after the PIN is saved.
                        builder2.i("Guardar", new PinDialogListener(editText2, playerActivity2, channelItem3, 0));
                        builder2.h();
                        builder2.j();
                    } else {
                        ChannelPreferences channelPreferences4 = playerActivity2.parentalControlManager;
                        if (channelPreferences4 != null) {
                            // A PIN already exists, so the channel is blocked at once with no
                            // prompt.
                            channelPreferences4.blockChannel(channelItem3.getChannel());
                            SidePanelView sidePanelView2 = playerActivity2.channelPanel;
                            if (sidePanelView2 != null) {
                                sidePanelView2.applyFilters();
                                sidePanelView2.scrollToSelectedChannel();
                            }
                            ActivityPlayerVBinding activityPlayerVBinding = playerActivity2.binding;
                            if (activityPlayerVBinding != null) {
                                activityPlayerVBinding.tvPlayerStatus.setVisibility(0);
                                ActivityPlayerVBinding activityPlayerVBinding2 = playerActivity2.binding;
                                if (activityPlayerVBinding2 != null) {
                                    activityPlayerVBinding2.tvPlayerStatus.setText("Canal bloqueado");
                                    // The overlay is shown after the status text is set, so "Canal
                                    // bloqueado" is visible with it.
                                    playerActivity2.showOverlay();
                                } else {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                            } else {
                                U1.h_2.h("binding");
                                throw null;
                            }
                        } else {
                            U1.h_2.h("parentalControlManager");
                            throw null;
                        }
                    }
                }
                break;
        }
        return H1.l_2.a;
    }
}
