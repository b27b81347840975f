/*
 * View model for the transaction code entry screen, which adds digit-count, code-validity and
 * submitting state to the shared approval logic. Loading details publishes the digit count when it
 * is from 3 to 7. Any other count, including none, navigates to an error destination and removes
 * the transaction with a malformed error. An API error with code 40032 navigates to the incorrect
 * verification code action, and every other error goes to the parent's handling. Starting a load
 * or dismissing sets submitting to true.
 */
package unnamed;

import android.app.Application;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;
import com.welsarix.duomobile.ui.push.UserActionIntoFullScreenTx;

public final class TransactionCodeEntryViewModel extends TransactionApprovalViewModel {
    public final TransactionStore api;

    public final PushTransaction transaction;

    public final MutableSelection _digitCount;
    public final MutableSelection digitCount;

    public final MutableSelection _validCode;
    public final MutableSelection validCode;

    public final MutableSelection _submitting;
    public final MutableSelection submitting;

    public final MutableSelection stateLive;

    public TransactionCodeEntryViewModel(Application application,
                                  TransactionStore api,
                                  DuoPushNotifier pushNotifier,
                                  TopColorCache topColorCache,
                                  DeviceInfo deviceInfo,
                                  ErrorMapper errorMapper,
                                  EventLogger eventLogger,
                                  IntentHelper destinationViewModel,
                                  ViewStateFactory viewStateFactory,
                                  LogoutHandler logoutViewModel,
                                  PushTransaction transaction,
                                  UserActionIntoFullScreenTx userActionIntoFullScreenTx,
                                  DuoAccount duoAccount,
                                  IntentHelper intentHelper,
                                  Clock2 clock,
                                  EventChannel eventChannel,
                                  PushVerificationHandler verificationHandler,
                                  ActivationCodeSource activationCodeSource) {
        super(application,
                api,
                pushNotifier,
                topColorCache,
                deviceInfo,
                errorMapper,
                eventLogger,
                destinationViewModel,
                viewStateFactory,
                logoutViewModel,
                transaction,
                userActionIntoFullScreenTx,
                duoAccount,
                intentHelper,
                clock,
                eventChannel,
                verificationHandler,
                activationCodeSource);

        this.api = api;
        this.transaction = transaction;

        _digitCount = new MutableSelection();
        // Each public field refers to the same object as its underscored field, so updates through
        // either one are seen by both.
        digitCount = _digitCount;
        // validCode starts as false, while digitCount and submitting are built with the
        // no-argument constructor.
        _validCode = new MutableSelection(Boolean.FALSE);
        validCode = _validCode;
        _submitting = new MutableSelection();
        submitting = _submitting;
        // stateLive takes sharedState from the parent after the super constructor has run.
        stateLive = sharedState;
    }

    @Override
    public final ScreenLabel getScreenLabel() {
        return ScreenLabel.TRANSACTION_CODE_ENTRY;
    }

    @Override
    public final ArgumentsProvider navigationForError(Throwable e) {
        // Only ApiErrorException carries an error code; every other throwable goes straight to the
        // parent.
        if (e instanceof ApiErrorException) {
            Integer errorCode = ((ApiErrorException) e).errorCode;
            // errorCode is a boxed Integer, so the null check guards the unboxing in the
            // comparison.
            if (errorCode != null && errorCode == 40032) {
                return new NavigationAction(com.welsarix.duomobile.R.id.action_to_incorrect_verification_code);
            }
        }
        return super.navigationForError(e);
    }

    @Override
    public final void onDismiss() {
        // submitting is set before the parent's dismiss logic runs.
        this._submitting.l(Boolean.TRUE);
        super.onDismiss();
    }

    @Override
    public final void onLoadingStarted() {
        _submitting.l(Boolean.TRUE);
    }

    private Integer getNumDigits() {
        return transaction.getNumDigits();
    }

    @Override
    public final void loadTransactionDetails() {
        // The parent load runs first, and the digit check below runs after it returns.
        super.loadTransactionDetails();

        // A transaction that reports no digit count leads to the error destination.
        Integer numDigits = getNumDigits();
        // Accepted counts are 3 to 7: 6 passes, while 2 or 8 take the error branch.
        if (numDigits != null && 3 <= numDigits && numDigits < 8) {
            _digitCount.l(getNumDigits());
        } else {
            // Navigation is requested before the removal. The removal casts api to
            // TransactionRepository, so a store of any other type throws ClassCastException.
            navigate(new NavigationAction(com.welsarix.duomobile.R.id.action_to_incorrect_step_up_code_num_digits_destination));
            ((TransactionRepository) api).removeTransaction(
                    transaction.getUrgId(),
                    MalformedTransactionError.INSTANCE
            );
        }
    }
}
