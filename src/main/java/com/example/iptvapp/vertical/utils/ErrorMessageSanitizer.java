package com.example.iptvapp.vertical.utils;

import I1.u_2;
import U1.h_2;

import java.util.Locale;
import java.util.Map;

/**
 * Hides technical error details (connection problems, URLs, IPs, host names)
 * from user-facing messages by returning a fallback text instead. JSON parse
 * errors during login are reported as invalid credentials.
 */
public abstract class ErrorMessageSanitizer {

    public static final c2.d_2 urlPattern = new c2.d_2("https?://\\S+", c2.e.IGNORE_CASE);
    public static final c2.d_2 ipPattern = new c2.d_2("\\b\\d{1,3}(?:\\.\\d{1,3}){3}(?::\\d+)?\\b");
    public static final c2.d_2 domainPattern = new c2.d_2("\\b[a-z0-9-]+(?:\\.[a-z0-9-]+)+(?:\\:\\d+)?\\b", c2.e.IGNORE_CASE);

    public static String loginErrorMessage(String raw, String fallback) {
        String message = c2.f_2.R0(raw != null ? raw : "").toString();
        if (c2.f_2.z0(message)) {
            return fallback;
        }
        String lower = message.toLowerCase(Locale.US);
        h_2.d(lower, "toLowerCase(...)");

        boolean isParseError = false;
        if (
                c2.f_2.p0(lower, "jsonreader", false)
                        || c2.f_2.p0(lower, "malformed json", false)
                        || c2.f_2.p0(lower, "expected begin", false)
                        || c2.f_2.p0(lower, "line 1 column 1", false)
                        || c2.f_2.p0(lower, "path $", false)
        ) {
            isParseError = true;
        }
        if (isParseError) {
            return "Usuario o contrasena incorrectos.";
        }

        boolean isNetworkError = false;
        if (
                c2.f_2.p0(lower, "timeout", false)
                        || c2.f_2.p0(lower, "timed out", false)
                        || c2.f_2.p0(lower, "failed to connect", false)
                        || c2.f_2.p0(lower, "unable to resolve", false)
                        || c2.f_2.p0(lower, "connection", false)
                        || c2.f_2.p0(lower, "connect", false)
                        || c2.f_2.p0(lower, "cleartext", false)
                        || urlPattern.a(message)
                        || ipPattern.a(message)
                        || domainPattern.a(message)
        ) {
            isNetworkError = true;
        }
        if (isNetworkError) {
            return fallback;
        }
        return message;
    }

    public static String sanitizeMessage(String raw, String fallback) {
        String message = c2.f_2.R0(raw != null ? raw : "").toString();
        if (c2.f_2.z0(message)) {
            return fallback;
        }
        return (
                urlPattern.a(message)
                        || ipPattern.a(message)
                        || domainPattern.a(message)
        ) ? fallback : message;
    }

    /** Replaces common mis-decoded character sequences with plain ASCII letters. */
    public static String repairMojibake(String raw) {
        String message = raw != null ? raw : "";
        Map<String, String> replacements = u_2.T(
                new H1.f_2("\u00c3\u0192\u00c2\u00a2\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac\u00c3\u201a\u00c2\u00a2", "-"),
                new H1.f_2("\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2", "-"),
                new H1.f_2("\u00c3\u0192\u00c6\u2019\u00c3\u2026\u00c2\u00a1", "U"),
                new H1.f_2("\u00c3\u0192\u00c5\u00a1", "U"),
                new H1.f_2("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u008d", "I"),
                new H1.f_2("\u00c3\u0192\u00c2\u008d", "I"),
                new H1.f_2("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00a1", "a"),
                new H1.f_2("\u00c3\u0192\u00c2\u00a1", "a"),
                new H1.f_2("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00a9", "e"),
                new H1.f_2("\u00c3\u0192\u00c2\u00a9", "e"),
                new H1.f_2("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00ad", "i"),
                new H1.f_2("\u00c3\u0192\u00c2\u00ad", "i"),
                new H1.f_2("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00b3", "o"),
                new H1.f_2("\u00c3\u0192\u00c2\u00b3", "o"),
                new H1.f_2("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00ba", "u"),
                new H1.f_2("\u00c3\u0192\u00c2\u00ba", "u"),
                new H1.f_2("\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00b1", "n"),
                new H1.f_2("\u00c3\u0192\u00c2\u00b1", "n")
        );
        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            message = c2.n_2.m0(message, entry.getKey(), entry.getValue(), false);
        }
        return message;
    }
}
