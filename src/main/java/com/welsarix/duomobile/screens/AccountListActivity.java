/*
 * Shows the user's one-time-passcode accounts and routes to the screens for adding, editing,
 * reordering and removing them. onCreate subscribes to the account stream from the account manager
 * and swaps between the welcome layout and the list layout as the list empties or fills. It wires
 * the list's context menu and the play-services view only when the list layout is first inflated.
 * Context-menu item ids are MenuIds constants minus one, which onContextItemSelected maps back
 * through MenuIds.values(). An error passed in by intent extras is shown as a dialog once per
 * error, and onNewIntent re-arms it.
 */
package com.welsarix.duomobile.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import b.k;

import com.welsarix.duokit.Account;
import com.welsarix.duokit.DuoKit;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.reactive.AccountManager;
import com.welsarix.duokit.reactive.SimpleSubscriber;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.app.AccountRepositoryFactory;
import com.welsarix.duomobile.app.AppServices;
import com.welsarix.duomobile.app.ForegroundTracker;
import com.welsarix.duomobile.dialogs.DialogHelper;
import com.welsarix.duomobile.util.DeviceUtils;
import com.welsarix.duomobile.screens.manual_activation.ManualActivationActivity;
import com.welsarix.duomobile.screens.otpaccounts.OtpAccountView;
import com.google.android.gms.common.c_2;

import java.util.List;

public class AccountListActivity extends BaseActivity {

	@InjectView(R.id.otp_accounts_list)
  @Optional
	ListView otpAccountsListView;
	@InjectView(R.id.update_play_services_view)
	@Optional
	UpdatePlayServicesView playServicesView;

	ClipboardManager clipboardManager;
	k accountsSubscription;
	DuoKit accountRepository;
	AccountManager accountsProvider;
	/**
	 * Set once the current intent's error dialog has been shown, so later onResume calls skip it
	 * until onNewIntent delivers a new error.
	 */
	boolean errorDialogShown = false;

	/**
	 * Request code handed to the play-services dialog; onActivityResult matches it to refresh
	 * playServicesView when that flow returns.
	 */
	static int playServicesRequestCode = 4321;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DeviceUtils.setUpActivity(this);

		clipboardManager = AppServices.getClipboardManager(this);
		accountRepository = AccountRepositoryFactory.getDuoKit(this);
		accountsProvider = AccountRepositoryFactory.getAccountManager(accountRepository);

