package app.coroutines;

import android.support.v4.media.session.a_2;

import app.coroutines.internal.ContinuationImpl;

import coroutine.Continuation;
import coroutine.CoroutineContext;

/**
 * Same body as SuspendLambda, except the superclass also receives an explicit CoroutineContext.
 */
public final class ScopedSuspendLambda extends ContinuationImpl {

    public ScopedSuspendLambda(Continuation completion, CoroutineContext coroutineContext) {
        super(completion, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.J0(obj);
        return obj;
    }
}
