package app.handlers;

import com.example.iptvapp.vertical.utils.SecureAppHelper;
import functions.TwoArgCallback;
import runtime.Intrinsics;
import runtime.LambdaBase;

/**
 * Exposes SecureAppHelper.verifySignature as a two-argument callback. It takes the payload bytes
 * first and the signature second, then passes them in reversed order. A null argument throws.
 */
public final class SignatureVerifier extends LambdaBase implements TwoArgCallback {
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
