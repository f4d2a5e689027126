package app.coroutines;

import android.support.v4.media.session.a_2;

import app.coroutines.internal.RestrictedContinuationImpl;

import coroutine.Continuation;

public final class SuspendLambda extends RestrictedContinuationImpl  {
    public SuspendLambda(Continuation completion) {
        super(completion);
    }

    /**
     * Completes with its input unchanged, after the input is passed to a_2.J0.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.J0(obj);
        return obj;
    }
}