    accountsSubscription = accountsProvider.observeAccounts().a(new SimpleSubscriber() {
      @Override
      public final void a(Object obj) {
        List<OtpAccount> accounts = (List<OtpAccount>) obj;

        // Every emission re-decides the layout: an empty list replaces whatever is shown with the
        // welcome screen.
        if (accounts.isEmpty()) {
          setContentView(R.layout.welcome);
          return;
        }

        // Inflate and wire the list layout only when it is not already showing, so repeated
        // non-empty emissions keep the existing views and context-menu registration; after the
        // welcome screen the lookup is null and the list layout is built again.
        if (findViewById(R.id.otp_accounts_list) == null) {
          setContentView(R.layout.otp_accounts_view);

          otpAccountsListView = ButterKnife.findById(AccountListActivity.this, R.id.otp_accounts_list);
          registerForContextMenu(otpAccountsListView);
          playServicesView = ButterKnife.findById(AccountListActivity.this, R.id.update_play_services_view);
          playServicesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
              c_2 api = c_2.a();
              api.a(AccountListActivity.this, api.a(AccountListActivity.this), playServicesRequestCode);
            }
          });
        }

      }
    });

	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == playServicesRequestCode && playServicesView != null) {
			playServicesView.refresh();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);

		// A new error delivered with this intent resets the flag so that its dialog
		// is shown once in onResume.
		if (intent.getBooleanExtra("com.welsarix.duomobile.addaccountactivity.errorIntentFlag", false)) {
			errorDialogShown = false;
		}
	}

	@Override
	protected void onResume() {
    ForegroundTracker.get(this.getApplicationContext()).onResumed();
		super.onResume();

		if (playServicesView != null) {
			playServicesView.refresh();
		}

		Intent intent = getIntent();
		// The extras are read from getIntent(), which onNewIntent replaces, so the dialog reflects
		// the latest intent delivered.
		if (intent.getBooleanExtra("com.welsarix.duomobile.addaccountactivity.errorIntentFlag", false)) {
			// only show the error dialog once per error
			if (!errorDialogShown) {
				errorDialogShown = true;

				DialogHelper.showAlert(
					this,
					intent.getStringExtra("com.welsarix.duomobile.addaccountactivity.errorIntentTitle"),
					intent.getStringExtra("com.welsarix.duomobile.addaccountactivity.errorIntentMessage"),
					getString(android.R.string.ok),
					new DialogInterface.OnDismissListener() {
						@Override
						public final void onDismiss(DialogInterface dialog) { }
					});
			}
		}

	}

	@Override
  protected void onDestroy() {
    if (accountsSubscription != null) {
      accountsSubscription.a();
    }
    super.onDestroy();
  }

  @Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
		OtpAccountView otpAccount = (OtpAccountView)info.targetView;
		TextView passcode = (TextView) ButterKnife.findById(otpAccount, R.id.otp_account_passcode);
		OtpAccount account = otpAccount.getOtpAccount();

		menu.setHeaderTitle(account.getName());

		// Copy is offered only when the row holding the passcode currently has a non-zero height,
		// that is, when the passcode is laid out on screen.
		if(((RelativeLayout) passcode.getParent()).getHeight() > 0) {
			menu.add(
				Menu.NONE,
				MenuIds.COPY - 1,
				Menu.NONE,
				getString(R.string.PASS_COPY));
		}

		// Menu orders put Copy first (Menu.NONE, which is 0), then Edit (1), then Remove (2),
		// regardless of the order of the add calls.
		menu.add(
			Menu.NONE,
			MenuIds.REMOVE - 1,
			Menu.NONE + 2,
			getString(R.string.PASS_REMOVE));

		if (account instanceof Account) {
			menu.add(
			Menu.NONE,
			MenuIds.EDIT - 1,
			Menu.NONE + 1,
			getString(R.string.PASS_ABOUT_EDIT));
		} else {
			menu.add(
				Menu.NONE,
				MenuIds.EDIT - 1,
				Menu.NONE + 1,
				getString(R.string.PASS_ABOUT_EDIT));
		 }
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		OtpAccountView otpAccount = (OtpAccountView)info.targetView;
		OtpAccount account = otpAccount.getOtpAccount();

		// Item ids were added as MenuIds constants minus one; the id indexes MenuIds.values() to
		// recover the constant compared below.
		int selected = MenuIds.values()[item.getItemId()];
		if (selected == MenuIds.COPY) {
				// getPasscode is called again for the text after this null check, so a null result
				// copies nothing.
				if(accountRepository.getPasscode(account) != null) {
					clipboardManager.setText(accountRepository.getPasscode(account).value);
				}
		} else if (selected == MenuIds.REMOVE) {
				new RemoveAccountDialog(this, accountsProvider, account).create().show();
		} else if (selected == MenuIds.EDIT) {
				Intent intent = new Intent(this, EditAccountActivity.class);
				// The editor is handed the row's list position under EXTRA_ACCOUNT_INDEX rather
				// than the account object.
				intent.putExtra(EditAccountActivity.EXTRA_ACCOUNT_INDEX, otpAccount.getPosition());
				startActivity(intent);
		}
		// Returns true for every item, so the selection is always treated as handled here.
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_account_list_activity, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent intent;

		switch (item.getItemId()) {
		case R.id.add_account:

			// Adding an account opens the scanner screen when the device can scan barcodes, and
			// manual activation directly otherwise.
			if (DeviceUtils.canScanBarcodes(this.getApplicationContext())) {
				intent = new Intent(this, AddAccountActivity.class);
			} else {
				intent = new Intent(this, ManualActivationActivity.class);
			}
			break;

		case R.id.reorder_accounts:
			intent = new Intent(this, ReorderAccountsActivity.class);
			break;

		case R.id.settings:
			intent = new Intent(this, SettingsActivity.class);
			break;

		case R.id.help:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://guide.acme.example/android"));
			break;

		default:
			intent = null;
			break;
		}

		startActivity(intent);
		return true;
	}
}
