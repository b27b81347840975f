/*
 * Collects one of four flows for MainViewModel, and the constructor's int picks which one. Account
 * list emissions refresh a pending event, push transactions and security alerts each open their
 * incoming screen, and a true Boolean sends the DONE navigation event. emit never suspends: it
 * acts on the value at once and returns Unit.
 */
package app.main;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.SecurityAlertInfo;

import app.account.store.AccountRepository;
import androidx.navigation.NavOptions;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class AlertFlowCollector implements FlowCollector {

    public final int levelDestinations;

    public final MainViewModel viewModel;

    public AlertFlowCollector(MainViewModel mainViewModel, int i) {
        this.levelDestinations = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each case casts obj to the type of its own flow, so a collector built with the wrong int
        // for the flow it collects fails with ClassCastException.
        switch (this.levelDestinations) {
            case 0:
                // The list contents are ignored. Each emission re-reads hasMitaLin from
                // the repository.
                List it = (List) obj;
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.pendingEvent.postValue(((AccountRepository) mainViewModel.accountsRepository).hasMitaLin());
                break;
            case 1:
                PushTransaction transaction = (PushTransaction) obj;
                // Cases 1 and 2 differ only in the event type wrapped around the emitted value
                // before navigate is called.
                PushIncoming pushIncoming = new PushIncoming(transaction);
                NavOptions navOptions = MainViewModel.PUSH_CHECK_ARGS;
                this.viewModel.navigate(pushIncoming);
                break;
            case 2:
                SecurityAlertInfo alertInfo = (SecurityAlertInfo) obj;
                AlertIncoming alertIncoming = new AlertIncoming(alertInfo);
                NavOptions navOptions2 = MainViewModel.PUSH_CHECK_ARGS;
                this.viewModel.navigate(alertIncoming);
                break;
            default:
                // A false emission is ignored, and only true navigates.
                if (((Boolean) obj).booleanValue()) {
                    NavigationEvent navigationEvent = NavigationEvent.DONE;
                    NavOptions navOptions3 = MainViewModel.PUSH_CHECK_ARGS;
                    this.viewModel.navigate(navigationEvent);
                }
                break;
        }
        Unit it2 = Unit.INSTANCE;
        return it2;
    }
}
