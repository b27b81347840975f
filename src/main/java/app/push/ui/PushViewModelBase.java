/*
 * Forms the shared base for push-flow view models: it holds the transaction store, the push data,
 * and a one-shot navigation event channel. checkTransaction snapshots the current transaction from
 * pushData; an expired one is routed to the expiration screen and removed, otherwise a
 * ResumeApprovalCoroutine starts unless busy is set. launchWithLoading sets busy and starts a
 * ReplyPushCoroutine. navigateTo cancels any running load job before posting, so a late load
 * cannot navigate after a decision. Errors become error-dialog directions, and a 404
 * DuoHelpException also drops the current transaction.
 */
package app.push.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.UserPropertyLogger;
import app.auth.errors.DuoHelpException;
import app.error.ErrorDialogData;
import app.error.ErrorMessageMapper;
import app.error.SimpleErrorData;
import app.labels.FeatureLabel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import app.nav.args.ActionToPushClientResponseError;
import app.push4.PushTransactionRepository;
import app.push4.TransactionStore;
import app.ui.support.OwnerScopedLiveData;

import io.Analytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class PushViewModelBase extends BaseViewModel {
    public final TransactionStore pushTransactionRepository;
    public final ErrorMessageMapper errorMessageMapper;
    public final GardeLiaViewModel pushData;
    public final UserPropertyLogger analyticsEmitter;
    public final OwnerScopedLiveData mutableEvents;
    /**
     * Points to the same object as mutableEvents.
     */
    public final OwnerScopedLiveData events4;
    /**
     * Set by launchWithLoading; checkTransaction reads it to avoid starting a load while a reply
     * is running.
     */
    public boolean busy;
    /**
     * Set by navigateTo whenever directions are posted.
     */
    public boolean directionsSent;
    /**
     * Kept so navigateTo can cancel the load started by checkTransaction.
     */
    public Job loadJob;
    /**
     * Snapshot taken by checkTransaction; handleError uses it to remove the transaction on a 404,
     * and while it is null nothing is removed.
     */
    public PushTransaction currentTransaction;

    public PushViewModelBase(TransactionStore pushTransactionRepository, ErrorMessageMapper errorMessageMapper, GardeLiaViewModel pushData, UserPropertyLogger analyticsEmitter) {
        Intrinsics.checkNotNullParameter(pushTransactionRepository, "pushTransactionRepository");
        Intrinsics.checkNotNullParameter(errorMessageMapper, "errorMessageMapper");
        Intrinsics.checkNotNullParameter(pushData, "pushData");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.pushTransactionRepository = pushTransactionRepository;
        this.errorMessageMapper = errorMessageMapper;
        this.pushData = pushData;
        this.analyticsEmitter = analyticsEmitter;
        OwnerScopedLiveData ownerScopedLiveData = new OwnerScopedLiveData();
        this.mutableEvents = ownerScopedLiveData;
        this.events4 = ownerScopedLiveData;
    }

    @Override
    public final void navigateToId(int i) {
        postEvent((Function1<NavController, Unit>) navController -> {
            navController.navigate(i);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void postEvent(Function1 function1) {
        // While mutableEvents reports a pending event, the new lambda is dropped and
        // Analytics.flush runs instead; otherwise it goes out on the inherited eventChannel.
        if (!this.mutableEvents.pending.get()) {
            this.eventChannel.setValue(function1);
        } else {
            Analytics.flush();
        }
    }

    public FeatureLabel screenType() {
        // Subclasses override this to name their screen; the base has none.
        return null;
    }

    public NavDirections toErrorDirections(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ErrorDialogData errorDialogData = this.errorMessageMapper.mapError(throwable);
        GardeLiaViewModel pushData = this.pushData;
        // Only SimpleErrorData changes the flow's next action; other mapped errors leave
        // pushData.nextAction as it was.
        if (errorDialogData instanceof SimpleErrorData) {
            pushData.nextAction = PushDenialOutcome.STAY_IN_APP_FORCE_NOTI_CONTAINER_INACTIVE;
        }
        String title = errorDialogData.title;
        Intrinsics.checkNotNullParameter(title, "title");
        String message = errorDialogData.message;
        Intrinsics.checkNotNullParameter(message, "message");
        // Only title and message are null-checked; linkLabel and link pass through as they are.
        return new ActionToPushClientResponseError(title, message, errorDialogData.linkLabel, errorDialogData.link);
    }

    public final void handleError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Analytics.logError(throwable.getMessage());
        // The error screen is posted first, which also cancels any load job, before the
        // transaction is removed below.
        navigateTo(toErrorDirections(throwable));
        // Only a DuoHelpException with HTTP status 404 removes the transaction; other statuses and
        // exception types leave it stored.
        if ((throwable instanceof DuoHelpException) && ((DuoHelpException) throwable).httpStatus == 404) {
            PushTransaction pushTransaction = this.currentTransaction;
            if (pushTransaction != null) {
                String urgId = pushTransaction.getUrgId();
                ((PushTransactionRepository) this.pushTransactionRepository).removeByUrgId(urgId);
            }
        }
    }

    public final void navigateTo(NavDirections navDirections) {
        Intrinsics.checkNotNullParameter(navDirections, "directions");
        Job job = this.loadJob;
        if (job != null) {
            // Cancelling first keeps a still-running load from posting its own navigation after
            // this one.
            job.cancel(null);
        }
        this.directionsSent = true;
        postEvent((Function1<NavController, Unit>) navController -> {
            navController.navigate(navDirections);
            return Unit.INSTANCE;
        });
    }

    /**
     * Busy is set before the coroutine starts; the int is handed to ReplyPushCoroutine unchanged.
     */
    public final void launchWithLoading(Function1 function1, Function0 function0, int i) {
        this.busy = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplyPushCoroutine(this, i, function1, function0));
    }

    public final void checkTransaction() {
        // A null transaction leaves the snapshot null and starts nothing.
        PushTransaction pushTransaction = this.pushData.getPushTransaction();
        this.currentTransaction = pushTransaction;
        if (pushTransaction != null) {
            if (pushTransaction.isExpired()) {
                // Navigation is posted before the transaction is removed from the repository by
                // urgId.
                navigateTo(new ActionOnlyNavDirections(R.id.action_to_push_expiration));
                String urgId = pushTransaction.getUrgId();
                ((PushTransactionRepository) this.pushTransactionRepository).removeByUrgId(urgId);
                return;
            }
            if (this.busy) {
                return;
            }
            // The job is stored so a later navigateTo can cancel it.
            this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeApprovalCoroutine(this));
        }
    }
}
