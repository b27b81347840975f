package app.addaccount.scan;

import app.lambda.SwitchLambda2;
import app.ui.support.OwnerScopedLiveData;

import accounts.ThirdPartyAccount;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;

import io.Analytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ParseOtpUriContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final int $reasonCode;
    public final String $pkey;
    public final QrScanViewModel this$0;

    public ParseOtpUriContinuation(QrScanViewModel accountSetupViewModel, String str, int i, Continuation continuation) {
        super(1, continuation);
        this.this$0 = accountSetupViewModel;
        $pkey = str;
        $reasonCode = i;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        Continuation completion = continuation;
        return new ParseOtpUriContinuation(this.this$0, $pkey, $reasonCode, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((ParseOtpUriContinuation) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        OtpAccount$AccountType accountType = this.this$0.accountType;
        OwnerScopedLiveData $this$accountName_u24lambda_u2433 = this.this$0.uiStateLiveData;
        // Only a THIRD_PARTY_ACCOUNT flow uses the pending name; every other type passes null.
        String pendingName = accountType == OtpAccount$AccountType.THIRD_PARTY_ACCOUNT ? this.this$0.pendingAccountName : null;
        String uri = $pkey;
        boolean startsWithTotp = uri.startsWith("totp://");
        boolean handled = false;
        if (startsWithTotp || uri.startsWith("otpauth://")) {
            try {
                ThirdPartyAccount thirdPartyAccount = this.this$0.accountCreator.createThirdPartyAccount(uri, pendingName);
                $this$accountName_u24lambda_u2433.setValue(new SwitchLambda2(thirdPartyAccount, 21, this.this$0));
            } catch (Exception e) {
                Analytics.d();
                // Mode 1 makes the dialog show ACT_FAILED_BARCODE_MSG when the reason code is 1
                // and ACT_FAILED_LINK_MSG otherwise.
                $this$accountName_u24lambda_u2433.setValue(new ShowFailureDialogLambda($reasonCode, 1));
            }
            // Set even after a failure, because the error dialog has already been posted and the
            // caller must not process the value again.
            handled = true;
        }
        return handled;
    }
}
