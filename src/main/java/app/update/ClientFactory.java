package app.update;

import runtime.LambdaBase;

import functions.ActionCallback;

import java.util.concurrent.TimeUnit;

import http.OkHttpClientBuilder;
import http.OkHttpClient;

import httputil.Durations;

/**
 * Supplies the client held by UpdateChecker.apiClient.
 */
public final class ClientFactory extends LambdaBase implements ActionCallback {
    public static final ClientFactory INSTANCE = new ClientFactory(0);

    public ClientFactory(int arity) {
        super(arity);
    }

    /**
     * The update-check client allows 6 s to connect, 6 s per read, and 10 s (10,000 ms) for the
     * whole call.
     */
    @Override
    public final Object invoke() {
        OkHttpClientBuilder builder = new OkHttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(6L, unit);
        builder.readTimeout(6L, unit);
        builder.callTimeoutMillis = Durations.toMillis(10L, unit);
        return new OkHttpClient(builder);
    }
}
