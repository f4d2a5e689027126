/*
 * Base for suspend-function state machines whose context comes either from the constructor or from
 * the completion continuation. intercepted() lazily wraps this continuation in a
 * DispatchedContinuation when the context holds a ContinuationInterceptor, and caches the result.
 * releaseIntercepted() hands a cached wrapper back to the interceptor and replaces the cache with
 * CompletedContinuation. A wrapper is only released if intercepted() ran first. After release the
 * cache is no longer null, so a later intercepted() returns the completed marker.
 */
package app.coroutines.internal;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    private final CoroutineContext _context;
    /**
     * Cache of the intercepted form. It is null until the first intercepted(), then holds a
     * dispatcher wrapper or this, and holds the completed marker after release; transient keeps it
     * out of serialization.
     */
    private transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> completion) {
        // With a null completion the stored context is null, so getContext() then fails its
        // not-null check.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    public final Continuation<Object> intercepted() {
        Continuation continuation = this.intercepted;
        if (continuation == null) {
            // Any interceptor found is cast to CoroutineDispatcher, so an interceptor of another
            // type fails here with a ClassCastException.
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            if (interceptor != null) {
                continuation = new DispatchedContinuation((CoroutineDispatcher) interceptor, this);
            } else {
                // Without an interceptor the continuation resumes itself directly. Caching this
                // lets releaseIntercepted see that there is no wrapper to hand back.
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is released when interception never ran or produced no wrapper; in both cases
        // only the marker below is stored.
        if (!(continuation == null || continuation == this)) {
            ContinuationInterceptor element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            // The interceptor waits until the wrapper's reusable continuation is no longer
            // claimed, then detaches it.
            element.releaseInterceptedContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
