/*
 * The body of a coroutine lambda that adds an offline account from the scanned key and reports
 * whether it consumed the result. It reads the view model's account type, passes the pending name
 * only for offline account types, and calls addOfflineAccount; on success it hands the account to
 * onAccountAdded. An InvalidActivationException posts versionParseErrorAction to eventChannel and
 * returns true; any other ActivationException returns false; any other exception posts
 * barcodeErrorAction and returns true.
 */
package app.addaccount.scan;

import activation.ActivationException;
import activation.InvalidActivationException;

import accounts.OfflineAccount;

import app.ui.support.OwnerScopedLiveData;

import com.welsarix.duokit.accounts.OtpAccount;

import io.Analytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class LoadOtpAccountContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final String $pkey;
    public final QrScanViewModel this$0;

    public LoadOtpAccountContinuation(QrScanViewModel accountSetupViewModel, String str, Continuation continuation) {
        super(1, continuation);
        this.this$0 = accountSetupViewModel;
        $pkey = str;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        Continuation completion = continuation;
        // Each call gets a fresh instance with the same view model and key, so the lambda can be
        // invoked more than once without sharing coroutine state.
        return new LoadOtpAccountContinuation(this.this$0, $pkey, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((LoadOtpAccountContinuation) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // If the coroutine was resumed with a failure, it is rethrown here before any account work
        // starts.
        kotlin.ResultKt.throwOnFailure($result);
        OtpAccount.AccountType accountType = this.this$0.getAccountType();
        OwnerScopedLiveData $this$accountName_u24lambda_u2433 = this.this$0.eventChannel;
        // Only MAC_OFFLINE_ACCOUNT and WIN_OFFLINE_ACCOUNT use the pending name; a DUO_ACCOUNT or
        // THIRD_PARTY_ACCOUNT passes null.
        String pendingName = (accountType == OtpAccount.AccountType.MAC_OFFLINE_ACCOUNT || accountType == OtpAccount.AccountType.WIN_OFFLINE_ACCOUNT) ? this.this$0.getPendingAccountName() : null;
        try {
            // lets javac accept the checked catch below
            if (false) {
                throw (ActivationException) null;
            }
            OfflineAccount offlineAccount = this.this$0.getAccountCreator().addOfflineAccount($pkey, pendingName);
            OfflineAccount offlineAccount2 = offlineAccount;
            this.this$0.onAccountAdded(offlineAccount2);
            // Returning true tells the caller the scanned value has been dealt with.
            return true;
        } catch (ActivationException e) {
            if (e instanceof InvalidActivationException) {
                $this$accountName_u24lambda_u2433.setValue(ScanNavAction.versionParseErrorAction);
                return true;
            }
            // Any other activation failure returns false and posts nothing, so the caller sees the
            // result as not handled.
            return false;
        } catch (Exception e2) {
            Analytics.d();
            $this$accountName_u24lambda_u2433.setValue(ScanNavAction.barcodeErrorAction);
            return true;
        }
    }
}
