/*
 * Dialog button handler that reads a PIN from an input field and acts on it according to the
 * action code fixed at construction. It either sets a new PIN and blocks the channel, switches to
 * the channel after a correct PIN, or removes the channel from the blocked set after a correct
 * PIN. Each branch trims the typed text first and treats missing text as an empty PIN. Successful
 * changes re-filter the side panel, if there is one, and show a status message through the
 * activity's overlay.
 */
package app.handlers;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

import java.util.LinkedHashSet;
import java.util.Set;

import app.sidepanel.SidePanelView;

import kotlin.text.StringsKt;

public final class PinDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 creates a PIN and blocks, 1 verifies and switches to the
     * channel, and any other value verifies and unblocks.
     */
    public final int action;
    public final ChannelItem channel;
    public final EditText input;
    public final PlayerActivity activity;

    public PinDialogListener(EditText editText, PlayerActivity playerActivity, ChannelItem channelItem, int action) {
        this.action = action;
        this.input = editText;
        this.activity = playerActivity;
        this.channel = channelItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String value;
        String trimmed;
        switch (this.action) {
            case 0: {
                EditText editText = this.input;
                PlayerActivity playerActivity = this.activity;
                ChannelItem channelItem = this.channel;
                Editable text = editText.getText();
                // A null Editable or string yields null here, and the next step turns that into an
                // empty string, so a missing text reaches the PIN check as "".
                if (text == null || (value = text.toString()) == null) {
                    trimmed = null;
                } else {
                    trimmed = StringsKt.trim(value).toString();
                }
                String pin = trimmed != null ? trimmed : "";
                // New PINs shorter than four characters, such as the three-character "123", are
                // rejected with a long toast and nothing is stored; only the length is checked,
                // not whether the characters are digits.
                if (pin.length() < 4) {
                    Toast.makeText(playerActivity, "El PIN debe tener al menos 4 digitos", 1).show();
                    break;
                }
                // The PIN is stored before the channel is blocked, so the verify branches have a
                // PIN to check against when unblocking or opening it later.
                playerActivity.parentalControlManager.setParentalPin(pin);
                playerActivity.parentalControlManager.blockChannel(channelItem.getChannel());
                // The panel may be null, in which case only the status text and overlay are
                // updated.
                SidePanelView sidePanelView = playerActivity.channelPanel;
                if (sidePanelView != null) {
                    sidePanelView.applyFilters();
                    sidePanelView.scrollToSelectedChannel();
                }
                playerActivity.binding.tvPlayerStatus.setVisibility(0);
                playerActivity.binding.tvPlayerStatus.setText("PIN creado y canal bloqueado");
                playerActivity.showOverlay();
                break;
            }
            case 1: {
                EditText editText2 = this.input;
                PlayerActivity playerActivity2 = this.activity;
                ChannelItem channelItem2 = this.channel;
                Editable text2 = editText2.getText();
                if (text2 == null || (value = text2.toString()) == null) {
                    trimmed = null;
                } else {
                    trimmed = StringsKt.trim(value).toString();
                }
                String pin2 = trimmed != null ? trimmed : "";
                // A correct PIN switches playback to the chosen channel; a wrong one only shows a
                // toast and leaves playback as it is.
                if (playerActivity2.parentalControlManager.verifyPin(pin2)) {
                    playerActivity2.switchToChannel(channelItem2);
                } else {
                    Toast.makeText(playerActivity2, "PIN incorrecto", 1).show();
                }
                break;
            }
            default: {
                EditText editText3 = this.input;
                PlayerActivity playerActivity3 = this.activity;
                ChannelItem channelItem3 = this.channel;
                Editable text3 = editText3.getText();
                if (text3 == null || (value = text3.toString()) == null) {
                    trimmed = null;
                } else {
                    trimmed = StringsKt.trim(value).toString();
                }
                String pin3 = trimmed != null ? trimmed : "";
                if (!playerActivity3.parentalControlManager.verifyPin(pin3)) {
                    Toast.makeText(playerActivity3, "PIN incorrecto", 1).show();
                    break;
                }
                ChannelPreferences channelPreferences = playerActivity3.parentalControlManager;
                String channelCode = channelItem3.getChannel();
                // The channel code is trimmed before lookup, so surrounding spaces do not prevent
                // a match; a blank code skips the removal but still reaches the panel refresh and
                // status text below.
                String trimmedCode = StringsKt.trim(channelCode).toString();
                // Remove the channel from the stored set of blocked channels
                if (!StringsKt.isBlank(trimmedCode)) {
                    Set<String> blockedChannels = channelPreferences.getBlockedChannels();
                    // The stored set is copied into a new LinkedHashSet, and the write happens
                    // only if the code was present, so unblocking a channel that is not blocked
                    // writes nothing; apply() commits asynchronously.
                    LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(blockedChannels);
                    if (linkedHashSet.remove(trimmedCode)) {
                        channelPreferences.prefs.edit().putStringSet("blocked_channels", linkedHashSet).apply();
                    }
                }
                SidePanelView sidePanelView2 = playerActivity3.channelPanel;
                if (sidePanelView2 != null) {
                    sidePanelView2.applyFilters();
                    sidePanelView2.scrollToSelectedChannel();
                }
                playerActivity3.binding.tvPlayerStatus.setVisibility(0);
                playerActivity3.binding.tvPlayerStatus.setText("Canal desbloqueado");
                playerActivity3.showOverlay();
                break;
            }
        }
    }
}
