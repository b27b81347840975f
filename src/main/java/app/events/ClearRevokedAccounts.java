/*
 * Coroutine body that resets the restore manager's restoredAccounts to a new, empty
 * CopyOnWriteArrayList. It then publishes to restoringState whether that list is non-empty.
 * Because the list was just created, the published value is false. The body has no suspension
 * points, so it runs to completion in a single call.
 */
package app.events;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import pelrozo.InstantRestoreManager;

public final class ClearRevokedAccounts extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RevokeReactivationViewModel viewModel;

    public ClearRevokedAccounts(RevokeReactivationViewModel revokeReactivationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = revokeReactivationViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearRevokedAccounts(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, so concurrent calls do not share
        // continuation state.
        ClearRevokedAccounts clearRevokedAccounts = (ClearRevokedAccounts) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Nothing here suspends, so this returns Unit directly and invoke can discard its result.
        clearRevokedAccounts.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // changed.
        ResultKt.throwOnFailure(obj);
        InstantRestoreManager instantRestoreManager = this.viewModel.revocableAccountsRepository;
        // Calling getClass throws a NullPointerException when the view model holds no manager.
        instantRestoreManager.getClass();
        Boolean hasRestoredAccounts = !(instantRestoreManager.restoredAccounts = new CopyOnWriteArrayList<>()).isEmpty();
        // The list is replaced before the state is set, so a collector that reacts to the new
        // state already sees the emptied list.
        instantRestoreManager.restoringState.setValue(hasRestoredAccounts);
        return Unit.INSTANCE;
    }
}
