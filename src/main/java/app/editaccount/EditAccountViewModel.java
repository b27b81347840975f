/*
 * Keeps the account being edited, the name typed for it and the screen state derived from that
 * name. onAccountNameChanged and saveAccountName update accountName and post to the LiveData
 * streams the view observes: whether a name is present and whether the empty-name error should
 * show. A valid save hands off to an EditAccountClickHandler in mode 0, and the flags and
 * dependencies stored here are read by that handler's navigation mode. Screen analytics go through
 * a ScreenTrackerImpl.
 */
package app.editaccount;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.accountlist.AccountViewModel;
import accounts.OtpAccount;
import app.account.store.AccountsRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.feedback.UriColorCache;
import app.labels.AnalyticsLabel;
import app.ui.support.OwnerScopedLiveData;

import com.welsarix.duomobile.R;

import java.util.Map;


public final class EditAccountViewModel extends AccountViewModel implements ScreenTracker {
    public final Application app;
    public final AccountsRepository accountsRepository;
    public final ScreenTrackerImpl analyticsTracker;
    public final boolean creatingFirstAccount;
    public final EditAccountDependencies editAccountSaveRouter;
    public final MutableLiveData hasAccountNameLiveData;
    /**
     * The same object as hasAccountNameLiveData under a second name; the pending-event and
     * navigation pairs below are likewise one object each.
     */
    public final MutableLiveData hasAccountNameState;
    public final boolean isCreatingAccount;
    public final OwnerScopedLiveData navigationEvents;
    public final OwnerScopedLiveData navigationEventsState;
    public final MutableLiveData pendingEventsLiveData;
    public final MutableLiveData pendingEventsState;
    /**
     * Holds the untrimmed text while typing and the trimmed text after a save.
     */
    public String accountName;
    public final OtpAccount otpAccount;

    public EditAccountViewModel(Application app, OtpAccount otpAccount, AccountsRepository accountsRepository, boolean creatingFirstAccount, EditAccountDependencies editAccountSaveRouter, UriColorCache topColorProvider, boolean isCreatingAccount) {
        super(app, otpAccount, topColorProvider);
        this.app = app;
        this.otpAccount = otpAccount;
        this.accountsRepository = accountsRepository;
        this.creatingFirstAccount = creatingFirstAccount;
        this.editAccountSaveRouter = editAccountSaveRouter;
        this.isCreatingAccount = isCreatingAccount;
        this.analyticsTracker = new ScreenTrackerImpl();
        String name = otpAccount.getLabel();
        this.accountName = name == null ? "" : name;
        String currentName = otpAccount.getLabel();
        // Starts true only for a label that is non-null and not blank, so a label of "  " starts
        // it false.
        this.hasAccountNameLiveData = new MutableLiveData(Boolean.valueOf(!(currentName == null || kotlin.text.StringsKt.isBlank(currentName))));
        this.hasAccountNameState = this.hasAccountNameLiveData;
        this.pendingEventsLiveData = new MutableLiveData();
        this.pendingEventsState = this.pendingEventsLiveData;
        this.navigationEvents = new OwnerScopedLiveData();
        this.navigationEventsState = this.navigationEvents;
    }

    /**
     * The name field changed: the save button follows whether a name is there, and a shown
     * empty-name error goes away.
     */
    public final void onAccountNameChanged(CharSequence text) {
        String name = text == null ? "" : text.toString();
        this.accountName = name;
        this.hasAccountNameLiveData.setValue(Boolean.valueOf(!kotlin.text.StringsKt.isBlank(name)));
        // setValue asserts the main thread, so both name handlers must be called from it.
        this.pendingEventsLiveData.setValue(Boolean.FALSE);
    }

    /**
     * Saves the typed name (save button or keyboard action). An empty name raises the name error
     * and nothing is saved.
     */
    public final void saveAccountName(CharSequence text) {
        // Trimming makes "  " count as empty, and " Work " is stored as "Work".
        String entered = text == null ? "" : kotlin.text.StringsKt.trim(text).toString();
        if (entered.isEmpty()) {
            this.pendingEventsLiveData.setValue(Boolean.TRUE);
            return;
        }
        this.accountName = entered;
        // Mode 0 ignores its argument, so null is passed; the handler launches the save coroutine
        // on this view model's scope.
        new EditAccountClickHandler(this, 0).invoke(null);
    }

    @Override // app.analytics2.ScreenTracker
    public final void onBackPressed() {
        this.analyticsTracker.onBackPressed();
    }

    @Override
    public final String getAccountLabel() {
        // super.getAccountName calls the superclass's version, not the override below, so the
        // label comes from the base view model's account name.
        return super.getAccountName();
    }

    @Override
    public final String getAccountName() {
        // Returns a fixed resource string rather than the account's own name.
        String string = this.app.getString(R.string.account_label);
        return string;
    }

    @Override // app.analytics2.ScreenTracker
    public final void trackButtonClick(ViewModel lifecycleOwner, String buttonName, Map extraProperties) {
        // Delegates to the shared ScreenTrackerImpl, which also receives setScreen and
        // onBackPressed.
        this.analyticsTracker.trackButtonClick(lifecycleOwner, buttonName, extraProperties);
    }

    @Override // app.analytics2.ScreenTracker
    public final void setScreen(AnalyticsLabel screenName) {
        this.analyticsTracker.setScreen(screenName);
    }
}
