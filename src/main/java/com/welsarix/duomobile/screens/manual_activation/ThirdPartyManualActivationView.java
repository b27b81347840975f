/*
 * Lets the user add a third-party TOTP account by typing an account name and a key. The
 * constructor gets the repository, the account manager and the object in picasso from app-wide
 * factories. onFinishInflate binds the fields, and setLogoResource loads the logo and records its
 * id. onKeyEntry checks the input and starts the activation chain, and
 * ThirdPartyManualActivationView$1 handles its result. The handle that chain leaves in
 * subscription gets a() when the view detaches.
 */
package com.welsarix.duomobile.screens.manual_activation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import b.c_2;
import b.k;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnEditorAction;

import com.welsarix.duokit.AccountRepository;
import com.welsarix.duokit.KeyValidator;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.OtpAccountBuilder;
import com.welsarix.duokit.TotpKey;
import com.welsarix.duokit.accounts.AccountManager;
import com.welsarix.duokit.accounts.ActivationOnSubscribe;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.app.AccountRepositoryFactory;
import com.welsarix.duomobile.app.EventBusProvider;
import com.welsarix.duomobile.screens.MessageDialog;
import com.squareup.a.ac;
import com.squareup.a.ao;

public class ThirdPartyManualActivationView extends ScrollView {

	@InjectView(R.id.logo) ImageView logo;
	@InjectView(R.id.account_field) EditText accountField;
	@InjectView(R.id.key_field) EditText keyField;

	/**
	 * Holds the handle from the latest activation chain; it stays null until the first valid
	 * submit.
	 */
	k subscription;

	ac picasso;
	AccountRepository accountManager;
	AccountManager activationService;

	/**
	 * onKeyEntry builds the account's logo URI from this id's entry name, so setLogoResource must
	 * run before a valid submit. getResourceEntryName throws Resources.NotFoundException for an id
	 * such as the default 0.
	 */
	int logoResource;

	public ThirdPartyManualActivationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		accountManager = AccountRepositoryFactory.getRepository(context);
		activationService = AccountRepositoryFactory.getAccountManager(accountManager);

		picasso = EventBusProvider.get(context);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		// inject must come after super.onFinishInflate, because the children it looks up by id
		// exist only once inflation has finished.
		ButterKnife.inject(this);
	}

	@Override protected void onDetachedFromWindow() {
		if (subscription != null) {
			subscription.a();
		}
		super.onDetachedFromWindow();
	}

	public void setLogoResource(final int logoResource) {
		this.logoResource = logoResource;
		ao request = picasso.a(logoResource);
		request.c = true;
		request.a(logo, null);
	}

	private void showError(int errorMessage) {
		new MessageDialog(getContext(), R.string.ACT_FAILED_TITLE, errorMessage).create().show();
	}

	@OnEditorAction(R.id.key_field) boolean onKeyEntry(TextView view, int actionId, KeyEvent event) {
		// Only these three action ids trigger a submit; any other id falls through but is still
		// consumed by the final return true.
		if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER ||
				actionId == EditorInfo.IME_NULL) {
			if (TextUtils.isEmpty(accountField.getText()) || TextUtils.isEmpty(keyField.getText())) {
				showError(R.string.ADD_TOTP_FAIL);
			} else {
				// All whitespace is removed from the key before validation, so "ABCD EFGH" is
				// checked and stored as "ABCDEFGH".
				String key = keyField.getText().toString().replaceAll("\\s", "");
				String account = accountField.getText().toString();
				// The account name is kept as typed, but it must contain a non-whitespace
				// character. A name of three spaces passes the isEmpty check above and is rejected
				// here with ADD_TOTP_INCORRECT_VALS_FAIL.
				if (KeyValidator.isValid(key) && account.replaceAll("\\s", "").length() > 0) {
					final OtpAccount otpAccount = new OtpAccountBuilder().name(account)
							.logoUri(Uri.parse(String.format("android.resource://%s/drawable/%s",
									getContext().getPackageName(),
									getContext().getResources().getResourceEntryName(logoResource))))
							.key(new TotpKey(key)).build();
					// Each valid submit overwrites subscription, so only the latest chain's handle
					// is reached by onDetachedFromWindow.
					subscription = c_2.a(new ActivationOnSubscribe(activationService, otpAccount)).c()
							.b(activationService.subscribeScheduler)
							.a(activationService.observeScheduler)
							.a(new ThirdPartyManualActivationView$1(this));
				} else {
					showError(R.string.ADD_TOTP_INCORRECT_VALS_FAIL);
				}
			}
		}
		return true;
	}
}
