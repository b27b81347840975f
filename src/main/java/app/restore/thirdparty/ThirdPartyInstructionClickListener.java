/*
 * Click handler for the two buttons on the third-party instruction screen, where kind picks the
 * button. Both branches fetch the fragment's SetPasswordAnalyticsViewModel, record the click under
 * a button name with no extra properties, and then set a navigation function on its event channel.
 * Kind 0 records "set_password" and emits returnToCaller. Any other kind records "later" and
 * navigates to the destination the router resolves for a third-party account.
 */
package app.restore.thirdparty;

import android.view.View;

import com.welsarix.duomobile.ui.restore.thirdparty.ThirdPartyPasswordInstructionFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import app.enrollment.EnrollmentNavigationFactory;
import com.welsarix.duokit.accounts.OtpAccount;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ThirdPartyInstructionClickListener implements View.OnClickListener {
    public final int kind;
    public final ThirdPartyPasswordInstructionFragment fragment;

    public ThirdPartyInstructionClickListener(ThirdPartyPasswordInstructionFragment thirdPartyPasswordInstructionFragment, int kind) {
        this.kind = kind;
        this.fragment = thirdPartyPasswordInstructionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // One empty map serves both branches as the extra analytics properties.
        java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        int kind = this.kind;
        ThirdPartyPasswordInstructionFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int requestCode = ThirdPartyPasswordInstructionFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The cast throws if the delegate returns a different view model type.
                SetPasswordAnalyticsViewModel setPasswordAnalyticsViewModel = (SetPasswordAnalyticsViewModel) fragment.viewModelDelegate.getValue();
                setPasswordAnalyticsViewModel.trackButtonClick(setPasswordAnalyticsViewModel, "set_password", emptyMap);
                // The set-password button opens the set-password screen in the enrollment flow,
                // while the other button goes on with enrollment.
                setPasswordAnalyticsViewModel.eventChannel.setValue(NavigationAction.returnToCaller);
                return;
            }
            default: {
                int requestCode = ThirdPartyPasswordInstructionFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SetPasswordAnalyticsViewModel setPasswordAnalyticsViewModel2 = (SetPasswordAnalyticsViewModel) fragment.viewModelDelegate.getValue();
                setPasswordAnalyticsViewModel2.trackButtonClick(setPasswordAnalyticsViewModel2, "later", emptyMap);
                // The router is read before the lambda is built so the lambda captures it; the
                // destination itself is resolved only when the navigation runs.
                EnrollmentNavigationFactory router = setPasswordAnalyticsViewModel2.analyticsDisclosureRouter;
                setPasswordAnalyticsViewModel2.eventChannel.setValue((Function1<NavController, Unit>) controller -> {
                    controller.navigate(router.resolveDestination(OtpAccount.AccountType.THIRD_PARTY_ACCOUNT));
                    return Unit.INSTANCE;
                });
                return;
            }
        }
    }
}
