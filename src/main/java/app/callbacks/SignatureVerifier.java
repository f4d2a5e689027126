package app.callbacks;

import com.example.iptvapp.horizontal.utils.SecureStorageUtils;

/**
 * A shared verifier passed to UpdateChecker. It takes the payload bytes and a signature string.
 */
public final class SignatureVerifier extends U1.i implements T1.p_2 {
    public static final SignatureVerifier INSTANCE = new SignatureVerifier(2);

    public SignatureVerifier(int i) {
        super(i);
    }

    @Override // T1.p_2
    public final Object c(Object bytes, Object sig) {
        byte[] bytes2 = (byte[]) bytes;
        U1.h_2.e(bytes2, "bytes");
        U1.h_2.e((String) sig, "sig");
        // verifySignature takes the signature first and the bytes second, the reverse of this
        // method's order.
        return SecureStorageUtils.verifySignature((String) sig, bytes2);
    }
}
