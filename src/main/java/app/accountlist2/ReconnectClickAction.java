/*
 * Runs one of two card actions as a one-argument Kotlin function chosen by mode. The first is the
 * reconnect button flow, which logs the click and routes the account by type to instant restore,
 * an admin reconnect screen, a background reactivation or backup fetch, or a manual reconnect
 * screen. The second clears the copy state, flushes analytics and may generate a new passcode.
 * Navigation goes out through the view model's navigation event LiveData or its navigate method,
 * and background work is launched in the view model's coroutine scope.
 */
package app.accountlist2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.welsarix.duomobile.R;

import accounts.DuoAccount;
import accounts.OfflineAccount;
import accounts.OtpAccount;
import accounts.ThirdPartyAccount;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.Analytics;
import app.nav.args.ActionFactoriesKt;
import app.accounts.OtpProvider;
import kotlin.Unit;

import java.util.Map;

public final class ReconnectClickAction extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * A mode of 0 runs the reconnect flow; any other value runs the passcode refresh.
     */
    public final int mode;
    public final AccountCardViewModel viewModel;

    public ReconnectClickAction(AccountCardViewModel viewModel, int mode) {
        super(1);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The reconnect branch expects the clicked View as its argument and fails with a
                // cast error on anything else.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                OtpAccount account = this.viewModel.account;
                boolean isDuoAccount = account instanceof DuoAccount;
                Map map;
                // Only non-admin Duo accounts report "is_irable", set from whether
                // instantRestoreNonce is present; all other accounts send an empty map.
                if (isDuoAccount && !((DuoAccount) account).isAdmin) {
                    String isIrable = ((DuoAccount) account).accentColor != null ? "yes" : "no";
                    map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("is_irable", isIrable));
                } else {
                    map = kotlin.collections.MapsKt.emptyMap();
                }

                // The click is logged before routing, so it is recorded even when the account type
                // matches no branch.
                this.viewModel.logCardButtonClick("reconnect_account", map);
                if (isDuoAccount) {
                    DuoAccount duoAccount = (DuoAccount) account;
                    // Instant restore needs the account's restore details (instant-restore nonce, and
                    // auto-restore wrapped private key, wrapping key and wrapped symmetric key).
                    boolean instantRestoreEligible = duoAccount.accentColor != null && duoAccount.displayName != null && duoAccount.serialNumber != null && duoAccount.logoUrl != null;
                    // The instant restore check comes first, so an eligible admin account with
                    // backup and restore on goes to instant restore, not to the admin screen.
                    if (instantRestoreEligible && this.viewModel.restoreSettings.isBackupAndRestoreEnabled()) {
                        this.viewModel.mutableNavigationEvent.setValue(new NavigateToDirections(ActionFactoriesKt.startInstantRestore(true, duoAccount.pkey, duoAccount.isAdmin, false, false, 48), 0));
                    } else if (duoAccount.isAdmin) {
                        AccountCardViewModel viewModel = this.viewModel;
                        String pkey = viewModel.getPkey();
                        Bundle bundle = new Bundle();
                        bundle.putString("pkey", pkey);
                        viewModel.navigate(R.id.reconnect_admin_account_destination, bundle);
                    } else {
                        // Non-admin Duo accounts not sent to instant restore are reactivated in a
                        // coroutine tied to the view model scope, which is cancelled when the view
                        // model is cleared.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReactivationCoroutine(this.viewModel, duoAccount, null));
                    }
                } else if (account instanceof ThirdPartyAccount) {
                    if (this.viewModel.restoreSettings.isBackupAndRestoreEnabled()) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchBackupCoroutine(this.viewModel, null));
                    } else {
                        this.viewModel.mutableNavigationEvent.setValue(new NavigateToDirections(new ActionAccountsTo3prManualReconnect(this.viewModel.getPkey()), 0));
                    }
                } else if (account instanceof OfflineAccount) {
                    this.viewModel.mutableNavigationEvent.setValue(new NavigateToDirections(new ActionAccountsToOfflineManualReconnect(this.viewModel.getPkey()), 0));
                }
                return unit;
            default:
                AccountCardViewModel viewModel = this.viewModel;
                viewModel.resetCopyState();
                Analytics.flush();
                // Since !(x ^ true) equals x, this generates a passcode only when the card is
                // enabled and either tap-to-reveal is off or toggleState is FALSE; with
                // tap-to-reveal on and toggleState TRUE or null, nothing is generated.
                if (viewModel.isEnabled() && (!viewModel.tapToReveal || (!(Intrinsics.areEqual(viewModel.toggleState.getValue(), Boolean.FALSE) ^ true)))) {
                    OtpProvider oneTimePasscodeManager = viewModel.oneTimePasscodeManager;
                    oneTimePasscodeManager.getClass();
                    OtpAccount otpAccount = viewModel.account;
                    Intrinsics.checkNotNullParameter(otpAccount, "otpAccount");
                    viewModel.showPasscode(oneTimePasscodeManager.generate(otpAccount, true), false);
                }
                return unit;
        }
    }
}
