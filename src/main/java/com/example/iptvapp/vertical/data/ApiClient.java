package com.example.iptvapp.vertical.data;

import com.example.iptvapp.horizontal.data.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * ApiClient — crea la instancia de Retrofit y provee el servicio de la API.
 */
public final class ApiClient {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final ApiClient INSTANCE = new ApiClient();

    private static final HttpLoggingInterceptor logging;

    private static final ConnectionPool connectionPool;

    /**
     * Built once in the static block, so every service returned by create() shares this client,
     * its connection pool and its timeouts.
     */
    private static final OkHttpClient client;

    static {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        logging = interceptor;
        connectionPool = new ConnectionPool(20, 5L, TimeUnit.MINUTES);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(45L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.connectionPool(connectionPool);
        builder.addInterceptor(logging);
        client = new OkHttpClient(builder);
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
    public static ApiService create(String baseUrl) {
        // Each call builds a new Retrofit instance but reuses the shared client.
        return new Retrofit.Builder()
                .baseUrl(ensureTrailingSlash(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
