package app.handlers;

import http.OkHttpClient;
import http.OkHttpClientBuilder;

import java.util.concurrent.TimeUnit;

import functions.ActionCallback;
import runtime.LambdaBase;

/**
 * Each invoke builds a new OkHttp client with 5-second connect, read and write timeouts. A slow
 * server therefore fails after about 5 seconds per phase.
 */
public final class HttpClientFactory extends LambdaBase implements ActionCallback {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory(0);

    public HttpClientFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        OkHttpClientBuilder okHttpClientBuilder = new OkHttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        okHttpClientBuilder.connectTimeout(5L, timeUnit);
        okHttpClientBuilder.readTimeout(5L, timeUnit);
        okHttpClientBuilder.writeTimeout(5L, timeUnit);
        return new OkHttpClient(okHttpClientBuilder);
    }
}
