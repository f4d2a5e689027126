package app.callbacks;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

public final class TimeoutClientProvider extends Lambda implements T1.a_2 {
    // Builds an HTTP client with 5-second timeouts
    @Override
    public final Object b() {
        l2.A_2 builder = new l2.A_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.a(5L, timeUnit);
        builder.b(5L, timeUnit);
        builder.c(5L, timeUnit);
        return new l2.B_2(builder);
    }

    public static final TimeoutClientProvider INSTANCE = new TimeoutClientProvider(0);

    public TimeoutClientProvider(int arity) {
        super(arity);
    }
}
