package com.example.iptvapp.horizontal.data;

import U1.h_2;

import app.text.n_2;

import java.util.concurrent.TimeUnit;

import l2.A_2;
import l2.B_2;
import l2.k_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import y2.a_2;
import y2.c_2;

/**
 * Singleton. Every ApiService built by create shares one client, so all of them use the same pool
 * and timeouts.
 */
public final class ApiClient {

    public static final ApiClient INSTANCE = new ApiClient();

    private static final c_2 logging = new c_2();

    private static final k_2 connectionPool = new k_2(20, TimeUnit.MINUTES);

    private static final B_2 client;

    static {
        logging.b = a_2.NONE;

        A_2 builder = new A_2();
        builder.a(15L, TimeUnit.SECONDS);
        builder.b(45L, TimeUnit.SECONDS);
        builder.c(20L, TimeUnit.SECONDS);

        builder.f = true;
        builder.b = connectionPool;
        builder.c.add(logging);

        client = new B_2(builder);
    }

    private ApiClient() {}

    private final String ensureTrailingSlash(String baseUrl) {
        return n_2.i0(baseUrl, "/", false) ? baseUrl : baseUrl + "/";
    }

    /**
     * Builds a new Retrofit instance on every call.
     */
    public final ApiService create(String baseUrl) {
        h_2.e(baseUrl, "baseUrl");
        Object create = new Retrofit.Builder()
                .baseUrl(ensureTrailingSlash(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        h_2.d(create, "create(...)");
        return (ApiService) create;
    }
}
