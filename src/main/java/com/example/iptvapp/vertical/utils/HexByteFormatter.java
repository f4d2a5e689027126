/*
 * Kotlin function object that turns a number into two lowercase hex digits. The two shared
 * instances differ only in kind, and both branches of invoke use the same format.
 */
package com.example.iptvapp.vertical.utils;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Formatea un byte como dos dígitos hexadecimales en minúscula. */
public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter HEX_FORMATTER = new HexByteFormatter(1, 0);
    public static final HexByteFormatter HEX_FORMATTER_ALT = new HexByteFormatter(1, 1);

    public final int kind;

    public HexByteFormatter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any Number is narrowed to a byte first, so 300 becomes 44 and prints as 2c.
        byte b = ((Number) value).byteValue();
        if (kind == 0) {
            // For a Byte, %02x prints the unsigned value, so -1 gives ff and 10 gives 0a.
            return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
        }
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
    }
}
