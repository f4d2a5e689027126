/*
 * Builds a new OkHttp client on each invoke, with connect, read and write timeouts all set to 5
 * seconds. INSTANCE is a shared zero-argument function that callers can pass around or invoke to
 * get such a client.
 */
package app.handlers;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HttpClientFactory extends Lambda implements Function0 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory(0);

    public HttpClientFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        okHttpClientBuilder.connectTimeout(5L, timeUnit);
        okHttpClientBuilder.readTimeout(5L, timeUnit);
        okHttpClientBuilder.writeTimeout(5L, timeUnit);
        return new OkHttpClient(okHttpClientBuilder);
    }
}
