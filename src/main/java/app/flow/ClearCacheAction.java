/*
 * A coroutine body that removes one named entry from the StorageEngine held in FlowStore.target.
 * invoke routes through j, which builds a fresh copy and runs it synchronously.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


import app.storage.StorageEngine;

import kotlin.coroutines.Continuation;





public final class ClearCacheAction extends SuspendLambda implements Function2 {
    public final FlowStore owner;
    public final String name;

    public ClearCacheAction(FlowStore flowStoreAdapter, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = flowStoreAdapter;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCacheAction(this.owner, this.name, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result from the resume is rethrown here, so the clear is skipped.
        ResultKt.throwOnFailure(obj);
        ((StorageEngine) this.owner.target).clear(this.name);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return j(obj, obj2);
    }

    public final Object j(Object obj, Object obj2) {
        // The copy runs synchronously with Unit as its input. It has no suspension point, so Unit
        // comes back directly.
        ClearCacheAction action = (ClearCacheAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
