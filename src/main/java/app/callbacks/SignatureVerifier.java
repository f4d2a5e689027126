/*
 * Stateless two-argument function that checks a signature string against a byte array by
 * delegating to SecureStorageUtils.verifySignature and returning its result. The shared INSTANCE
 * is what the splash update check passes to UpdateChecker. Both arguments must be non-null, or the
 * parameter checks throw.
 */
package app.callbacks;

import com.example.iptvapp.horizontal.utils.SecureStorageUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignatureVerifier extends Lambda implements Function2 {
    public static final SignatureVerifier INSTANCE = new SignatureVerifier(2);

    public SignatureVerifier(int i) {
        super(i);
    }

    @Override // Function2
    public final Object invoke(Object bytes, Object sig) {
        byte[] bytes2 = (byte[]) bytes;
        Intrinsics.checkNotNullParameter(bytes2, "bytes");
        Intrinsics.checkNotNullParameter((String) sig, "sig");
        return SecureStorageUtils.verifySignature((String) sig, bytes2);
    }
}
