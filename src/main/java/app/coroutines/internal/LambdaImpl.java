/*
 * Base for suspend lambdas that report a fixed arity of 2 through FunctionBase. They print as
 * lambda text until they have a completion, and as a continuation after that.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaImpl extends ContinuationImpl implements FunctionBase {
    public final int arity;

    public LambdaImpl(Continuation<Object> completion) {
        super(completion);
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String renderLambdaToString;
        // With no completion the text comes from Reflection's lambda rendering; once a completion
        // exists the base continuation text is used instead.
        if (getCompletion() == null) {
            renderLambdaToString = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        } else {
            renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }
}
