/*
 * Runs a batch of items through RetryWithTimeout on the injected dispatcher, with withContext
 * suspending the caller until the block finishes.
 */
package app.feedback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import app.wearable.IgnoreErrorHandler;

public final class TimedBatchRunner {

    public final CoroutineDispatcher dispatcher;

    public TimedBatchRunner(CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.dispatcher = dispatcher;
    }

    public static Object runWithTimeout(TimedBatchRunner owner, List items, IgnoreErrorHandler onErrorHandler,
                                          Function1 onItemError, Continuation continuation, int i) {
        List earlyResults = CollectionsKt.emptyList();
        // When i has the 4 bit set, the passed handler is ignored and ERROR_IGNORER is used; i = 4
        // or 6 selects the ignorer, i = 0 keeps the argument.
        Function1 errorHandler = (i & 4) != 0 ? AssetMapper.ERROR_IGNORER : onErrorHandler;
        // Throws NullPointerException when owner is null, before any work starts.
        owner.getClass();
        // The block gets its own copy, so later changes to the caller's list do not reach it.
        ArrayList list = new ArrayList((Collection) items);

        RetryWithTimeout block = new RetryWithTimeout(20000L, onItemError, list, owner, earlyResults, errorHandler, null);
        return BuildersKt.withContext(owner.dispatcher, block, continuation);
    }
}
