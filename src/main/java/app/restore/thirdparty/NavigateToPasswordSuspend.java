/*
 * Coroutine body that posts one navigation event to the set-password view model and returns Unit.
 * Each invoke builds a fresh instance through create and then runs invokeSuspend at once. Nothing
 * in it suspends, so it finishes in a single step.
 */
package app.restore.thirdparty;

import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

public final class NavigateToPasswordSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetPasswordViewModel viewModel;

    public NavigateToPasswordSuspend(SetPasswordViewModel setPasswordViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = setPasswordViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToPasswordSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Rethrows if the coroutine was resumed with a failure, so no event is posted in that
        // case.
        ResultKt.throwOnFailure(obj);
        // Kind 1 selects the navigating branch of PasswordNavigationAction, while kind 0 would
        // only record the back-press event.
        this.viewModel.postEvent(new PasswordNavigationAction(this.viewModel, 1));
        return unit;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToPasswordSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
