/*
 * A coroutine body that starts a MelleRo request for a given id and records on the view model that
 * loading has begun. invoke builds a fresh copy bound to the caller's continuation through create,
 * then runs its body directly with Unit.
 */
package mellero;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class MelleRoSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $requestId;
    public final MelleRoViewModel this$0;

    public MelleRoSuspendLambda(MelleRoViewModel melleRoViewModel, String requestId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = melleRoViewModel;
        this.$requestId = requestId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MelleRoSuspendLambda(this.this$0, this.$requestId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed result, before any view model state changes.
        ResultKt.throwOnFailure(obj);
        MelleRoViewModel melleRoViewModel = this.this$0;
        MutableLiveData requestIdValue = melleRoViewModel.requestIdValue;
        String requestId = this.$requestId;
        // The id is published to observers before startRequest runs with the same string.
        requestIdValue.setValue(requestId);
        melleRoViewModel.startRequest(requestId);
        melleRoViewModel.loaded = true;
        melleRoViewModel.loadingState.setValue(Boolean.TRUE);
        // The time comes from the view model's clock field and is stored after loaded and
        // loadingState are already set.
        melleRoViewModel.lastRequestTime = new Long(melleRoViewModel.clock.currentTimeMillis());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MelleRoSuspendLambda lambda = (MelleRoSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
