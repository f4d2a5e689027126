/*
 * Builds Retrofit ApiService instances that all share one OkHttpClient, which is configured once
 * in the static initializer. That client has fixed timeouts, connection retry, a pool of up to 20
 * idle connections kept for 5 minutes, and a logging interceptor set to log nothing. create adds a
 * trailing slash to the base URL when needed and returns a new Retrofit proxy on each call.
 */
package com.example.iptvapp.horizontal.data;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor.Level;

public final class ApiClient {

    public static final ApiClient INSTANCE = new ApiClient();

    private static final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

    private static final ConnectionPool connectionPool = new ConnectionPool(20, 5L, TimeUnit.MINUTES);

    private static final OkHttpClient client;

    static {
        // With Level.NONE the interceptor is in the chain but writes no log output.
        logging.level(Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(45L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);

        // Failed connection attempts are retried by OkHttp itself before an error reaches the
        // Retrofit caller.
        builder.retryOnConnectionFailure(true);
        builder.connectionPool(connectionPool);
        builder.addInterceptor(logging);

        client = new OkHttpClient(builder);
    }

    private ApiClient() {}

    private final String ensureTrailingSlash(String baseUrl) {
        // Retrofit rejects a base URL that does not end in "/", so "api" becomes "api/", while
        // "api/" is returned unchanged.
        return StringsKt.endsWith(baseUrl, "/", false) ? baseUrl : baseUrl + "/";
    }

    public final ApiService create(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // Each call builds a new Retrofit instance, but all of them reuse the shared client and
        // its connection pool.
        Object create = new Retrofit.Builder()
                .baseUrl(ensureTrailingSlash(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (ApiService) create;
    }
}
