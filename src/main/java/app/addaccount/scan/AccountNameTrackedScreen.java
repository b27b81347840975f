/*
 * A view model that carries the key, first-account flag and type of the account being named, and
 * meets the ScreenTracker contract by forwarding every tracking call to a ScreenTrackerImpl it
 * creates itself. Because the tracker is built once in the constructor and never replaced,
 * setScreen, onBackPressed and trackButtonClick on one instance all reach the same tracker object.
 */
package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;

import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

public final class AccountNameTrackedScreen extends BaseViewModel implements ScreenTracker {
    public final ScreenTrackerImpl analyticsTracker;
    public final String accountPkey;
    public final boolean isFirstAccount;
    public final OtpAccount.AccountType accountType;

    public AccountNameTrackedScreen(String accountPkey, boolean isFirstAccount, OtpAccount.AccountType accountType) {
        super();
        // Both checks run before any field is assigned, so a null key or type throws and nothing
        // is stored; isFirstAccount is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(accountPkey, "accountPkey");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        this.accountPkey = accountPkey;
        this.isFirstAccount = isFirstAccount;
        this.accountType = accountType;
        this.analyticsTracker = new ScreenTrackerImpl();
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analyticsTracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.analyticsTracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel $this$trackButtonClick, String buttonName, Map extraProperties) {
        Intrinsics.checkNotNullParameter($this$trackButtonClick, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analyticsTracker.trackButtonClick($this$trackButtonClick, buttonName, extraProperties);
    }
}
