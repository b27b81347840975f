/*
 * One-argument step run for a verification event against the view model, with behavior chosen by
 * which constructor built it. Variant 0 treats the event as a TransactionCreatedEvent, stores its
 * transaction in the repository, builds the view model's GardeLia from the transaction's urgId and
 * posts navigateGardeLiaThree to the event channel. Variant 1 treats the argument as a
 * NavController and navigates to the failure message with the event and the view model's
 * reactivationPkey as the account name.
 */
package app.gardelia;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.ui.inline_auth.TrustedEndpointsVerifyMessagingEvent;

import kotlin.jvm.functions.Function1;
import app.nav.args.ActionShowFailureMessage;
import app.push4.GardeLia;
import app.push4.PushTransactionRepository;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import kotlin.Unit;

public final class TrustedEndpointsVerifyStep extends Lambda implements Function1 {
    public final int variant;
    public final VerifyEvent event;
    public final GardeLiaViewModel viewModel;

    /**
     * Argument order selects the variant: event first gives variant 1, the failure-navigation
     * path.
     */
    public TrustedEndpointsVerifyStep(VerifyEvent verifyEvent, GardeLiaViewModel gardeLiaViewModel) {
        super(1);
        this.variant = 1;
        this.event = verifyEvent;
        this.viewModel = gardeLiaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GardeLiaViewModel gardeLiaViewModel = this.viewModel;
        VerifyEvent verifyEvent = this.event;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "$this$null");
                // This cast throws ClassCastException if variant 0 was built with any event other
                // than TransactionCreatedEvent.
                TransactionCreatedEvent created = (TransactionCreatedEvent) verifyEvent;
                // pendingLabel is set from getUrgId() before the repository call and read back
                // afterwards. The GardeLia is therefore built from whatever the view model holds
                // at that point.
                gardeLiaViewModel.pendingLabel = created.pushTransaction.getUrgId();
                PushTransactionRepository pushTransactionRepository = (PushTransactionRepository) gardeLiaViewModel.pushTransactionRepository;
                pushTransactionRepository.getClass();
                PushTransaction pushTransaction = created.pushTransaction;
                Intrinsics.checkNotNullParameter(pushTransaction, "incomingPushTransaction");
                // The transaction is stored with false as the second argument before gardeLia is
                // assigned and navigation is sent.
                pushTransactionRepository.addOrUpdate(pushTransaction, false);
                String urgId = gardeLiaViewModel.pendingLabel;
                Intrinsics.checkNotNull(urgId);
                gardeLiaViewModel.gardeLiaTransactionState.auth = new GardeLia(urgId, gardeLiaViewModel.createLocalhostListenerEnabled);
                // The navigation request goes to eventChannel only after gardeLia has been
                // assigned.
                gardeLiaViewModel.eventChannel.setValue(NavigationLambda.navigateGardeLiaThree);
                return unit;
            default:
                NavController withNavigationController = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController, "$this$withNavigationController");
                // This cast likewise requires a TrustedEndpointsVerifyMessagingEvent;
                // reactivationPkey is passed on unchanged as the account name.
                TrustedEndpointsVerifyMessagingEvent messageEvent = (TrustedEndpointsVerifyMessagingEvent) verifyEvent;
                String accountName = gardeLiaViewModel.reactivationPkey;
                Intrinsics.checkNotNullParameter(messageEvent, "messageEvent");
                withNavigationController.navigate(new ActionShowFailureMessage(messageEvent, accountName));
                return unit;
        }
    }

    /**
     * View model first gives variant 0, the transaction-created path.
     */
    public TrustedEndpointsVerifyStep(GardeLiaViewModel gardeLiaViewModel, VerifyEvent verifyEvent) {
        super(1);
        this.variant = 0;
        this.viewModel = gardeLiaViewModel;
        this.event = verifyEvent;
    }
}
