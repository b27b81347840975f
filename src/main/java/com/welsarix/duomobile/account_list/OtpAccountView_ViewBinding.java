/*
 * Binds an OtpAccountView's fields to the views in its inflated row by id and attaches click
 * listeners to four of them. Each listener keeps the row and reads its current state (account,
 * view model, clipboard, expansion state) only when tapped, so the constructor must have assigned
 * those fields first. Tapping the passcode copies it, the reactivate button reactivates the
 * account or asks for verification first, the header expands or collapses the row, and the refresh
 * button runs the refresh animation.
 */
package com.welsarix.duomobile.account_list;

import android.content.ClipData;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.kit.VerifiableOtpAccount;
import app.core.kit.telemetry.TelemetryEvent;
import app.core.mobile.accounts.AccountListViewModel;
import app.core.mobile.accounts.RefreshAnimationCallback;
import app.core.mobile.analytics.events.AccountExpandedEvent;
import app.core.mobile.analytics.events.PasscodeCopiedEvent;
import app.core.mobile.events.AccountListEvent;
import app.core.mobile.telemetry.Telemetry;

import com.welsarix.duokit.OtpAccount;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.widgets.LargeTouchImageView;

import f0.a0.f;

import g0.b.b;

public class OtpAccountView_ViewBinding implements Unbinder {
    /**
     * Tracks a copy event, then puts the passcode shown on screen on the clipboard and shows the
     * copied-text string through f.x0.
     */
    public class CopyPasscodeListener extends b {
        public final OtpAccountView otpAccountView;

        public CopyPasscodeListener(OtpAccountView otpAccountView) {
            this.otpAccountView = otpAccountView;
        }

        @Override
        public void a(View view) {
            OtpAccountView otpAccountView = this.otpAccountView;
            otpAccountView.analytics.track(new PasscodeCopiedEvent(otpAccountView.account));
            // All whitespace is removed, so "123 456" as displayed is copied as "123456".
            String replaceAll = this.otpAccountView.passcodeText.getText().toString().replaceAll("\\s", "");
            this.otpAccountView.clipboard.setPrimaryClip(ClipData.newPlainText(null, replaceAll));
            f.x0(this.otpAccountView.context.getApplicationContext(), this.otpAccountView.context.getString(R.string.PASSCODE_COPIED_TEXT));
        }
    }

    public class ReactivateListener extends b {
        public final OtpAccountView otpAccountView;

        public ReactivateListener(OtpAccountView otpAccountView) {
            this.otpAccountView = otpAccountView;
        }

        @Override
        public void a(View view) {
            OtpAccountView otpAccountView = this.otpAccountView;
            AccountListViewModel viewModel = otpAccountView.viewModel;
            OtpAccount accountToReactivate = otpAccountView.account;
            // Accounts that need verification ask for it before they are reactivated.
            if (accountToReactivate instanceof VerifiableOtpAccount) {
                // Both conditions must hold to take the verification route: an account that needs
                // verification while the device verifier is unavailable is reactivated straight
                // away below.
                VerifiableOtpAccount verifiableAccount = (VerifiableOtpAccount) accountToReactivate;
                if (verifiableAccount.requiresVerification() && viewModel.deviceVerifier.isAvailable()) {
                    Telemetry.record(TelemetryEvent.REACTIVATION_VERIFICATION);
                    // The account is stored on the view model before the event is emitted, so it
                    // is already in place for whoever handles VERIFY_REACTIVATION.
                    viewModel.pendingReactivation = verifiableAccount;
                    viewModel.events.l(AccountListEvent.VERIFY_REACTIVATION);
                    return;
                }
            }
            // Reached for accounts that are not VerifiableOtpAccount, accounts that do not require
            // verification, and devices with no verifier.
            viewModel.reactivate(accountToReactivate, true);
        }
    }

    public class AccountHeaderListener extends b {
        public final OtpAccountView otpAccountView;

