/*
 * Turns raw error text into a message fit to show a user. Both checks trim the input, return the
 * caller's fallback for null or blank text, and scan the trimmed text with the three shared
 * patterns for URL-, IP- or host-like fragments. loginErrorMessage runs two keyword checks first,
 * in a fixed order, while sanitizeMessage uses the patterns alone. repairMojibake stands apart and
 * rewrites listed garbled character runs into single ASCII characters.
 */
package com.example.iptvapp.vertical.utils;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Hides technical error details (connection problems, URLs, IPs, host names)
 * from user-facing messages by returning a fallback text instead. JSON parse
 * errors during login are reported as invalid credentials.
 */
public abstract class ErrorMessageSanitizer {

    public static final Regex urlPattern = new Regex("https?://\\S+", RegexOption.IGNORE_CASE);
    public static final Regex ipPattern = new Regex("\\b\\d{1,3}(?:\\.\\d{1,3}){3}(?::\\d+)?\\b");
    /**
     * Any two or more dot-joined labels of letters, digits or hyphens, so besides "example.com:80"
     * it also matches dotted class names such as "java.net.SocketException" and decimals such as
     * "3.5", sending such messages to the fallback.
     */
    public static final Regex domainPattern = new Regex("\\b[a-z0-9-]+(?:\\.[a-z0-9-]+)+(?:\\:\\d+)?\\b", RegexOption.IGNORE_CASE);
    /** The URL pattern; callers read it to make sure the patterns are set up. */
    public static final Regex PATTERN = urlPattern;

    /**
     * The parse check runs before the network check, so "Malformed JSON at path $ via connection"
     * yields the credentials message rather than the fallback; text that passes both checks is
     * returned trimmed but in its original case.
     */
    public static String loginErrorMessage(String raw, String fallback) {
        String message = StringsKt.trim(raw != null ? raw : "").toString();
        if (StringsKt.isBlank(message)) {
            return fallback;
        }
        // Locale.US keeps lowercasing independent of the device locale; the keyword tests use this
        // copy, while the patterns run on the original text.
        String lower = message.toLowerCase(Locale.US);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");

        boolean isParseError = false;
        if (
                StringsKt.contains(lower, "jsonreader", false)
                        || StringsKt.contains(lower, "malformed json", false)
                        || StringsKt.contains(lower, "expected begin", false)
                        || StringsKt.contains(lower, "line 1 column 1", false)
                        || StringsKt.contains(lower, "path $", false)
        ) {
            isParseError = true;
        }
        if (isParseError) {
            return "Usuario o contrasena incorrectos.";
        }

        boolean isNetworkError = false;
        // "connect" already covers "connection" and "failed to connect", and it also matches words
        // such as "disconnected".
        if (
                StringsKt.contains(lower, "timeout", false)
                        || StringsKt.contains(lower, "timed out", false)
                        || StringsKt.contains(lower, "failed to connect", false)
                        || StringsKt.contains(lower, "unable to resolve", false)
                        || StringsKt.contains(lower, "connection", false)
                        || StringsKt.contains(lower, "connect", false)
                        || StringsKt.contains(lower, "cleartext", false)
                        || urlPattern.containsMatchIn(message)
                        || ipPattern.containsMatchIn(message)
                        || domainPattern.containsMatchIn(message)
        ) {
            isNetworkError = true;
        }
        if (isNetworkError) {
            return fallback;
        }
        return message;
    }

    public static String sanitizeMessage(String raw, String fallback) {
        String message = StringsKt.trim(raw != null ? raw : "").toString();
        if (StringsKt.isBlank(message)) {
            return fallback;
        }
        return (
                urlPattern.containsMatchIn(message)
                        || ipPattern.containsMatchIn(message)
                        || domainPattern.containsMatchIn(message)
        ) ? fallback : message;
    }

    /** Replaces common mis-decoded character sequences with plain ASCII letters. */
    public static String repairMojibake(String raw) {
        String message = raw != null ? raw : "";
        // Kotlin's mapOf keeps insertion order, so replacements run top to bottom, each on the
        // output of the previous one, with each longer variant listed ahead of its shorter one.
        Map<String, String> replacements = MapsKt.mapOf(
                new Pair<>("\u00c3\u0192\u00c2\u00a2\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac\u00c3\u201a\u00c2\u00a2", "-"),
                new Pair<>("\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2", "-"),
                new Pair<>("\u00c3\u0192\u00c6\u2019\u00c3\u2026\u00c2\u00a1", "U"),
                new Pair<>("\u00c3\u0192\u00c5\u00a1", "U"),
                new Pair<>("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u008d", "I"),
                new Pair<>("\u00c3\u0192\u00c2\u008d", "I"),
                new Pair<>("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00a1", "a"),
                new Pair<>("\u00c3\u0192\u00c2\u00a1", "a"),
                new Pair<>("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00a9", "e"),
                new Pair<>("\u00c3\u0192\u00c2\u00a9", "e"),
                new Pair<>("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00ad", "i"),
                new Pair<>("\u00c3\u0192\u00c2\u00ad", "i"),
                new Pair<>("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00b3", "o"),
                new Pair<>("\u00c3\u0192\u00c2\u00b3", "o"),
                new Pair<>("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00ba", "u"),
                new Pair<>("\u00c3\u0192\u00c2\u00ba", "u"),
                new Pair<>("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00b1", "n"),
                new Pair<>("\u00c3\u0192\u00c2\u00b1", "n")
        );
        // Replaces every occurrence, matching letter case exactly.
        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            message = StringsKt.replace(message, entry.getKey(), entry.getValue(), false);
        }
        return message;
    }
}
