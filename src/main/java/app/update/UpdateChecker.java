/*
 * Decides whether a remote update rule blocks the installed app. checkForUpdate downloads a JSON
 * config and a second document through fetchBytes and lets the caller's verifier accept or reject
 * the pair. It then reads version limits with readLong and readString and compares them with the
 * installed version code. Each failure along the way, from network errors to bad JSON, ends in
 * NoUpdate.EMPTY rather than an exception, so only a verified config that matches a blocking rule
 * produces BlockedUpdate. All downloads share one OkHttpClient created on first use.
 */
package app.update;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.io.CloseableKt;
import support.PanelConfigResult;
import kotlin.Result;

public abstract class UpdateChecker {
    /**
     * Created by ClientFactory on the first getValue call and reused after that; LazyKt.lazy
     * synchronizes that first creation across threads.
     */
    public static final Lazy apiClient;

    static {
        apiClient = LazyKt.lazy(ClientFactory.INSTANCE);
    }

    public static PanelConfigResult checkForUpdate(Context context, String configUrl, String signatureUrl, Function2 verifier) {
        PanelConfigResult noUpdate = NoUpdate.EMPTY;
        try {
            // Read before any download; if it throws, the outer catch returns NoUpdate.
            long installedVersion = AppInfo.versionCode(context);
            // A null result covers failed requests, non-success status codes and missing bodies
            // alike.
            byte[] configBytes = fetchBytes(context, configUrl);
            if (configBytes == null) {
                return noUpdate;
            }
            byte[] signatureBytes = fetchBytes(context, signatureUrl);
            if (signatureBytes == null) {
                return noUpdate;
            }
            Charset charset = Charsets.UTF_8;
            // The config is only used when the callback accepts it together with the second download.
            if (!((Boolean) verifier.invoke(configBytes, new String(signatureBytes, charset))).booleanValue()) {
                return noUpdate;
            }
            // Throws if the text is not a JSON object, and the outer catch turns that into
            // NoUpdate.
            JsonObject asJsonObject = JsonParser.parseString(new String(configBytes, charset)).getAsJsonObject();
            Intrinsics.checkNotNull(asJsonObject);
            // Missing, non-primitive or unreadable values come back as 0, which switches the
            // matching rule off below.
            long minVersionCode = readLong(asJsonObject, "min_version_code");
            long latestVersionCode = readLong(asJsonObject, "latest_version_code");
            String latestVersionName = readString(asJsonObject, "latest_version_name");
            String apkUrl = readString(asJsonObject, "apk_url");
            boolean blocked = false;
            Object forceUpdateResult;
            // force_update falls back to false when it is absent, not a primitive, or not readable
            // as a boolean.
            try {
                JsonElement jsonElement = asJsonObject.get("force_update");
                boolean asBoolean = false;
                if (jsonElement != null) {
                    if (!jsonElement.isJsonPrimitive()) {
                        jsonElement = null;
                    }
                    if (jsonElement != null) {
                        asBoolean = jsonElement.getAsBoolean();
                    }
                }
                forceUpdateResult = Boolean.valueOf(asBoolean);
            } catch (Throwable t) {
                forceUpdateResult = ResultKt.createFailure(t);
            }
            if (forceUpdateResult instanceof Result.Failure) {
                forceUpdateResult = Boolean.FALSE;
            }
            boolean forceUpdate = ((Boolean) forceUpdateResult).booleanValue();
            String message = readString(asJsonObject, "message");
            // A missing, empty or whitespace-only message gets the built-in Spanish text.
            if (StringsKt.isBlank(message)) {
                message = "Hay una actualizacion, tu version debe actualizarse";
            }
            ArrayList blockedVersions = new ArrayList();
            JsonElement blockedElement = asJsonObject.get("blocked_versions");
            if (blockedElement != null) {
                if (!blockedElement.isJsonArray()) {
                    blockedElement = null;
                }
                if (blockedElement != null) {
                    JsonArray asJsonArray = blockedElement.getAsJsonArray();
                    if (asJsonArray != null) {
                        Iterator<JsonElement> iterator = asJsonArray.iterator();
                        while (iterator.hasNext()) {
                            JsonElement element = iterator.next();
                            // Elements that cannot be read as a long are skipped, so one bad entry
                            // does not drop the rest of the list.
                            try {
                                blockedVersions.add(Long.valueOf(element.getAsLong()));
                            } catch (Throwable t) {
                                ResultKt.createFailure(t);
                            }
                        }
                    }
                }
            }
            // Any one rule is enough to block. Examples with installed version 5: min 7 blocks;
            // min 0 with blocked_versions [5] blocks; min 3 with latest 8 blocks only when
            // force_update is true; min 3 with latest 5 never blocks. The boxed Long lets contains
            // match the list's Long elements by equals.
            if ((minVersionCode > 0 && installedVersion < minVersionCode) || blockedVersions.contains(Long.valueOf(installedVersion))
                    || (forceUpdate && latestVersionCode > 0 && installedVersion < latestVersionCode)) {
                blocked = true;
            }
            return blocked ? new BlockedUpdate(message, apkUrl, latestVersionName) : noUpdate;
        } catch (Exception unused) {
            return noUpdate;
        }
    }

