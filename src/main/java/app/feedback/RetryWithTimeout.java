package app.feedback;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import exceptions.ExceptionProvider;

/**
 * The block TimedBatchRunner.runWithTimeout runs on its dispatcher: calls the callback with
 * retryWithTimeout (one time limit over all attempts, a delay taken off delays before each retry,
 * onFailure told of the last error).
 */
public final class RetryWithTimeout extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long time;
    public final Function1 callback;
    public final List delays;
    public final TimedBatchRunner owner;
    public final List matchers;
    public final Function1 onFailure;
    public int label;

    public RetryWithTimeout(long time, Function1 callback, List delays, TimedBatchRunner owner, List matchers,
                            Function1 onFailure, Continuation continuation) {
        super(2, continuation);
        this.time = time;
        this.callback = callback;
        this.delays = delays;
        this.owner = owner;
        this.matchers = matchers;
        this.onFailure = onFailure;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetryWithTimeout(time, callback, delays, owner, matchers, onFailure, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetryWithTimeout) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                label = 1;
                // Returns COROUTINE_SUSPENDED while waiting; the result then comes back in case 1.
                return RetryWithTimeoutKt.retryWithTimeout(time, callback, delays,
                        ExceptionProvider.manager, matchers, onFailure, this);
            case 1:
                ResultKt.throwOnFailure(obj);
                return obj;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
