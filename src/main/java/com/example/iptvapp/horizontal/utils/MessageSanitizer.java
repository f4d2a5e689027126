package com.example.iptvapp.horizontal.utils;

import java.util.Locale;

public abstract class MessageSanitizer {
    public static final c2.d_2 HOST_PATTERN;
    public static final c2.d_2 IP_PATTERN;
    public static final c2.d_2 URL_PATTERN;

    /**
     * Returns the fallback for null or blank text and for any text that matches one of the URL, IP
     * or host patterns.
     */
    public static final String toSafeText(String str, String fallbackMessage) {
        String cleanMessage = c2.f_2.R0(str == null ? "" : str).toString();
        if (c2.f_2.z0(cleanMessage)) {
            return fallbackMessage;
        }
        return (URL_PATTERN.a(cleanMessage) || IP_PATTERN.a(cleanMessage) || HOST_PATTERN.a(cleanMessage)) ? fallbackMessage : cleanMessage;
    }

    public static final String toFriendlyErrorMessage(String str, String fallbackMessage) {
        String cleanMessage = c2.f_2.R0(str == null ? "" : str).toString();
        if (c2.f_2.z0(cleanMessage)) {
            return fallbackMessage;
        }
        // Locale.US keeps lowercasing independent of the device language, such as the Turkish
        // dotless i.
        Locale locale = Locale.US;
        U1.h_2.d(locale, "US");
        String normalized = cleanMessage.toLowerCase(locale);
        U1.h_2.d(normalized, "toLowerCase(...)");
        // JSON parse errors are reported as wrong user or password. This check runs before the
        // network checks.
        if (c2.f_2.p0(normalized, "jsonreader", false) || c2.f_2.p0(normalized, "malformed json", false) || c2.f_2.p0(normalized, "expected begin", false) || c2.f_2.p0(normalized, "line 1 column 1", false) || c2.f_2.p0(normalized, "path $", false)) {
            return "Usuario o contraseña incorrectos.";
        }
        // Network failures and text naming a host fall back, so server addresses are not shown.
        if (c2.f_2.p0(normalized, "timeout", false) || c2.f_2.p0(normalized, "timed out", false) || c2.f_2.p0(normalized, "failed to connect", false) || c2.f_2.p0(normalized, "unable to resolve", false) || c2.f_2.p0(normalized, "connection", false) || c2.f_2.p0(normalized, "connect", false) || c2.f_2.p0(normalized, "cleartext", false) || URL_PATTERN.a(cleanMessage) || IP_PATTERN.a(cleanMessage) || HOST_PATTERN.a(cleanMessage)) {
            return fallbackMessage;
        }
        return cleanMessage;
    }

    static {
        URL_PATTERN = new c2.d_2("https?://\\S+", c2.e.IGNORE_CASE);
        IP_PATTERN = new c2.d_2("\\b\\d{1,3}(?:\\.\\d{1,3}){3}(?::\\d+)?\\b");
        // Any dotted run of letters, digits and hyphens, such as example.com:80, counts as a host.
        HOST_PATTERN = new c2.d_2("\\b[a-z0-9-]+(?:\\.[a-z0-9-]+)+(?:\\:\\d+)?\\b", c2.e.IGNORE_CASE);
    }
}
