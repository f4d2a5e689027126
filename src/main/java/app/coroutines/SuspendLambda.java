/*
 * The same pass-through body as ScopedSuspendLambda, but built on RestrictedContinuationImpl and
 * given only a completion, with no coroutine context.
 */
package app.coroutines;

import kotlin.ResultKt;

import app.coroutines.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendLambda extends RestrictedContinuationImpl  {
    public SuspendLambda(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
