/*
 * Serves canned answers for a player API from a JSON document that load reads once and keeps as
 * the shared root, so load must come first. account matches credentials against the accounts list.
 * status and usable derive an expiry-aware state from exp_date, which may be relative to the
 * current clock. authInfo and authFailed build the login answers. action routes catalogue requests
 * to copies of the root's lists, numbering items and stripping episodes, so callers never change
 * the root. streamExtension resolves a stream's container by kind and id.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The Xtream side of {@link StubServer}: the accounts and the catalogue of stubs/data/xtream.json,
 * and the answers of player_api.php computed from them, in the shape the app's Gson models
 * (horizontal|vertical/data/XtreamModels.kt) and XtreamRepository read.
 */
final class XtreamData {
    private final JsonObject root;

    private XtreamData(JsonObject root) {
        this.root = root;
    }

    static XtreamData load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new XtreamData(JsonParser.parseString(text).getAsJsonObject());
    }

    // ---- accounts ----------------------------------------------------------------------------

    /** The account whose username and password both match, or null. */
    JsonObject account(String username, String password) {
        if (username == null || password == null) return null;
        for (JsonElement e : array("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (username.equals(str(a, "username")) && password.equals(str(a, "password"))) return a;
        }
        return null;
    }

    /** exp_date in epoch seconds: absolute, or relative to now ("+30d", "-2d", "+12h"); null = never. */
    static Long epochSeconds(String value) {
        if (value == null || value.isBlank() || value.equals("0")) return null;
        value = value.trim();
        char unit = value.charAt(value.length() - 1);
        if ((value.startsWith("+") || value.startsWith("-")) && (unit == 'd' || unit == 'h' || unit == 'm')) {
            long n = Long.parseLong(value.substring(0, value.length() - 1).replace("+", ""));
            long step = unit == 'd' ? 86400L : unit == 'h' ? 3600L : 60L;
            return System.currentTimeMillis() / 1000L + n * step;
        }
        return Long.parseLong(value);
    }

    /** The data's status, turned to "Expired" once an Active account's exp_date has passed. */
    static String status(JsonObject account) {
        String status = str(account, "status");
        if (status == null || status.isBlank()) status = "Active";
        Long exp = epochSeconds(str(account, "exp_date"));
        if (status.equals("Active") && exp != null && exp * 1000L < System.currentTimeMillis()) return "Expired";
        return status;
    }

    /** True when the account may list content and open streams. */
    static boolean usable(JsonObject account) {
        return account != null && status(account).equals("Active");
    }

    /** Xtream's answer to an unknown user or a wrong password. */
    static JsonObject authFailed() {
        JsonObject info = new JsonObject();
        info.addProperty("auth", 0);
        JsonObject out = new JsonObject();
        out.add("user_info", info);
        return out;
    }

    /** player_api.php without an action: user_info from the account, server_info from the request. */
    JsonObject authInfo(JsonObject account, String host, int port) {
        Long exp = epochSeconds(str(account, "exp_date"));
        Long created = epochSeconds(str(account, "created_at"));
        String message = str(account, "message");
        if (message == null) message = str(root.getAsJsonObject("server"), "message");

        JsonObject user = new JsonObject();
        user.addProperty("username", str(account, "username"));
        user.addProperty("password", str(account, "password"));
        user.addProperty("message", message == null ? "" : message);
        user.addProperty("auth", 1);
        user.addProperty("status", status(account));
        if (exp == null) user.add("exp_date", JsonNull.INSTANCE); else user.addProperty("exp_date", String.valueOf(exp));
        user.addProperty("is_trial", orDefault(str(account, "is_trial"), "0"));
        user.addProperty("active_cons", orDefault(str(account, "active_cons"), "0"));
        user.addProperty("created_at", created == null ? "" : String.valueOf(created));
        user.addProperty("max_connections", orDefault(str(account, "max_connections"), "1"));
        JsonArray formats = new JsonArray();
        formats.add("m3u8");
        formats.add("ts");
        user.add("allowed_output_formats", formats);

        JsonObject server = root.getAsJsonObject("server");
        String zone = server != null && str(server, "timezone") != null ? str(server, "timezone") : "UTC";
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone(zone));
        JsonObject serverInfo = new JsonObject();
        serverInfo.addProperty("url", host);
        serverInfo.addProperty("port", String.valueOf(port));
        serverInfo.addProperty("https_port", "");
        serverInfo.addProperty("server_protocol", "http");
        serverInfo.addProperty("rtmp_port", "");
        serverInfo.addProperty("timezone", zone);
        serverInfo.addProperty("timestamp_now", System.currentTimeMillis() / 1000L);
        serverInfo.addProperty("time_now", fmt.format(new Date()));

        JsonObject out = new JsonObject();
        out.add("user_info", user);
        out.add("server_info", serverInfo);
        return out;
    }

    // ---- catalogue ---------------------------------------------------------------------------

    /**
     * The answer to one player_api.php action for a usable account: a category list, a stream
     * list (optionally filtered by category_id), or series info. An unknown action gives [].
     */
    JsonElement action(String action, Map<String, String> query) {
        String category = query.get("category_id");
        switch (action) {
            case "get_live_categories":   return copy(array("live_categories"));
            case "get_vod_categories":    return copy(array("vod_categories"));
            case "get_series_categories": return copy(array("series_categories"));
            case "get_live_streams":      return streams("live_streams", "live", category);
            case "get_vod_streams":       return streams("vod_streams", "movie", category);
            case "get_series":            return streams("series", null, category);
            case "get_series_info":       return seriesInfo(query.get("series_id"));
            default:                      return new JsonArray();
        }
    }

    /** The items of one list, numbered, with stream_type added and series episodes left out. */
    private JsonArray streams(String list, String streamType, String category) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonElement e : array(list)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (category != null && !category.isEmpty() && !category.equals(str(item, "category_id"))) continue;
            item.remove("episodes");
            JsonObject numbered = new JsonObject();
            numbered.addProperty("num", ++num);
            if (streamType != null) numbered.addProperty("stream_type", streamType);
            for (Map.Entry<String, JsonElement> f : item.entrySet()) numbered.add(f.getKey(), f.getValue());
            out.add(numbered);
        }
        return out;
    }

    /** get_series_info: {seasons, info, episodes{"1":[...]}}; an unknown id gives empty parts. */
    private JsonObject seriesInfo(String seriesId) {
        JsonObject out = new JsonObject();
        JsonArray seasons = new JsonArray();
        JsonObject info = new JsonObject();
        JsonObject episodes = new JsonObject();
        JsonObject series = find("series", "series_id", seriesId);
        if (series != null) {
            info = series.deepCopy();
            info.remove("episodes");
            info.remove("series_id");
            JsonObject bySeason = series.has("episodes") ? series.getAsJsonObject("episodes") : new JsonObject();
            for (Map.Entry<String, JsonElement> season : bySeason.entrySet()) {
                JsonArray list = new JsonArray();
                int n = 0;
                for (JsonElement e : season.getValue().getAsJsonArray()) {
                    JsonObject ep = e.getAsJsonObject().deepCopy();
                    ep.addProperty("episode_num", ++n);
                    ep.addProperty("season", Integer.parseInt(season.getKey()));
                    list.add(ep);
                }
                episodes.add(season.getKey(), list);
                JsonObject s = new JsonObject();
                s.addProperty("season_number", Integer.parseInt(season.getKey()));
                s.addProperty("name", "Temporada " + season.getKey());
                s.addProperty("episode_count", String.valueOf(n));
                s.addProperty("cover", str(series, "cover"));
                seasons.add(s);
            }
        }
        out.add("seasons", seasons);
        out.add("info", info);
        out.add("episodes", episodes);
        return out;
    }

    // ---- streams -----------------------------------------------------------------------------

    /**
     * The container of the stream that /KIND/USER/PASS/ID.EXT names, or null when the data has no
     * such item. kind is "live", "movie" or "series" (an episode id). A live item without
     * container_extension is "ts", the app's own default.
     */
    String streamExtension(String kind, String id) {
        switch (kind) {
            case "live": {
                JsonObject item = find("live_streams", "stream_id", id);
                return item == null ? null : orDefault(str(item, "container_extension"), "ts");
            }
            case "movie": {
                JsonObject item = find("vod_streams", "stream_id", id);
                return item == null ? null : orDefault(str(item, "container_extension"), "mp4");
            }
            case "series": {
                for (JsonElement s : array("series")) {
                    JsonObject series = s.getAsJsonObject();
                    if (!series.has("episodes")) continue;
                    for (Map.Entry<String, JsonElement> season : series.getAsJsonObject("episodes").entrySet()) {
                        for (JsonElement e : season.getValue().getAsJsonArray()) {
                            JsonObject ep = e.getAsJsonObject();
                            String epId = str(ep, "id") != null ? str(ep, "id") : str(ep, "episode_id");
                            if (id.equals(epId)) return orDefault(str(ep, "container_extension"), "mp4");
                        }
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    private JsonArray array(String key) {
        return root.has(key) ? root.getAsJsonArray(key) : new JsonArray();
    }

    private JsonObject find(String list, String idKey, String id) {
        if (id == null) return null;
        for (JsonElement e : array(list)) {
            JsonObject item = e.getAsJsonObject();
            if (id.equals(str(item, idKey))) return item;
        }
        return null;
    }

    private static JsonArray copy(JsonArray a) {
        return a.deepCopy();
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull() || !o.get(key).isJsonPrimitive()) return null;
        return o.get(key).getAsString();
    }

    private static String orDefault(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The usernames in the data, for logs and tests. */
    List<String> usernames() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array("accounts")) out.add(str(e.getAsJsonObject(), "username"));
        return out;
    }
}
