/*
 * Supplies the HTTP client behind UpdateChecker's lazy holder. Each invoke builds a new
 * OkHttpClient, so the client is shared only because the Lazy caches the first one.
 */
package app.update;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;


public final class ClientFactory extends Lambda implements Function0 {
    public static final ClientFactory INSTANCE = new ClientFactory(0);

    /**
     * Arity 0 matches Function0, whose invoke takes no arguments.
     */
    public ClientFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(6L, unit);
        builder.readTimeout(6L, unit);
        // The call timeout bounds the whole request at 10 seconds, while connecting and each read
        // are limited to 6 seconds apiece.
        builder.callTimeout(10L, unit);
        return new OkHttpClient(builder);
    }
}
