/*
 * Main account screen. It shows a welcome layout or the account list, depending on each emission
 * from the verifier's account stream. Each emission also refreshes the lock state, the toolbar and
 * the footers, and may show the push reminder. Long-pressing a row opens a context menu whose item
 * ids are AccountMenuAction ordinals; onContextItemSelected turns those ids back into actions
 * (copy passcode, edit, delete). The footers share one slot, filled by priority in
 * updateFooterVisibility, which runs on emissions, on resume, on local broadcasts and on drive
 * auth status. An add-account error carried by the intent is shown once, guarded by errorShown,
 * which onNewIntent resets.
 */
package com.welsarix.duomobile.account_list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.activation.AddAccountActivity;
import com.welsarix.duomobile.activation.ChooseAccountTypeManualActivationActivity;
import com.welsarix.duomobile.footers.AnalyticsFooterView;
import com.welsarix.duomobile.footers.DuoRestoreFooterView;
import com.welsarix.duomobile.footers.GoogleDriveFailureFooterView;
import com.welsarix.duomobile.footers.MitaLinFooterView;
import com.welsarix.duomobile.footers.ThirdPartyFooterView;
import com.welsarix.duomobile.push.PushTransaction;
import com.welsarix.duomobile.settings.SettingsActivity;

import internal.core.app.accounts.AccountListViewModel;
import internal.core.app.accounts.AccountRow;
import internal.core.app.accounts.AccountRowRenderer;
import internal.core.app.accounts.ReminderListener;
import internal.core.app.adapters.AccountAdapter;
import internal.core.app.backup.DriveAuthFailureEvent;
import internal.core.app.backup.DriveAuthStatusEvent;
import internal.core.app.backup.DriveAuthSuccessEvent;
import internal.core.app.backup.EligibilityChecker;
import internal.core.app.base.BaseActivity;
import internal.core.app.component.AppComponentHolder;
import internal.core.app.dialogs.DeleteAccountDialog;
import internal.core.app.dialogs.ReminderDialog;
import internal.core.app.footers.Footer;
import internal.core.app.lifecycle.LifecycleTracker;
import internal.core.app.lifecycle.LifecycleTrackerFactory;
import internal.core.app.passcode.PasscodeManager;
import internal.core.app.passcode.PasscodeManagerProvider;
import internal.core.kit.Account;
import internal.core.kit.AccountStore;
import internal.core.kit.PushAccount;
import internal.core.kit.repository.PushTransactionListener;
import internal.core.kit.repository.TrustedEndpointVerifier;

import f.n.c0;
import f.x.y;

public class AccountListActivity extends BaseActivity {
    /**
     * Set in onCreate and released in onDestroy.
     */
    public i.c.t.b subscription;
    public AccountAdapter<AccountRow> accountAdapter;
    /**
     * Stops onResume from showing the same add-account error again. onNewIntent clears it when a
     * new intent carries the error flag.
     */
    public boolean errorShown = false;
    /**
     * Updated on each account emission. It controls the reorder menu item and whether drive status
     * changes are applied.
     */
    public AccountListState listState = AccountListState.NO_ACCOUNTS;
    public AccountListViewModel viewModel;
    public PasscodeManager passcodeManager;
    public ClipboardManager clipboardManager;
    public AccountStore accountRepository;
    public TrustedEndpointVerifier accountsSource;
    public EligibilityChecker eligibilityChecker;
    public LifecycleTracker lifecycleTracker;
    /**
     * These views exist only after otp_accounts_view has been inflated. Under the welcome layout
     * they stay null or point at detached views, which is why the footer and play services code
     * checks for null.
     */
    public ListView accountsList;
    public MitaLinFooterView mitaLinFooter;
    public DuoRestoreFooterView restoreFooter;
    public AnalyticsFooterView analyticsFooter;
    public ThirdPartyFooterView thirdPartyFooter;
    public GoogleDriveFailureFooterView driveFailureFooter;
    public UpdatePlayServicesView playServicesView;

    public enum AccountListState {
        NO_ACCOUNTS,
        HAS_ACCOUNTS
    }

    /**
     * Ordinals double as context menu item ids. onContextItemSelected maps an id back through
     * values()[id], so ids must stay within the enum's range.
     */
    public enum AccountMenuAction {
        DELETE_ACCOUNT,
        COPY_PASSCODE,
        ABOUT_ACCOUNT
    }

