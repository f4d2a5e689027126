/*
 * Drives three parental-control dialogs in the horizontal PlayerActivity, chosen by caseId. Case 0
 * unblocks the item once the PIN matches, and case 1 switches to the item once the PIN matches.
 * Any other case stores a new PIN and blocks the item, with no PIN check, only a minimum length.
 * The unblock and create paths write SharedPreferences through the prefs field of
 * parentalControlManager, then refresh the optional side panel and show a status overlay.
 */
package app.callbacks;

/**
 * PIN dialog actions for the horizontal player. Each case reads the EditText, passes the text
 * through trim and treats a null result as an empty string.
 */
public final class PlayerPinDialogListener implements android.content.DialogInterface.OnClickListener {
    // 0 unblocks the channel, 1 switches to it, otherwise creates a PIN and blocks it
    public final int caseId;
    public final android.widget.EditText input;
    public final com.example.iptvapp.horizontal.PlayerActivity activity;
    /**
     * The channel the dialog was opened for; it is unblocked, switched to or blocked depending on
     * the case.
     */
    public final com.example.iptvapp.horizontal.data.ChannelItem item;

    public PlayerPinDialogListener(android.widget.EditText editText, com.example.iptvapp.horizontal.PlayerActivity playerActivity, com.example.iptvapp.horizontal.data.ChannelItem channelItem, int i) {
        this.caseId = i;
        this.input = editText;
        this.activity = playerActivity;
        this.item = channelItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        com.example.iptvapp.horizontal.PlayerActivity playerActivity = this.activity;
        com.example.iptvapp.horizontal.data.ChannelItem channelItem = this.item;
        android.widget.EditText editText = this.input;
        switch (this.caseId) {
            case 0:
                int i3 = com.example.iptvapp.horizontal.PlayerActivity.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelItem, "$item");
                android.text.Editable text = editText.getText();
                java.lang.String string = text != null ? text.toString() : null;
                if (string != null) {
                    string = kotlin.text.StringsKt.trim(string).toString();
                }
                if (string == null) {
                    string = "";
                }
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences = playerActivity.parentalControlManager;
                if (channelPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                // A wrong PIN leaves the block list untouched and only shows a long toast.
                if (!channelPreferences.verifyPin(string)) {
                    android.widget.Toast.makeText(playerActivity, "PIN incorrecto", 1).show();
                    return;
                }
                // parentalControlManager is read a second time, and a null at this point also
                // throws.
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences2 = playerActivity.parentalControlManager;
                if (channelPreferences2 != null) {
                    java.lang.String channel = channelItem.getChannel();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channelCode");
                    // Example: a channel code " 101 " is looked up and removed as "101".
                    java.lang.String channelCode = kotlin.text.StringsKt.trim(channel).toString();
                    // The channel code returned by trim is the key removed from the set. The set is
                    // left alone when that code is blank.
                    if (!kotlin.text.StringsKt.isBlank(channelCode)) {
                        java.util.Set emptySet = kotlin.collections.EmptySet.INSTANCE;
                        android.content.SharedPreferences prefs = channelPreferences2.prefs;
                        // A missing key yields the empty default, and the null check also covers a
                        // null returned by getStringSet.
                        java.util.Set<java.lang.String> stringSet = prefs.getStringSet("blocked_channels", emptySet);
                        java.util.Set blockedSet = stringSet != null ? stringSet : emptySet;
                        // Android forbids modifying the set that getStringSet returns. The code
                        // copies it into a new LinkedHashSet and writes the copy back instead.
                        java.util.Set updatedSet = new java.util.LinkedHashSet<>(blockedSet);
                        // Preferences are written only when the code was present, so unblocking a
                        // channel that was not blocked makes no write. apply saves asynchronously.
                        if (updatedSet.remove(channelCode)) {
                            prefs.edit().putStringSet("blocked_channels", updatedSet).apply();
                        }
                    }
                    // The side panel may be absent, and its refresh is then skipped. A null
                    // binding, by contrast, throws.
                    app.player.sidepanel.ChannelSidePanel channelSidePanel = playerActivity.channelPanelView;
                    if (channelSidePanel != null) {
                        channelSidePanel.applyFilters();
                        channelSidePanel.scrollToSelectedChannel();
                    }
                    com.example.iptvapp.databinding.ActivityPlayerHBinding activityPlayerHBinding = playerActivity.binding;
                    if (activityPlayerHBinding != null) {
                        // 0 is View.VISIBLE. The status line is shown, then given its text, then
                        // the overlay is displayed.
                        activityPlayerHBinding.tvPlayerStatus.setVisibility(0);
                        com.example.iptvapp.databinding.ActivityPlayerHBinding activityPlayerHBinding2 = playerActivity.binding;
                        if (activityPlayerHBinding2 != null) {
                            activityPlayerHBinding2.tvPlayerStatus.setText("Canal desbloqueado");
                            playerActivity.showOverlay();
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            case 1:
                int i4 = com.example.iptvapp.horizontal.PlayerActivity.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelItem, "$item");
                android.text.Editable text2 = editText.getText();
                java.lang.String string2 = text2 != null ? text2.toString() : null;
                if (string2 != null) {
                    string2 = kotlin.text.StringsKt.trim(string2).toString();
                }
                if (string2 == null) {
                    string2 = "";
                }
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences3 = playerActivity.parentalControlManager;
                if (channelPreferences3 != null) {
                    if (channelPreferences3.verifyPin(string2)) {
                        // Case 1 only switches channels on a match and changes no stored block
                        // state.
                        playerActivity.switchToChannel(channelItem);
                        return;
                    } else {
                        android.widget.Toast.makeText(playerActivity, "PIN incorrecto", 1).show();
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            default:
                int i5 = com.example.iptvapp.horizontal.PlayerActivity.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelItem, "$item");
                android.text.Editable text3 = editText.getText();
                java.lang.String string3 = text3 != null ? text3.toString() : null;
                if (string3 != null) {
                    string3 = kotlin.text.StringsKt.trim(string3).toString();
                }
                if (string3 == null) {
                    string3 = "";
                }
                // Rejects values shorter than four characters, counted on the trim result, before
                // anything is stored.
                if (string3.length() < 4) {
                    // Example: "123" gives length 3 and only shows this toast, while " 1234 "
                    // trims to "1234" and is accepted.
                    android.widget.Toast.makeText(playerActivity, "El PIN debe tener al menos 4 d\u00edgitos", 1).show();
                    return;
                }
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences4 = playerActivity.parentalControlManager;
                if (channelPreferences4 != null) {
                    // The stored value is "v1:" + Base64(salt) + ":" + Base64(SHA-256 of salt then
                    // the UTF-8 PIN). With flag 2 (NO_WRAP), the 16-byte salt encodes to 24
                    // characters and the 32-byte digest to 44, so the whole string has 3 + 24 + 1
                    // + 44 = 72 characters.
                    java.lang.String concat = "v1".concat(":");
                    byte[] bArr = new byte[16];
                    // A fresh random salt on each save means that saving the same PIN twice gives
                    // two different stored strings.
                    new java.security.SecureRandom().nextBytes(bArr);
                    // string3 is already trimmed, so this second trim changes nothing.
                    java.lang.String obj = kotlin.text.StringsKt.trim(string3).toString();
                    java.security.MessageDigest messageDigest;
                    try {
                        // Every Java platform must support SHA-256, so the catch is not expected
                        // to run. If it did, rethrow passes the checked exception on without
                        // wrapping it.
                        messageDigest = java.security.MessageDigest.getInstance("SHA-256");
                    } catch (java.security.NoSuchAlgorithmException e) {
                        throw rethrow(e);
                    }
                    messageDigest.update(bArr);
                    byte[] bytes = obj.getBytes(kotlin.text.Charsets.UTF_8);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    messageDigest.update(bytes);
                    byte[] digest = messageDigest.digest();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                    // putString replaces any earlier parental_pin, so creating a PIN overwrites
                    // the previous one.
                    channelPreferences4.prefs.edit().putString("parental_pin", concat + android.util.Base64.encodeToString(bArr, 2) + ":" + android.util.Base64.encodeToString(digest, 2)).apply();
                    com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences5 = playerActivity.parentalControlManager;
                    if (channelPreferences5 != null) {
                        // The item is blocked only after the new PIN is written, and blocking goes
                        // through blockChannel rather than editing the set here.
                        channelPreferences5.blockChannel(channelItem.getChannel());
                        app.player.sidepanel.ChannelSidePanel channelSidePanel2 = playerActivity.channelPanelView;
                        if (channelSidePanel2 != null) {
                            channelSidePanel2.applyFilters();
                            channelSidePanel2.scrollToSelectedChannel();
                        }
                        com.example.iptvapp.databinding.ActivityPlayerHBinding activityPlayerHBinding3 = playerActivity.binding;
                        if (activityPlayerHBinding3 != null) {
                            activityPlayerHBinding3.tvPlayerStatus.setVisibility(0);
                            com.example.iptvapp.databinding.ActivityPlayerHBinding activityPlayerHBinding4 = playerActivity.binding;
                            if (activityPlayerHBinding4 != null) {
                                activityPlayerHBinding4.tvPlayerStatus.setText("PIN creado y canal bloqueado");
                                playerActivity.showOverlay();
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler accepts throwing a
        // checked exception through it. The RuntimeException return type lets callers write throw
        // rethrow(e) so the code after it counts as unreachable.
        throw (T) thrown;
    }
}
