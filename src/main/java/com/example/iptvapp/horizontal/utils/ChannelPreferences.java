/*
 * Stores favorites and parental-control data in a SharedPreferences file that the constructor
 * picks from kind. Favorites live in the "fav" string set. Blocked channel codes live in
 * "blocked_channels", trimmed and never blank. The PIN lives in "parental_pin" as a salted hash
 * written by setParentalPin and checked by verifyPin. Every set change copies the stored set,
 * edits the copy and writes it back with apply. Where a method branches on kind, both branches
 * give the same result.
 */
package com.example.iptvapp.horizontal.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0 and 2 keep favorites, kinds 1 and 3 keep the parental control settings.
 */
public final class ChannelPreferences {
    /**
     * Selects the preferences file and, in several methods, a switch branch; kinds other than 1, 2
     * and 3 use the favorites file.
     */
    public final int kind;
    /**
     * Fixed at construction; every read and write of this instance goes to this one file.
     */
    public final SharedPreferences prefs;

    public ChannelPreferences(Context context, int kind) {
        this.kind = kind;
        // Kinds 1 and 3 open "parental_control_prefs" through two different helpers. Kind 2 and
        // every other kind open the plain "favorites" file in private mode.
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                this.prefs = SecureStorageUtils.getEncryptedPrefs(context, "parental_control_prefs");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                this.prefs = context.getSharedPreferences("favorites", 0);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                this.prefs = com.example.iptvapp.vertical.utils.SecureAppHelper.openEncryptedPreferences(context, "parental_control_prefs");
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                this.prefs = context.getSharedPreferences("favorites", 0);
                return;
        }
    }

    /**
     * Codes are trimmed first. Blank codes are ignored.
     */
    public void blockChannel(String channelCode) {
        // Both branches trim, skip blank codes and add to a copy of the stored set; they differ
        // only in whether the set is read directly or through getBlockedChannels.
        switch (this.kind) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(channelCode, "channelCode");
                    String code = StringsKt.trim(channelCode).toString();
                    if (!StringsKt.isBlank(code)) {
                        Set emptySet = EmptySet.INSTANCE;
                        SharedPreferences prefs = this.prefs;
                        Set<String> stringSet = prefs.getStringSet("blocked_channels", emptySet);
                        Set current = stringSet != null ? stringSet : emptySet;
                        // The copy keeps the stored set untouched until the edited one is written.
                        Set updated = new LinkedHashSet<>(current);
                        // Adding a code already present leaves the set unchanged, yet the set is
                        // still written back.
                        updated.add(code);
                        prefs.edit().putStringSet("blocked_channels", updated).apply();
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(channelCode, "channelCode");
                    String code = StringsKt.trim(channelCode).toString();
                    if (!StringsKt.isBlank(code)) {
                        Set current = getBlockedChannels();
                        Set updated = new LinkedHashSet<>(current);
                        updated.add(code);
                        this.prefs.edit().putStringSet("blocked_channels", updated).apply();
                    }
                    return;
                }
        }
    }

    /**
     * A missing or null set falls back to EmptySet.
     */
    public Set getBlockedChannels() {
        Set emptySet = EmptySet.INSTANCE;
        // Android requires that the set returned by getStringSet not be modified, so callers copy
        // it before changing it, as the mutators here do.
        Set<String> stringSet = prefs.getStringSet("blocked_channels", emptySet);
        return stringSet != null ? stringSet : emptySet;
    }

    /**
     * Any stored value counts as a PIN, hashed or plain, unless it is blank.
     */
    public boolean hasParentalPin() {
        String string = prefs.getString("parental_pin", "");
        return !StringsKt.isBlank(string != null ? string : "");
    }

    /**
     * Codes are trimmed as in blockChannel, so stored and queried codes compare alike.
     */
    public boolean isChannelBlocked(String channelCode) {
        switch (this.kind) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(channelCode, "channelCode");
                    // A blank code is never reported as blocked, since no method here stores one.
                    String code = StringsKt.trim(channelCode).toString();
                    boolean blocked;
                    if (StringsKt.isBlank(code)) {
                        blocked = false;
                    } else {
                        Set emptySet = EmptySet.INSTANCE;
                        Set<String> stringSet = prefs.getStringSet("blocked_channels", emptySet);
                        blocked = (stringSet != null ? stringSet : emptySet).contains(code);
                    }
                    return blocked;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(channelCode, "channelCode");
                    String code = StringsKt.trim(channelCode).toString();
                    return StringsKt.isBlank(code) ? false : getBlockedChannels().contains(code);
                }
        }
    }

    public boolean isFavorite(String channelCode) {
        switch (this.kind) {
            case 0:
                {
                    // Unlike the blocked-channel methods, favorites compare the code untrimmed, so
                    // "42" and " 42" are different favorites.
                    Intrinsics.checkNotNullParameter(channelCode, "channelCode");
                    Set emptySet = EmptySet.INSTANCE;
                    Set<String> stringSet = this.prefs.getStringSet("fav", emptySet);
                    return stringSet != null && stringSet.contains(channelCode);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(channelCode, "channelCode");
                    Set emptySet = EmptySet.INSTANCE;
                    Set<String> stringSet = this.prefs.getStringSet("fav", emptySet);
                    return stringSet != null && stringSet.contains(channelCode);
                }
        }
    }

    // Stored as "v1:<salt>:<hash>", the hash being SHA-256 over the salt and the trimmed PIN
    public void setParentalPin(String pin) {
        try {
            // The editor is obtained before hashing, but nothing reaches it until putString.
            SharedPreferences.Editor editor = prefs.edit();
            String[] parts = new String[3];
            parts[0] = "v1";
            // A new random 16-byte salt on each call means setting the same PIN twice stores
            // different strings; verifyPin re-derives the hash with the stored salt.
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            // The PIN is trimmed before hashing, matching the trim in verifyPin, so " 1234 " and
            // "1234" are the same PIN.
            String trimmed = StringsKt.trim(pin).toString();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            byte[] bytes = trimmed.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            digest.update(bytes);
            byte[] hash = digest.digest();
            Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
            // Flag 2 is Base64.NO_WRAP, so neither part contains a line break. The Base64 alphabet
            // has no colon, so splitting on ":" yields exactly three parts.
            parts[1] = Base64.encodeToString(salt, 2);
            parts[2] = Base64.encodeToString(hash, 2);
            // With padding, the 16-byte salt encodes to 24 characters and the 32-byte hash to 44,
            // so the stored string is 72 characters long.
            editor.putString("parental_pin", CollectionsKt.joinToString(CollectionsKt.listOf(parts), ":", "", "", -1, "...", null)).apply();
        } catch (Throwable thrown) {
            // Any failure, including the checked NoSuchAlgorithmException from getInstance,
            // propagates unchanged. Nothing is written, because putString and apply are reached
            // only after hashing succeeds.
            throw rethrow(thrown);
        }
    }

    public void toggleFavorite(String channelCode) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(channelCode, "channelCode");
                    Set emptySet = EmptySet.INSTANCE;
                    SharedPreferences sharedPreferences = this.prefs;
                    Set stringSet = sharedPreferences.getStringSet("fav", emptySet);
                    Set mutable;
                    if (stringSet != null) {
                        mutable = new LinkedHashSet<>(stringSet);
                    } else {
                        mutable = new LinkedHashSet<>();
                    }
                    // Membership flips: with {"a"}, toggling "a" leaves {} and toggling "b" gives
                    // {"a", "b"}. An emptied set is written back rather than removed.
                    if (mutable.contains(channelCode)) {
                        mutable.remove(channelCode);
                    } else {
                        mutable.add(channelCode);
                    }
                    sharedPreferences.edit().putStringSet("fav", mutable).apply();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(channelCode, "channelCode");
                    Set emptySet = EmptySet.INSTANCE;
                    SharedPreferences sharedPreferences = this.prefs;
                    Set stringSet = sharedPreferences.getStringSet("fav", emptySet);
                    Set mutable;
                    if (stringSet != null) {
                        mutable = new LinkedHashSet<>(stringSet);
                    } else {
                        mutable = new LinkedHashSet<>();
                    }
                    if (mutable.contains(channelCode)) {
                        mutable.remove(channelCode);
                    } else {
                        mutable.add(channelCode);
                    }
                    sharedPreferences.edit().putStringSet("fav", mutable).apply();
                    return;
                }
        }
    }

    public void toggleBlockedChannel(String channelCode) {
        Intrinsics.checkNotNullParameter(channelCode, "channelCode");
        // A code that is blank after trimming leaves nothing to toggle, and the file is not
        // written.
        String code = StringsKt.trim(channelCode).toString();
        if (StringsKt.isBlank(code)) {
            return;
        }
        Set current = getBlockedChannels();
        Set updated = new LinkedHashSet<>(current);
        // Same flip as toggleFavorite but on the trimmed code, so toggling " 7 " twice adds and
        // then removes "7".
        if (updated.contains(code)) {
            updated.remove(code);
        } else {
            updated.add(code);
        }
        prefs.edit().putStringSet("blocked_channels", updated).apply();
    }

    /**
     * Removes the code from the blocked set, trimmed as in blockChannel. The set is written back
     * only when the code was present.
     */
    public void unblockChannel(String channelCode) {
        Intrinsics.checkNotNullParameter(channelCode, "channelCode");
        String code = StringsKt.trim(channelCode).toString();
        if (StringsKt.isBlank(code)) {
            return;
        }
        // Set.remove returns false when the code was absent, and that is what skips the write.
        Set updated = new LinkedHashSet<>(getBlockedChannels());
        if (updated.remove(code)) {
            prefs.edit().putStringSet("blocked_channels", updated).apply();
        }
    }

    /**
     * A series is kept in the favorites set under its item code, like any other favorite.
     */
    public void toggleFavoriteSeries(com.example.iptvapp.horizontal.model.SeriesItem series) {
        Intrinsics.checkNotNullParameter(series, "series");
        toggleFavorite(series.getCode());
    }

    // Accepts the salted "v1:" format as well as an older plain-text PIN
    public boolean verifyPin(String pin) {
        switch (kind) {
            case 1:
                {
                    SharedPreferences prefs = this.prefs;
                    String stored = "";
                    String string = prefs.getString("parental_pin", "");
                    if (string != null) {
                        stored = string;
                    }
                    // With no PIN stored, every input fails; hasParentalPin tells that case apart
                    // from a wrong PIN.
                    boolean blank = StringsKt.isBlank(stored);
                    boolean matches = false;
                    if (!blank) {
                        // Values without the "v1:" prefix are compared as stored text against the
                        // trimmed input, e.g. stored "1234" matches input " 1234 ".
                        if (!StringsKt.startsWith(stored, "v1:", false)) {
                            matches = stored.equals(StringsKt.trim(pin).toString());
                        } else {
                            try {
                                List parts = StringsKt.split(stored, new String[]{":"}, false, 0);
                                // A "v1:" value that does not split into exactly three parts
                                // counts as a mismatch, as does undecodable Base64, which the
                                // empty catch turns into false.
                                if (parts.size() == 3) {
                                    byte[] salt = Base64.decode((String) parts.get(1), 2);
                                    byte[] expected = Base64.decode((String) parts.get(2), 2);
                                    String trimmed = StringsKt.trim(pin).toString();
                                    Intrinsics.checkNotNull(salt);
                                    // The stored salt is hashed before the trimmed PIN, the same
                                    // order setParentalPin uses; any other order would never
                                    // match.
                                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                    digest.update(salt);
                                    byte[] bytes = trimmed.getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    digest.update(bytes);
                                    byte[] actual = digest.digest();
                                    Intrinsics.checkNotNullExpressionValue(actual, "digest(...)");
                                    // isEqual compares the full arrays without stopping at the
                                    // first differing byte, and a hash of different length simply
                                    // fails.
                                    matches = MessageDigest.isEqual(expected, actual);
                                }
                            } catch (Exception e) {}
                        }
                    }
                    return matches;
                }
            default:
                {
                    SharedPreferences prefs = this.prefs;
                    String stored = "";
                    String string = prefs.getString("parental_pin", "");
                    if (string != null) {
                        stored = string;
                    }
                    boolean blank = StringsKt.isBlank(stored);
                    boolean matches = false;
                    if (!blank) {
                        // Mirrors the kind 1 branch step for step.
                        if (!StringsKt.startsWith(stored, "v1:", false)) {
                            matches = stored.equals(StringsKt.trim(pin).toString());
                        } else {
                            try {
                                List parts = StringsKt.split(stored, new String[]{":"}, false, 0);
                                if (parts.size() == 3) {
                                    byte[] salt = Base64.decode((String) parts.get(1), 2);
                                    byte[] expected = Base64.decode((String) parts.get(2), 2);
                                    String trimmed = StringsKt.trim(pin).toString();
                                    Intrinsics.checkNotNull(salt);
                                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                    digest.update(salt);
                                    byte[] bytes = trimmed.getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    digest.update(bytes);
                                    byte[] actual = digest.digest();
                                    Intrinsics.checkNotNullExpressionValue(actual, "digest(...)");
                                    matches = MessageDigest.isEqual(expected, actual);
                                }
                            } catch (Exception e) {}
                        }
                    }
                    return matches;
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does no runtime check. The inferred T lets the compiler accept
        // the throw without a declaration, while the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
