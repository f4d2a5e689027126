/*
 * Adapts SecureAppHelper.verifySignature to a two-argument Kotlin function that takes the payload
 * bytes first and the signature string second, swapping their order for the helper call. The
 * parameter checks reject null arguments before verification runs.
 */
package app.handlers;

import com.example.iptvapp.vertical.utils.SecureAppHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignatureVerifier extends Lambda implements Function2 {
    public static final SignatureVerifier INSTANCE = new SignatureVerifier(2);

    public SignatureVerifier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object bytesArg, final Object sigArg) {
        byte[] payload = (byte[]) bytesArg;
        String sig = (String) sigArg;
        Intrinsics.checkNotNullParameter(payload, "bytes");
        Intrinsics.checkNotNullParameter(sig, "sig");
        return SecureAppHelper.verifySignature(sig, payload);
    }
}