    /**
     * Downloads url synchronously on the calling thread and returns the body bytes. Any failure
     * returns null instead: a bad URL, a network error, a non-success status or an absent body.
     * Nothing is thrown to the caller.
     */
    public static byte[] fetchBytes(Context context, String url) {
        Object headersResult;
        Object body;
        Object result = null;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            // header() replaces any earlier value with the same name, so an X-App-Token entry
            // among the extra headers below would override this one.
            requestBuilder.header("X-App-Token", "YOUR_APP_TOKEN");
            try {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The extra headers come from AppInfo; if that call throws, the request goes out
                // with only the token header.
                headersResult = AppInfo.requestHeaders(applicationContext);
            } catch (Throwable t) {
                headersResult = ResultKt.createFailure(t);
            }
            if (headersResult instanceof Result.Failure) {
                headersResult = MapsKt.emptyMap();
            }
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) headersResult).entrySet()) {
                requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
            }
            // execute() blocks until the response arrives or one of the client's timeouts fires.
            Response response = ((OkHttpClient) apiClient.getValue()).newCall(requestBuilder.build()).execute();
            try {
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    body = responseBody != null ? responseBody.bytes() : null;
                } else {
                    body = null;
                }
            } catch (Throwable t) {
                // Closes the response while keeping the original exception, then rethrows it to
                // the outer catch, which turns it into null.
                CloseableKt.closeFinally(response, t);
                throw t;
            }
            // The success path closes the response too, after the body has been read fully into
            // memory.
            CloseableKt.closeFinally(response, null);
            result = body;
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        return result instanceof Result.Failure ? null : (byte[]) result;
    }

    /**
     * Returns the value under key as a long. It returns 0 when the key is absent, when it holds an
     * object, array or JSON null, or when it holds a primitive Gson cannot convert, such as the
     * string "abc".
     */
    public static long readLong(JsonObject jsonObject, String key) {
        Object asLong;
        try {
            JsonElement jsonElement = jsonObject.get(key);
            if (jsonElement == null) {
                asLong = 0L;
            } else {
                if (!jsonElement.isJsonPrimitive()) {
                    jsonElement = null;
                }
                if (jsonElement == null) {
                    asLong = 0L;
                } else {
                    asLong = jsonElement.getAsLong();
                }
            }
        } catch (Throwable t) {
            asLong = ResultKt.createFailure(t);
        }
        Long zero = 0L;
        if (asLong instanceof Result.Failure) {
            asLong = zero;
        }
        return ((Number) asLong).longValue();
    }

    /**
     * Returns the value under key as a string and never null. Absent keys, JSON null, objects and
     * arrays give the empty string, and a number such as 12 comes back as "12".
     */
    public static String readString(JsonObject jsonObject, String key) {
        Object result;
        try {
            JsonElement jsonElement = jsonObject.get(key);
            if (jsonElement == null) {
                result = null;
            } else {
                if (!jsonElement.isJsonPrimitive()) {
                    jsonElement = null;
                }
                if (jsonElement == null) {
                    result = null;
                } else {
                    result = jsonElement.getAsString();
                }
            }
            if (result == null) {
                return "";
            }
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        return (String) (result instanceof Result.Failure ? "" : result);
    }
}
