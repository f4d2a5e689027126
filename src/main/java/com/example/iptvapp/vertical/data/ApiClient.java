package com.example.iptvapp.vertical.data;

import java.util.concurrent.TimeUnit;

import l2.A_2;
import l2.B_2;
import l2.k_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import y2.a_2;
import y2.c_2;

/**
 * ApiClient — crea la instancia de Retrofit y provee el servicio de la API.
 */
public final class ApiClient {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final ApiClient INSTANCE = new ApiClient();

    private static final c_2 logging;

    private static final k_2 connectionPool;

    /**
     * Built once in the static block, so every service returned by create() shares this client,
     * its connection pool and its timeouts.
     */
    private static final B_2 client;

    static {
        c_2 interceptor = new c_2();
        interceptor.b = a_2.NONE;
        logging = interceptor;
        connectionPool = new k_2(20, TimeUnit.MINUTES);
        A_2 builder = new A_2();
        builder.a(15L, TimeUnit.SECONDS);
        builder.b(45L, TimeUnit.SECONDS);
        builder.c(20L, TimeUnit.SECONDS);
        builder.f = true;
        builder.b = connectionPool;
        builder.c.add(logging);
        client = new B_2(builder);
    }

    private ApiClient() {
    }

    private static String ensureTrailingSlash(String baseUrl) {
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * Crea el servicio API con la URL base proporcionada.
     *
     * @param baseUrl URL del panel; se le añade "/" al final si falta
     * @return instancia de ApiService
     */
    public ApiService create(String baseUrl) {
        // Each call builds a new Retrofit instance but reuses the shared client.
        return new Retrofit.Builder()
                .baseUrl(ensureTrailingSlash(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
