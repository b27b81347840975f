/*
 * Runs a coroutine body that switches on the highlight of one AccountCardViewModel. create builds
 * a new instance bound to the same view model for each launch. invoke runs that new instance right
 * away, and the body finishes without suspending.
 */
package app.accountlist2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountCardViewModel cardViewModel;

    public ShowLoadingCoroutine(AccountCardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        cardViewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // A new instance per launch keeps the continuation apart while sharing the same card view
        // model.
        return new ShowLoadingCoroutine(cardViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        KProperty[] properties = AccountCardViewModel.delegatedProperties;
        // Calls animateHighlight with true and then finishes, returning Unit.
        cardViewModel.animateHighlight(true);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke discards the body's result and returns Unit itself.
        ShowLoadingCoroutine coroutine = (ShowLoadingCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
