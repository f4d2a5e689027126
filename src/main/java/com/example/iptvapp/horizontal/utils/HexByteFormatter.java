/*
 * Formats one byte as two lowercase hex digits and serves as the byte transform for joinToString
 * in ChannelCache.sessionKey; both kinds format identically.
 */
package com.example.iptvapp.horizontal.utils;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter HEX_BYTE = new HexByteFormatter(1, 0);
    public static final HexByteFormatter HEX_BYTE_ALT = new HexByteFormatter(1, 1);
    public final int kind;

    public HexByteFormatter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        int kind = this.kind;
        byte value = ((Number) obj).byteValue();
        switch (kind) {
            case 0:
                // For a Byte, %x prints the unsigned value, so -81 becomes "af" and 5 becomes
                // "05".
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
            default:
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
        }
    }
}
