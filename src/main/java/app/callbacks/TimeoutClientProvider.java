/*
 * Supplies a fresh HTTP client through a no-argument function. Each call builds its own client,
 * and nothing is cached here.
 */
package app.callbacks;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class TimeoutClientProvider extends Lambda implements Function0 {
    // Builds an HTTP client with 5-second timeouts
    @Override
    public final Object invoke() {
        // The same 5-second limit applies to connecting, reading and writing, so a stalled request
        // fails after at most 5 seconds in any one of those phases.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(5L, timeUnit);
        builder.readTimeout(5L, timeUnit);
        builder.writeTimeout(5L, timeUnit);
        return new OkHttpClient(builder);
    }

    /**
     * Shared instance with arity 0, matching invoke, which takes no arguments.
     */
    public static final TimeoutClientProvider INSTANCE = new TimeoutClientProvider(0);

    public TimeoutClientProvider(int arity) {
        super(arity);
    }
}