    public BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fired for the dismissed-footer and info-update actions registered in onResume.
            updateFooterVisibility();
        }
    };

    public void showAddAccountError(Intent intent) {
        // Set before the dialog opens, so a resume while it is open does not show a second one.
        errorShown = true;
        y.a(this,
                intent.getStringExtra("com.welsarix.duomobile.addaccountactivity.errorIntentTitle"),
                intent.getStringExtra("com.welsarix.duomobile.addaccountactivity.errorIntentMessage"),
                dialog -> {/*do nothing, dialog just closes*/});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1000 and 200 go to the view model. Any other request refreshes the play
        // services view only when resultCode is 4321 and the view exists.
        if (requestCode == 1000) {
            viewModel.handleResolutionResult(resultCode, data);
        } else if (requestCode == 200) {
            viewModel.handleAuthorizationResult(resultCode, data);
        } else if (resultCode == 4321 && playServicesView != null) {
            playServicesView.refresh();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The long-pressed row must be an OtpAccountView; the adapter's rows are cast directly.
        OtpAccountView accountView = (OtpAccountView) info.targetView;
        final Account account = accountView.getOtpAccount();

        switch (AccountMenuAction.values()[item.getItemId()]) {
            case DELETE_ACCOUNT:
                new DeleteAccountDialog(
                        this,
                        accountsSource,
                        account,
                        dialog -> viewModel.refreshAccounts()
                ).create().show();
                break;
            case COPY_PASSCODE:
                // Copies only when a passcode exists. Its code goes to the clipboard as plain text
                // with a null label.
                if(accountRepository.getPasscode(account) != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, accountRepository.getPasscode(account).code));
                }
                break;
            case ABOUT_ACCOUNT:
                Intent intent = new Intent(this, EditAccountActivity.class);
                // EditAccountActivity gets the account's pkey under "AccountPkey".
                intent.putExtra("AccountPkey", accountView.getOtpAccount().pkey);
                startActivity(intent);
                break;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        y.a(this);

        clipboardManager = y.d(this);
        accountRepository = component().accountStore();
        accountsSource = component().trustedEndpointVerifier();
        eligibilityChecker = ((AppComponentHolder) component()).eligibilityChecker();
        passcodeManager = PasscodeManagerProvider.get(getApplicationContext());
        accountAdapter = new AccountAdapter<>(this, new AccountRowRenderer());

        // Switch between the welcome screen and the account list whenever the accounts change
        subscription = accountsSource.observeAccounts()
                .a(accountTuple -> {
                    // An empty list switches to the welcome layout on every emission. A non-empty
                    // list sets up the list layout only when the list view is not already on
                    // screen. For example, 3 accounts inflates and binds the views; a later
                    // emission with 4 skips setup; an emission with 0 swaps to welcome; the next
                    // non-empty emission inflates again.
                    if (accountTuple.a.isEmpty()) {
                        setContentView(R.layout.welcome);
                        listState = AccountListState.NO_ACCOUNTS;
                    } else if(findViewById(R.id.otp_accounts_list) == null) {
                        setContentView(R.layout.otp_accounts_view);
                        accountsList = findViewById(R.id.otp_accounts_list);
                        // Without this, long-pressing a row would not call onCreateContextMenu.
                        registerForContextMenu(accountsList);
                        playServicesView = findViewById(R.id.update_play_services_view);
                        playServicesView.setOnClickListener(v -> {
                            // 4321 is the code that onActivityResult checks before refreshing this
                            // view.
                            d.c.a.c.d.c.d_5.a(
                                    (Activity) this,
                                    d.c.a.c.d.c.d_5.c(this),
                                    4321,
                                    (DialogInterface.OnCancelListener) null
                            );
                        });
                        mitaLinFooter = findViewById(R.id.security_checkup_footer_view);
                        restoreFooter = findViewById(R.id.duo_restore_footer_view);
                        analyticsFooter = findViewById(R.id.analytics_disclosure_footer_view);
                        thirdPartyFooter = findViewById(R.id.third_party_footer_view);
                        driveFailureFooter = findViewById(R.id.google_drive_failure_footer_view);

                        listState = AccountListState.HAS_ACCOUNTS;
                    }
                    // When locked, the manager is also marked not unlocked. When unlocked, only
                    // the locked flag is cleared and setUnlocked is not called.
                    boolean isLocked = accountRepository.isLocked();
                    if (isLocked) {
                        passcodeManager.setUnlocked(false);
                    }
                    passcodeManager.locked = isLocked;

                    // Runs after every emission, because the layout, the footer views and
                    // listState may all have just changed.
                    updateToolbar();
                    updateFooterVisibility();

                    // Show the reminder dialog when the selected account is a push account and it is eligible
                    if (
                        (accountTuple.b != -1) &&
                        ((accountTuple.a.get(accountTuple.b) instanceof PushAccount) &&
                        (eligibilityChecker.isEligible())) &&
                        !eligibilityChecker.isDismissed()
                    ) {
                        // accountTuple.b indexes accountTuple.a, and -1 means no selection. That
                        // check comes first, so get is never called with -1. The passcode state is
                        // set to REMINDER before the dialog opens.
                        passcodeManager.setState(internal.core.app.passcode.state.PasscodeState.REMINDER);
                        final ReminderDialog reminder = new ReminderDialog(
                                AccountListActivity.this, new ReminderListener(AccountListActivity.this));
                        reminder.show();
                    }
                }, i.c.w.b.a.d_5);

        // Created here and refreshed at the start of each onResume, where pending push
        // transactions are handed to it.
        lifecycleTracker = LifecycleTrackerFactory.create();

        viewModel = new c0(this, y.a((Activity) this))
            .a(AccountListViewModel.class);
        // All three observers use this activity as owner. Commands run against this activity, and
        // new account rows replace the adapter's items.
        viewModel.getDriveAuthStatus().a(this, this::onDriveAuthStatus);
        viewModel.getCommands().a(this, o -> o.execute(this));
        viewModel.getAccountRows().a(this, accountAdapter::setItems);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        OtpAccountView accountView = (OtpAccountView) info.targetView;

        // The copy item is offered only when the row's passcode area has a height greater than
        // zero. A row whose passcode layout measures 0 gets only the edit and remove items.
        TextView passcodeView = accountView.findViewById(R.id.otp_account_passcode);
        RelativeLayout passcodeLayout = (RelativeLayout)passcodeView.getParent();

        menu.setHeaderTitle(accountView.getOtpAccount().getDisplayName());
        if(passcodeLayout.getHeight() > 0) {
            menu.add(
                Menu.NONE,
                AccountMenuAction.COPY_PASSCODE.ordinal(),
                0,
                getString(R.string.PASS_COPY)
            );
        } 
        // Order values 1 and 2 keep edit before remove, with copy (order 0) on top when present.
        menu.add(
            Menu.NONE,
            AccountMenuAction.ABOUT_ACCOUNT.ordinal(),
            1,
            getString(R.string.PASS_ABOUT_EDIT)
        );
        menu.add(
            Menu.NONE,
            AccountMenuAction.DELETE_ACCOUNT.ordinal(),
            2, 
            getString(R.string.PASS_REMOVE)
        );
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_account_list_activity, menu);
        MenuItem reorderItem = menu.findItem(R.id.reorder_accounts);
        // Reordering is hidden while the welcome screen is shown.
        if(listState == AccountListState.NO_ACCOUNTS) {
            reorderItem.setVisible(false);
        } else {
            reorderItem.setVisible(true);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Released only if the subscription was created.
        if (subscription != null) { subscription.f(); }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // set that intent as the Activity's intent
        super.onNewIntent(intent);
        setIntent(intent);
        // A new intent carrying the error flag clears errorShown, so the onResume that follows
        // shows its error.
        if(intent.getBooleanExtra("com.welsarix.duomobile.addaccountactivity.errorIntentFlag", false)) {
            errorShown = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent nextScreen = null;
        switch(item.getItemId()) {
            case R.id.add_account:
                // The y.g result decides which of the two add-account screens opens.
                if (y.g(getApplicationContext())) {
                    nextScreen = new Intent(this, AddAccountActivity.class);
                } else {
                    nextScreen = new Intent(this, ChooseAccountTypeManualActivationActivity.class);
                }
                break;
            case R.id.help:
                // Opens the help page in whatever app handles ACTION_VIEW for that URI.
                nextScreen = new Intent(
                        Intent.ACTION_VIEW ,
                        Uri.parse("https://help.app.example/android") );
                break;
            case R.id.settings:
                nextScreen = new Intent(this, SettingsActivity.class);
                break;
            case R.id.reorder_accounts:
                nextScreen = new Intent(this, ReorderAccountsActivity.class);
                break;
        }
        startActivity(nextScreen);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is active only while the
        // activity is resumed.
        if(localReceiver != null) {
            f.p.a.a.a(this.getApplicationContext()).a(localReceiver);
        }
    }

    @Override
    public void onResume() {
        lifecycleTracker.refresh();
        super.onResume();

        IntentFilter dismissIntentFilter = new IntentFilter();
        dismissIntentFilter.addAction("com.welsarix.duomobile.DuoKitLocalBroadcaster.dismissedFooterView");
        dismissIntentFilter.addAction("com.welsarix.duomobile.DuoKitLocalBroadcaster.infoUpdateReceived");
        // Registered with the application context, the same context used to unregister in onPause.
        f.p.a.a.a(this.getApplicationContext()).a(localReceiver, dismissIntentFilter);
        updateFooterVisibility();

        // Reloads the rows on every resume, including the first one after onCreate.
        viewModel.refreshAccounts();

        if (playServicesView != null) { playServicesView.refresh(); }
        // Show the add-account error carried by the intent, once
        Intent intent = getIntent();
        // Shown only when the intent has the error flag and errorShown is still false. The title
        // and message come from the intent's extras.
        if(intent.getBooleanExtra("com.welsarix.duomobile.addaccountactivity.errorIntentFlag", false)) {
            if(!(errorShown)) {
                showAddAccountError(intent);
            }
        }

        // Pass pending push transactions on to the lifecycle tracker
        y.c(this).b(new PushTransactionListener<PushTransaction>() {

            @Override
            public void onNext(PushTransaction pushTransaction) {
                // Each transaction delivered by the listener is handed to the tracker refreshed at
                // the top of onResume.
                lifecycleTracker.handle(pushTransaction);
            }

            @Override
            public void onError(Throwable t) {
                // Errors are only passed to p.a.a.a; the screen is not changed.
                p.a.a.a(t, "Error fetching transactions in AccountListActivity");
            }

            @Override
            public void onComplete() {
                // Unused
            }
        });
    }

    public void updateFooterVisibility() {
        // Footers are listed in priority order. For example, if analytics and restore both report
        // shouldShow, analytics becomes VISIBLE and restore, thirdParty and mitaLin are set to
        // GONE. Null entries, as under the welcome layout, are skipped.
        Footer[] footerViews = {driveFailureFooter, analyticsFooter, restoreFooter, thirdPartyFooter,
                mitaLinFooter};
        boolean footerShown = false;

        for (Footer footerView : footerViews) {
            // Footers are listed in order, highest priority first; only the first one that should show is shown.
            if(footerView == null) {
                continue;
            }
            // Once one footer is shown, every later footer is hidden without its shouldShow being
            // called.
            if (!footerShown && footerView.shouldShow()) {
                footerView.setVisibility(View.VISIBLE);
                footerShown = true;
            } else {
                footerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes a new drive auth status to the driveFailureFooter and updates which footer is shown.
     *
     * @param driveAuthStatusEvent represents the status of the current connection to the google
     *                             drive.
     */
    public final void onDriveAuthStatus(DriveAuthStatusEvent driveAuthStatusEvent) {
        if (driveAuthStatusEvent == null) {
            // A null event is rejected before any state is checked.
            throw new IllegalArgumentException("DriveAuthStatusEvent cannot be null.");
        }

        /*
         * Only account for the driveFailureFooter visibility if the account list has accounts.
         */
        if (listState != AccountListState.HAS_ACCOUNTS) {
            return;
        }

        // With no failure footer, the event is dropped, but the visibility pass below still runs.
        if (driveFailureFooter != null) {
            if (driveAuthStatusEvent instanceof DriveAuthSuccessEvent) {
                p.a.a.c("BACKUP: successfully connected to Google Drive, should hide drive failure footer.");
            } else if (driveAuthStatusEvent instanceof DriveAuthFailureEvent) {
                p.a.a.b("BACKUP: error connecting to Google Drive, should show drive failure footer.");
            } else {
                // handle this case exhaustively, driveStatusEvent should only be DriveAuthSuccessEvent
                // or DriveAuthFailureEvent
                throw new IllegalArgumentException("Illegal type for driveAuthStatusEvent");
            }

            // The footer receives the new status before the visibility pass below asks each footer
            // whether it should show.
            driveFailureFooter.setDriveAuthStatus(driveAuthStatusEvent);
        }

        updateFooterVisibility();
    }
}
