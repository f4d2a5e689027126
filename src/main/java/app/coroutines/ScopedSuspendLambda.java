/*
 * A continuation with no work of its own: invokeSuspend rethrows the exception in a failed result
 * and otherwise returns the incoming value unchanged.
 */
package app.coroutines;

import kotlin.ResultKt;

import app.coroutines.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ScopedSuspendLambda extends ContinuationImpl {

    public ScopedSuspendLambda(Continuation completion, CoroutineContext coroutineContext) {
        super(completion, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
