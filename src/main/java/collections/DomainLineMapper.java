/*
 * Parses one text line into a server and an optional port, splitting on the last colon only when
 * one to five digits follow it; kind never changes the result. toServerAndPort is static, so it
 * can be called without an instance.
 */
package collections;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Line mapper of the login screens' domain list: turns one line of the verified list into a
 * (server, port) pair, or null for a line that names no server. Kind 1 serves the horizontal
 * LoginActivity and kind 3 the vertical one; both read lines the same way. The pair feeds
 * buildBaseUrl / buildServerUrl, which ignore the port of an address that already has a scheme.
 * For example "example.com:8080" gives ("example.com", "8080"), "example.com" gives
 * ("example.com", "") and "http://example.com:8080" is kept whole with an empty port.
 */
public final class DomainLineMapper extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public DomainLineMapper(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            // All kinds run the same parser, and the target field is never read.
            case 1:
            case 3:
            default:
                return toServerAndPort((String) p0);
        }
    }

    public static Pair toServerAndPort(String line) {
        // A null line is treated as empty and therefore yields null below.
        String text = StringsKt.trim(line == null ? "" : line).toString();
        if (StringsKt.isBlank(text)) {
            return null;
        }
        // The match is case-sensitive, and any scheme, not just http, keeps the whole line
        // unchanged.
        if (StringsKt.contains(text, "://", false)) {
            return new Pair(text, "");
        }
        // Only one trailing slash is removed: "host//" becomes "host/", while "host:8080/" then
        // splits normally.
        String server = StringsKt.removeSuffix(text, "/");
        String port = "";
        int colon = server.lastIndexOf(':');
        // A colon at index 0 is ignored, so ":8080" stays the server and gets an empty port.
        if (colon > 0) {
            String candidate = StringsKt.trim(server.substring(colon + 1)).toString();
            // Only the digit count is checked, not the range: "host:99999" is split, but
            // "host:123456" and "host:abc" stay whole with an empty port.
            if (candidate.matches("\\d{1,5}")) {
                port = candidate;
                server = StringsKt.trim(server.substring(0, colon)).toString();
            }
        }
        // Catches a line that was only "/", which is empty once the slash is removed.
        if (StringsKt.isBlank(server)) {
            return null;
        }
        return new Pair(server, port);
    }
}
