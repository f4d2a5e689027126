/*
 * Keeps an IPTV login session and the last-played channel in encrypted SharedPreferences named
 * "iptv_session", and also copies the channel to last_playback.json in the app's files directory.
 * The constructor picks one of two preference helpers by variant. Every preference read and write
 * then goes through the prefs field. Channel getters fall back to the JSON file when a preference
 * is blank. Writers batch their keys in one editor. The clear methods wipe the preferences, or
 * delete their storage if that throws, and then remove the playback file.
 */
package com.example.iptvapp.horizontal.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import com.example.iptvapp.vertical.utils.LastPlaybackFileData;
import com.example.iptvapp.vertical.utils.SecureAppHelper;

public final class SessionStore {
    // Selects the storage backend: 1 opens the vertical layout's secure prefs, other values the horizontal one's.
    public final int variant;
    public final Context appContext;
    public final android.content.SharedPreferences prefs;
    public final File playbackFile;

    public SessionStore(Context context, int variant) {
        this.variant = variant;
        // The application context is kept instead of the caller's context so the store can outlive
        // an Activity. It is the only context passed to the preference helpers and the files
        // directory.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        if (variant == 1) {
            this.prefs = SecureAppHelper.openEncryptedPreferences(applicationContext, "iptv_session");
        } else {
            this.prefs = SecureStorageUtils.getEncryptedPrefs(applicationContext, "iptv_session");
        }
        // The playback file always lives at getFilesDir()/last_playback.json, whichever variant is
        // chosen. Both variants therefore share the same fallback copy of the last channel.
        this.playbackFile = new File(applicationContext.getFilesDir(), "last_playback.json");
    }

    /**
     * The horizontal layout's store (variant 0).
     */
    public SessionStore(Context context) {
        this(context, 0);
    }

    /**
     * Removes every preference key through apply(), so the write to disk finishes after this
     * returns. Only an exception thrown while clearing switches to the helper-specific cleanup.
     * The playback file is deleted either way, and errors from the delete are ignored.
     */
    public final void clearSession() {
        boolean clearFailed = false;
        try {
            this.prefs.edit().clear().apply();
        } catch (Throwable th) {
            clearFailed = true;
        }
        // If the preferences cannot be cleared, remove their backing storage instead
        if (clearFailed) {
            Context appContext = this.appContext;
            // The fallback picks its helper by comparing variant with 0. The constructor chose its
            // helper by comparing with 1.
            if (this.variant == 0) {
                SecureStorageUtils.deletePrefsFiles(appContext, "iptv_session");
            } else {
                SecureAppHelper.clearPreferences(appContext, "iptv_session");
            }
        }
        File file = this.playbackFile;
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Same steps as clearSession, but commit() writes synchronously, so the cleared state is on
     * disk before the next step runs.
     */
    public final void clearSessionSync() {
        boolean clearFailed = false;
        try {
            this.prefs.edit().clear().commit();
        } catch (Throwable th) {
            clearFailed = true;
        }
        // If the preferences cannot be cleared, remove their backing storage instead
        if (clearFailed) {
            Context appContext = this.appContext;
            if (this.variant == 0) {
                SecureStorageUtils.deletePrefsFiles(appContext, "iptv_session");
            } else {
                SecureAppHelper.clearPreferences(appContext, "iptv_session");
            }
        }
        File file = this.playbackFile;
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Removes only the four last_channel_* keys and leaves the credentials alone. The file is
     * deleted too; otherwise the getters would read the channel back from it.
     */
    public final void clearLastChannel() {
        this.prefs.edit().remove("last_channel_name").remove("last_channel_url").remove("last_channel_code").remove("last_channel_group").apply();
        File file = this.playbackFile;
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Preferences are written first through apply(). The JSON copy is written afterwards with a
     * saved_at timestamp in epoch milliseconds. If building or writing the JSON throws, the
     * preference values still stand and the error is swallowed.
     */
    public final void saveLastChannel(String channelName, String channelUrl, String channelCode, String channelGroup) {
        this.prefs.edit().putString("last_channel_name", channelName).putString("last_channel_url", channelUrl).putString("last_channel_code", channelCode).putString("last_channel_group", channelGroup).apply();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("channel_name", channelName);
            jSONObject.put("channel_url", channelUrl);
            jSONObject.put("channel_code", channelCode);
            jSONObject.put("channel_group", channelGroup);
            jSONObject.put("saved_at", System.currentTimeMillis());
            File file = this.playbackFile;
            String string = jSONObject.toString();
            FilesKt.writeText(file, string, Charsets.UTF_8);
        } catch (Exception unused) {
        }
    }

    /**
     * Stores the three counts together with the update time twice: as epoch milliseconds and as a
     * display string. The display string uses the pattern dd/MM/yyyy HH:mm in the device's default
     * locale.
     */
    public final void saveContentCounts(int live, int movies, int series) {
        SharedPreferences.Editor editorPutLong = this.prefs.edit().putInt("count_live", live).putInt("count_movies", movies).putInt("count_series", series).putLong("last_content_update_ms", System.currentTimeMillis());
        String updateText;
        try {
            updateText = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
        } catch (Exception unused) {
            // If formatting fails, an empty text is stored rather than skipping the key, so an old
            // timestamp text never sits next to the new counts.
            updateText = "";
        }
        editorPutLong.putString("last_content_update_text", updateText).apply();
    }

    public final String getServerUrl() {
        String value = this.prefs.getString("server", "");
        String server = StringsKt.trim(value != null ? value : "").toString();
        String value2 = this.prefs.getString("port", "");
        String port = StringsKt.trim(value2 != null ? value2 : "").toString();
        if (StringsKt.isBlank(server)) {
            return "";
        }
        String withScheme = (StringsKt.startsWith(server, "http://", true) || StringsKt.startsWith(server, "https://", true)) ? server : "http://".concat(server);
        // Every trailing slash is removed here, so the port is joined right after the host and the
        // result ends with exactly one "/".
        String strTrimEnd = StringsKt.trimEnd(withScheme, '/');
        if (StringsKt.isBlank(port)) {
            return strTrimEnd + "/";
        }
        // Keep the server as is when its host part already carries a port
        String hostAndPath = StringsKt.substringAfter(strTrimEnd, "://", strTrimEnd);
        if (StringsKt.contains(StringsKt.substringBefore(hostAndPath, '/', hostAndPath), ":", false)) {
            return strTrimEnd.concat("/");
        }
        return strTrimEnd + ":" + port + "/";
    }

    public final String getAccount() {
        String value = this.prefs.getString("account", "");
        return value == null ? "" : value;
    }

    public final String getPassword() {
        String value = this.prefs.getString("password", "");
        return value == null ? "" : value;
    }

    public final String getExpires() {
        String value = this.prefs.getString("expires", "");
        return value == null ? "" : value;
    }

    /**
     * Reads the preference first. Only a null or blank value falls back to the JSON file. Variant
     * 0 reads it through loadLastChannelRecord; any other variant uses loadLastChannel. A missing
     * file or field gives "".
     */
    public final String getLastChannelName() {
        String value = this.prefs.getString("last_channel_name", "");
        if (value == null) {
            value = "";
        }
        if (StringsKt.isBlank(value)) {
            String stored;
            if (this.variant == 0) {
                com.example.iptvapp.horizontal.utils.LastPlaybackFileData lastChannelRecord = loadLastChannelRecord();
                stored = lastChannelRecord != null ? lastChannelRecord.channelName : null;
            } else {
                LastPlaybackFileData lastChannelData = loadLastChannel();
                stored = lastChannelData != null ? lastChannelData.channelName : null;
            }
            value = stored != null ? stored : "";
        }
        return value;
    }

    public final String getLastChannelUrl() {
        String value = this.prefs.getString("last_channel_url", "");
        if (value == null) {
            value = "";
        }
        if (StringsKt.isBlank(value)) {
            String stored;
            if (this.variant == 0) {
                com.example.iptvapp.horizontal.utils.LastPlaybackFileData lastChannelRecord = loadLastChannelRecord();
                stored = lastChannelRecord != null ? lastChannelRecord.channelUrl : null;
            } else {
                LastPlaybackFileData lastChannelData = loadLastChannel();
                stored = lastChannelData != null ? lastChannelData.channelUrl : null;
            }
            value = stored != null ? stored : "";
        }
        return value;
    }

    public final String getLastChannelCode() {
        String value = this.prefs.getString("last_channel_code", "");
        if (value == null) {
            value = "";
        }
        if (StringsKt.isBlank(value)) {
            String stored;
            if (this.variant == 0) {
                com.example.iptvapp.horizontal.utils.LastPlaybackFileData lastChannelRecord = loadLastChannelRecord();
                stored = lastChannelRecord != null ? lastChannelRecord.channelCode : null;
            } else {
                LastPlaybackFileData lastChannelData = loadLastChannel();
                stored = lastChannelData != null ? lastChannelData.channelCode : null;
            }
            value = stored != null ? stored : "";
        }
        return value;
    }

    /**
     * True only when the built server URL, the account and the password are all non-blank. The
     * server URL is blank only when the server preference is blank after trimming.
     */
    public final boolean hasCredentials() {
        return (StringsKt.isBlank(getServerUrl()) ^ true) && (StringsKt.isBlank(getAccount()) ^ true) && (StringsKt.isBlank(getPassword()) ^ true);
    }

    public void updateStatus(String expires, Integer statusActive) {
        // A null expires is stored as "" and a null status as 1. So this call always overwrites
        // both keys.
        this.prefs.edit().putString("expires", expires == null ? "" : expires).putInt("status", statusActive != null ? statusActive.intValue() : 1).apply();
    }

    /**
     * Expiry and status are handled as in updateStatus. A connection count is written only when
     * its digits are non-blank. For example, "abc" or null gives "" and keeps the previously
     * stored value, while " 2 " stores "2".
     */
    public void updateAccount(Integer statusActive, String expires, String activeCons, String maxCons) {
        SharedPreferences.Editor editorPutInt = this.prefs.edit().putString("expires", expires == null ? "" : expires).putInt("status", statusActive != null ? statusActive.intValue() : 1);
        String activeDigits = digitsOnly(activeCons);
        if (!StringsKt.isBlank(activeDigits)) {
            editorPutInt.putString("active_connections", activeDigits);
        }
        String maxDigits = digitsOnly(maxCons);
        if (!StringsKt.isBlank(maxDigits)) {
            editorPutInt.putString("max_connections", maxDigits);
        }
        editorPutInt.apply();
    }

    /**
     * Returns a display label. A blank stored count shows "No disponible", "0" shows "Ilimitadas",
     * and any other value is shown as stored after "Habilitadas: ".
     */
    public String getMaxConnectionsLabel() {
        String str = "";
        String value = this.prefs.getString("max_connections", "");
        if (value != null) {
            str = value;
        }
        if (StringsKt.isBlank(str)) {
            str = "No disponible";
        } else if (str.equals("0")) {
            str = "Ilimitadas";
        }
        return "Habilitadas: ".concat(str);
    }

    // A status other than 1 counts as expired; otherwise the expiry date must lie before today.
    public final boolean isExpired() {
        boolean expired = true;
        // A missing status key defaults to 1 (active). So a store with no status but a valid
        // future date is not expired.
        if (this.prefs.getInt("status", 1) == 1) {
            String expires = getExpires();
            expired = false;
            // A blank expiry date, or one that fails to parse, leaves expired false, so the
            // account counts as active.
            if (!StringsKt.isBlank(expires)) {
                try {
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                    // rolling them over into the next year.
                    simpleDateFormat.setLenient(false);
                    Date date = simpleDateFormat.parse(expires);
                    if (date != null) {
                        // Today is formatted and then parsed again to drop the time of day.
                        // Because before() is strict, an expiry date equal to today is not yet
                        // expired.
                        Date today = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
                        if (today != null) {
                            expired = date.before(today);
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }
        return expired;
    }

    // Drops the last channel unless it is a series entry or belongs to the current server.
    public final void clearLastChannelIfSeries() {
        String stringTrimEnd = StringsKt.trimEnd(getServerUrl(), '/');
        if (StringsKt.isBlank(stringTrimEnd)) {
            return;
        }
        String lastChannelUrl = StringsKt.trim(getLastChannelUrl()).toString();
        if (StringsKt.isBlank(lastChannelUrl)) {
            return;
        }
        // The series scheme check is case-sensitive. The server prefix check ignores case.
        if (StringsKt.startsWith(lastChannelUrl, "xtream-series://", false) || StringsKt.startsWith(lastChannelUrl, stringTrimEnd, true)) {
            return;
        }
        clearLastChannel();
    }

    /**
     * Keeps only the characters for which Character.isDigit is true, after trimming. For example,
     * " 3 of 5 " gives "35". Null, blank or digit-free input gives "", never null.
     */
    public static String digitsOnly(String str) {
        String digits = null;
        if (str != null) {
            String trimmed = StringsKt.trim(str).toString();
            if (!StringsKt.isBlank(trimmed)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < trimmed.length(); i++) {
                    char charAt = trimmed.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                digits = sb.toString();
            }
        }
        return digits == null ? "" : digits;
    }

    /**
     * Returns null when the file is missing, its text is blank, or it fails to read or parse.
     * Missing JSON keys become "" through optString. The saved_at field is not read back.
     */
    public com.example.iptvapp.horizontal.utils.LastPlaybackFileData loadLastChannelRecord() {
        File file = this.playbackFile;
        try {
            if (!file.exists()) {
                return null;
            }
            String text = FilesKt.readText(file, Charsets.UTF_8);
            if (StringsKt.isBlank(text)) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(text);
            String string = jSONObject.optString("channel_name", "");
            String string2 = jSONObject.optString("channel_url", "");
            String string3 = jSONObject.optString("channel_code", "");
            String string4 = jSONObject.optString("channel_group", "");
            return new com.example.iptvapp.horizontal.utils.LastPlaybackFileData(string, string2, string3, string4);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Same parsing as loadLastChannelRecord, but it builds the vertical package's
     * LastPlaybackFileData type.
     */
    public LastPlaybackFileData loadLastChannel() {
        File file = this.playbackFile;
        try {
            if (!file.exists()) {
                return null;
            }
            String text = FilesKt.readText(file, Charsets.UTF_8);
            if (StringsKt.isBlank(text)) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(text);
            String string = jSONObject.optString("channel_name", "");
            String string2 = jSONObject.optString("channel_url", "");
            String string3 = jSONObject.optString("channel_code", "");
            String string4 = jSONObject.optString("channel_group", "");
            return new LastPlaybackFileData(string, string2, string3, string4);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Unlike the other last-channel getters, the file fallback always goes through
     * loadLastChannel, whatever the variant. If the file or its record is missing, the result is
     * "".
     */
    public String getLastChannelGroup() {
        String value = this.prefs.getString("last_channel_group", "");
        if (value == null) {
            value = "";
        }
        if (StringsKt.isBlank(value)) {
            LastPlaybackFileData lastChannelData = loadLastChannel();
            value = lastChannelData != null ? lastChannelData.channelGroup : null;
            if (value == null) {
                return "";
            }
        }
        return value;
    }
}
