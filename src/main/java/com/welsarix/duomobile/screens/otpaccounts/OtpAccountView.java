/*
 * Shows one OTP account row and produces its passcode on demand. generatePasscode reuses or
 * creates the account's passcode, shows it, passes the account to selectionSubject and marks the
 * key button active. It then starts refreshTimer, which resets the button through
 * OtpAccountView$5, and for TOTP keys also expiryTimer, which collapses the code through
 * OtpAccountView$4. Tapping the code copies it to the clipboard. Nothing in this class assigns
 * manager, clipboard, selectionSubject or otpAccount, so they must be set before any click
 * arrives.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c_2;
import b.h.l;
import b.k;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welsarix.duokit.HotpKey;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.Passcode;
import com.welsarix.duokit.TotpKey;
import com.welsarix.duokit.accounts.AccountManager;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.screens.KeyButton;
import com.welsarix.duomobile.screens.MessageDialog;
import com.welsarix.duomobile.ui.DialogHelper;
import com.welsarix.duomobile.util.DeviceUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OtpAccountView extends RelativeLayout {

	@InjectView(R.id.otp_account_name)
	TextView name;
	@InjectView(R.id.otp_account_passcode)
	TextView passcode;
	@InjectView(R.id.passcode_wrapper)
	RelativeLayout passcodeWrapper;
	@InjectView(R.id.passcode_info_button)
	ImageButton passcodeInfoButton;
	@InjectView(R.id.admin_label)
	TextView adminLabel;
	@InjectView(R.id.customer_logo)
	ImageView customerLogo;
	@InjectView(R.id.generate_otp_btn)
	KeyButton generateOtpBtn;

	OtpAccount otpAccount;

	b.i.c_2<OtpAccount> selectionSubject;
	AccountManager manager;
	ClipboardManager clipboard;
	int position;

	/**
	 * These hold the handles for the HOTP save, the TOTP expiry chain and the button reset chain;
	 * onDetachedFromWindow calls a() on each one that is non-null.
	 */
	k counterSubscription;
	k expiryTimer;
	k refreshTimer;

	public OtpAccountView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.inject(this);
		// Must follow inject, because passcodeInfoButton is null until it is bound.
		passcodeInfoButton.setFocusable(false);
	}

	@Override protected void onDetachedFromWindow() {
		if (expiryTimer != null) {
			expiryTimer.a();
		}
		if (refreshTimer != null) {
			refreshTimer.a();
		}
		if (counterSubscription != null) {
			counterSubscription.a();
		}
		super.onDetachedFromWindow();
	}

	@OnClick(R.id.otp_account_passcode) public void onPasscodeClick() {
		clipboard.setText(passcode.getText());
		DialogHelper.showMessage(getContext(), "Passcode copied to clipboard.");
	}

	@OnClick(R.id.passcode_info_button) public void onPasscodeInfoClick() {
		new MessageDialog(getContext(), R.string.PASS_INFO_DIALOG_TITLE, R.string.PASS_INFO_DIALOG_COPY).create().show();
	}

	@OnClick(R.id.generate_otp_btn) public void generatePasscode() {
		try {
			// A passcode already stored for this account is shown again rather than generated
			// anew.
			Passcode passcode = manager.repository.getPasscode(otpAccount);
			if (passcode == null) {
				// No stored passcode yet: generate one and keep it for this account
				passcode = otpAccount.keyType.generatePasscode();
				// Storing the new passcode lets the next tap find it through getPasscode.
				manager.repository.passcodeStore.passcodes.put(otpAccount, passcode);
				if (otpAccount.keyType instanceof HotpKey) {
					// Only HOTP accounts trigger saveAccounts here; OtpAccountView$3 logs any
					// failure.
					counterSubscription = manager.saveAccounts().a(new OtpAccountView$3(this));
				}
			}
			this.passcode.setText(passcode.code);
			selectionSubject.a(otpAccount);
			DeviceUtils.applyState(generateOtpBtn.keyImage, KeyButton.STATE_ACTIVE);

			// Earlier timer handles get a() before they are replaced, so after a second tap the
			// fields hold only the newest chains.
			if (expiryTimer != null) {
				expiryTimer.a();
			}
			if (refreshTimer != null) {
				refreshTimer.a();
			}
			if (otpAccount.keyType instanceof TotpKey) {
				// Expiry comes 30000 ms after the passcode's validity ends. For example, with
				// 20000 ms of validity left, the button resets at 20000 ms and the code collapses
				// at 50000 ms.
				expiryTimer = c_2.a(passcode.getValidityMillis() + 30000L, TimeUnit.MILLISECONDS)
						.b(l.b())
						.a(b.a.c.a_2.a())
						.a(new OtpAccountView$4(this));
			}
			refreshTimer = c_2.a(passcode.getValidityMillis(), TimeUnit.MILLISECONDS)
					.b(l.b())
					.a(b.a.c.a_2.a())
					.a(new OtpAccountView$5(this));
		} catch (NoSuchAlgorithmException | InvalidKeyException e) {
			// On a key or algorithm error only the stack trace is printed; the text, selection,
			// button state and timers stay as they were, because every update comes after the
			// calls that throw.
			e.printStackTrace();
		}
	}

	public int getPosition() {
		// Reads the position from the tag map, not from the position field. A non-Map tag throws
		// ClassCastException, and a missing key throws NullPointerException on unboxing.
		return (int) ((Map) getTag()).get("position");
	}

	public OtpAccount getOtpAccount() {
		// Reads the account from the tag's OtpAccount entry, not from the otpAccount field, and
		// returns null if that key is absent.
		return (OtpAccount) ((Map) getTag()).get("OtpAccount");
	}
}