        public AccountHeaderListener(OtpAccountView otpAccountView) {
            this.otpAccountView = otpAccountView;
        }

        @Override
        public void a(View view) {
            OtpAccountView otpAccountView = this.otpAccountView;
            // A collapsed row expands; every other expansion state collapses.
            if (otpAccountView.expansionState == OtpAccountView.ExpansionState.COLLAPSED) {
                // An account in restore state cannot expand: only a log line is written and no
                // analytics event is tracked.
                if (otpAccountView.account.isInRestoreState()) {
                    p0.a.a.d("Cannot generate passcode for account in restore state since there is no OtpGenerator.");
                } else {
                    // The expansion event is tracked before expanding, and only on expansion,
                    // never on collapse.
                    otpAccountView.analytics.track(new AccountExpandedEvent(otpAccountView.account));
                    otpAccountView.expand(true);
                }
            } else {
                otpAccountView.collapse(true);
            }
        }
    }

    public class RefreshPasscodeListener extends b {
        public final OtpAccountView otpAccountView;

        public RefreshPasscodeListener(OtpAccountView otpAccountView) {
            this.otpAccountView = otpAccountView;
        }

        @Override
        public void a(View view) {
            OtpAccountView otpAccountView = this.otpAccountView;
            // The cast expects the refresh button's drawable to be an AnimatedVectorDrawable and
            // throws ClassCastException otherwise.
            AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) otpAccountView.refreshPasscodeButton.getDrawable();
            animatedVectorDrawable.start();
            // Old callbacks are cleared before the new one is added, so repeated taps leave
            // exactly one RefreshAnimationCallback registered instead of stacking them.
            animatedVectorDrawable.clearAnimationCallbacks();
            animatedVectorDrawable.registerAnimationCallback(new RefreshAnimationCallback(otpAccountView));
        }
    }

    /**
     * findViewById returns null for an id not in the layout; the casts accept null, but the four
     * setOnClickListener calls would then throw NullPointerException.
     */
    public OtpAccountView_ViewBinding(OtpAccountView otpAccountView, View view) {
        otpAccountView.name = (TextView) view.findViewById(R.id.otp_account_name);
        View passcodeView = view.findViewById(R.id.otp_account_passcode);
        otpAccountView.passcodeText = (TextView) passcodeView;
        passcodeView.setOnClickListener(new CopyPasscodeListener(otpAccountView));
        otpAccountView.passcodeWrapper = (RelativeLayout) view.findViewById(R.id.passcode_wrapper);
        otpAccountView.accountLabel = (TextView) view.findViewById(R.id.account_label);
        otpAccountView.customerLogo = (ImageView) view.findViewById(R.id.customer_logo);
        View reactivateView = view.findViewById(R.id.account_reactivate_button);
        otpAccountView.reactivateButton = (Button) reactivateView;
        reactivateView.setOnClickListener(new ReactivateListener(otpAccountView));
        View headerView = view.findViewById(R.id.account_header_layout);
        otpAccountView.accountHeaderLayout = (RelativeLayout) headerView;
        headerView.setOnClickListener(new AccountHeaderListener(otpAccountView));
        View refreshView = view.findViewById(R.id.refresh_passcode_button);
        otpAccountView.refreshPasscodeButton = (LargeTouchImageView) refreshView;
        refreshView.setOnClickListener(new RefreshPasscodeListener(otpAccountView));
        otpAccountView.countdownTimerView = (CountdownTimerView) view.findViewById(R.id.countdown_timer_view);
        otpAccountView.chevron = (ImageView) view.findViewById(R.id.account_chevron);
        otpAccountView.offlineIcon = (ImageView) view.findViewById(R.id.offline_account_icon);
        otpAccountView.accountDisabledLabel = (TextView) view.findViewById(R.id.account_disabled_label);
    }

    /**
     * Leaves every field and listener in place.
     */
    @Override
    public void unbind() {
    }
}
