/*
 * Coroutine body that re-reads the five troubleshoot checks from the view model's collaborators
 * and publishes a fresh TroubleshootListState to its uiState. It performs the same reads as the
 * view model constructor, so running it replaces the snapshot taken at construction. invoke builds
 * a new instance through create and runs invokeSuspend straight through, because the body never
 * suspends.
 */
package app.troubleshoot;

import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import accounts.OtpAccount;




import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;




public final class InitialStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TroubleshootListViewModel viewModel;

    public InitialStateCollector(TroubleshootListViewModel troubleshootListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = troubleshootListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitialStateCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any check is read.
        kotlin.ResultKt.throwOnFailure(obj);
        TroubleshootListViewModel troubleshootListViewModel = this.viewModel;
        MutableLiveData uiState = troubleshootListViewModel.uiState;
        // getActiveNetwork returns null when there is no default network, which is counted as no
        // internet.
        boolean hasInternet = troubleshootListViewModel.connectivityManager.getActiveNetwork() != null;
        boolean hasNotificationsEnabled = troubleshootListViewModel.notificationManager.areNotificationsEnabled();
        boolean hasPushRegistered = troubleshootListViewModel.pushRegistration.getStoredToken() != null;
        boolean has3PAccountBackup = troubleshootListViewModel.restoreSettings.isOtpSecretEnabled();
        Iterable accounts = (Iterable) troubleshootListViewModel.accountsRepository.getAccounts();
        boolean noDisabledAccounts = true;
        // An empty collection skips the loop and keeps noDisabledAccounts true; otherwise the
        // first account with no OTP generator sets it false and ends the scan.
        if (!(accounts instanceof Collection) || !((Collection) accounts).isEmpty()) {
            Iterator iterator = accounts.iterator();
            while (iterator.hasNext()) {
                if (((OtpAccount) iterator.next()).hasNoOtpGenerator()) {
                    noDisabledAccounts = false;
                    break;
                }
            }
        }
        // LiveData.setValue must run on the main thread, so this coroutine has to be launched on a
        // main-thread dispatcher.
        uiState.setValue(new TroubleshootListState(hasInternet, hasNotificationsEnabled, hasPushRegistered, has3PAccountBackup, noDisabledAccounts));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create returns a new instance bound to the same view model; its body finishes before
        // invoke returns Unit.
        InitialStateCollector collector = (InitialStateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }
}
