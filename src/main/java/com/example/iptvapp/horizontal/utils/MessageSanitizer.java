/*
 * Turns raw error text into text fit to show, returning the caller's fallback whenever the message
 * would expose a URL, an IP address or a dotted host name. toSafeText applies only that address
 * filter. toFriendlyErrorMessage first maps JSON parse errors to a fixed credentials message and
 * also hides network errors.
 */
package com.example.iptvapp.horizontal.utils;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class MessageSanitizer {
    public static final Regex HOST_PATTERN;
    public static final Regex IP_PATTERN;
    public static final Regex URL_PATTERN;
    /** The URL pattern; callers read it to make sure the patterns are set up. */
    public static final Regex PATTERN;

    public static final String toSafeText(String str, String fallbackMessage) {
        String cleanMessage = StringsKt.trim(str == null ? "" : str).toString();
        if (StringsKt.isBlank(cleanMessage)) {
            return fallbackMessage;
        }
        // HOST_PATTERN matches any dot-joined run of word characters, so plain text such as
        // "version 2.0" also gives the fallback.
        return (URL_PATTERN.containsMatchIn(cleanMessage) || IP_PATTERN.containsMatchIn(cleanMessage) || HOST_PATTERN.containsMatchIn(cleanMessage)) ? fallbackMessage : cleanMessage;
    }

    public static final String toFriendlyErrorMessage(String str, String fallbackMessage) {
        String cleanMessage = StringsKt.trim(str == null ? "" : str).toString();
        if (StringsKt.isBlank(cleanMessage)) {
            return fallbackMessage;
        }
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // Locale.US keeps the lowercasing independent of the device language when matching the
        // fixed phrases.
        String normalized = cleanMessage.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(normalized, "toLowerCase(...)");
        // JSON parse wording is checked first, so such a message yields the credentials text even
        // if it also contains an address.
        if (StringsKt.contains(normalized, "jsonreader", false) || StringsKt.contains(normalized, "malformed json", false) || StringsKt.contains(normalized, "expected begin", false) || StringsKt.contains(normalized, "line 1 column 1", false) || StringsKt.contains(normalized, "path $", false)) {
            return "Usuario o contraseña incorrectos.";
        }
        // "connect" alone also covers "connection" and "failed to connect", and it matches words
        // such as "disconnected".
        if (StringsKt.contains(normalized, "timeout", false) || StringsKt.contains(normalized, "timed out", false) || StringsKt.contains(normalized, "failed to connect", false) || StringsKt.contains(normalized, "unable to resolve", false) || StringsKt.contains(normalized, "connection", false) || StringsKt.contains(normalized, "connect", false) || StringsKt.contains(normalized, "cleartext", false) || URL_PATTERN.containsMatchIn(cleanMessage) || IP_PATTERN.containsMatchIn(cleanMessage) || HOST_PATTERN.containsMatchIn(cleanMessage)) {
            return fallbackMessage;
        }
        return cleanMessage;
    }

    static {
        URL_PATTERN = new Regex("https?://\\S+", RegexOption.IGNORE_CASE);
        IP_PATTERN = new Regex("\\b\\d{1,3}(?:\\.\\d{1,3}){3}(?::\\d+)?\\b");
        HOST_PATTERN = new Regex("\\b[a-z0-9-]+(?:\\.[a-z0-9-]+)+(?:\\:\\d+)?\\b", RegexOption.IGNORE_CASE);
        PATTERN = URL_PATTERN;
    }
}
