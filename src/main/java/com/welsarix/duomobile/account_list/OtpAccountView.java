/*
 * List row for one OTP account that shows its logo, name and state and can expand to reveal a
 * passcode with a countdown ring. bind fills the row and stores the account and its position in a
 * tag map, then expands or collapses to match the shared ExpansionTracker. expand uses a cached or
 * new passcode, starts a looping 30-second animator on the CountdownTimerView and makes this row
 * the tracker's expanded view, collapsing another. onFinishInflate must run before bind, since it
 * binds the child views and loads the colours.
 */
package com.welsarix.duomobile.account_list;

import android.animation.ValueAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.kit.AccountRepository;
import app.core.kit.OfflineAccount;
import app.core.kit.passcodes.Passcode;
import app.core.kit.reporting.ErrorReporter;
import app.core.kit.reporting.ErrorReporting;
import app.core.kit.reporting.errors.ErrorEvent;
import app.core.kit.reporting.errors.ErrorType;
import app.core.mobile.MobileApplication;
import app.core.mobile.accountlist.AccountListViewModel;
import app.core.mobile.accountlist.CollapseListener;
import app.core.mobile.accountlist.ExpandListener;
import app.core.mobile.accountlist.ExpansionTracker;
import app.core.mobile.accountlist.PasscodeRefreshCallback;
import app.core.mobile.accountlist.TimerAnimatorListener;
import app.core.mobile.accountlist.TimerUpdateListener;
import app.core.mobile.analytics.Analytics;
import app.core.mobile.animations.CollapseAnimation;
import app.core.mobile.animations.ExpandAnimation;
import app.core.mobile.logos.ThirdPartyLogos;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.f.a.u;
import c.f.a.y;

import com.welsarix.duokit.OtpAccount;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.widgets.LargeTouchImageView;

import f0.a0.f;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.HashMap;
import java.util.Map;

public class OtpAccountView extends LinearLayout {
    public static final int NO_FLAGS = 0;
    public Passcode currentPasscode;
    public int disabledColor;
    public int enabledColor;
    /**
     * Repository used both for reading cached passcodes and for generating new ones.
     */
    public AccountRepository passcodeGenerator;
    public AccountListViewModel viewModel;
    @BindView
    public TextView accountDisabledLabel;
    @BindView
    public RelativeLayout accountHeaderLayout;
    @BindView
    public TextView accountLabel;
    @BindView
    public ImageView chevron;
    @BindView
    public CountdownTimerView countdownTimerView;
    @BindView
    public ImageView customerLogo;
    public Analytics analytics;
    public OtpAccount account;
    public ClipboardManager clipboard;
    @BindView
    public TextView name;
    @BindView
    public ImageView offlineIcon;
    /**
     * Shared between rows; it holds the expanded account and view, and expand collapses a
     * previously expanded row showing a different account.
     */
    public ExpansionTracker expansionTracker;
    @BindView
    public TextView passcodeText;
    @BindView
    public RelativeLayout passcodeWrapper;
    @BindView
    public Button reactivateButton;
    @BindView
    public LargeTouchImageView refreshPasscodeButton;
    public i0.c.u.a disposables = new i0.c.u.a();
    public Context context;
    public ExpansionState expansionState = ExpansionState.COLLAPSED;

    public OtpAccountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    private void setupImage(u loader) {
        Uri uri = f.H(this.context, this.account);
        // A null or transparent logo makes the image INVISIBLE (4), which keeps its layout space,
        // unlike GONE.
        if (uri == null || ThirdPartyLogos.isTransparent(this.context, uri)) {
            this.customerLogo.setVisibility(4);
        } else {
            this.customerLogo.setVisibility(0);
            y request = loader.e(uri);
            request.c_4 = true;
            request.a();
            request.d(this.customerLogo, null);
        }
    }

    public final void updatePasscodeHeight() {
        ViewGroup.LayoutParams viewGroupLayoutParams = this.passcodeWrapper.getLayoutParams();
        if (this.expansionState == ExpansionState.EXPANDED) {
            // -2 is WRAP_CONTENT, so an expanded row sizes to the passcode, while height 0 hides
            // it when collapsed.
            viewGroupLayoutParams.height = -2;
        } else {
            viewGroupLayoutParams.height = 0;
        }
        this.passcodeWrapper.setLayoutParams(viewGroupLayoutParams);
    }

    public void bind(OtpAccount otpAccount, int i, AccountRepository repository, ClipboardManager clipboardManager, u loader, ExpansionTracker tracker) {
        this.account = otpAccount;
        this.clipboard = clipboardManager;
        this.passcodeGenerator = repository;
        this.expansionTracker = tracker;
        // getOtpAccount and getPosition read this map back, and expand calls getOtpAccount, so the
        // tag must be set before the expand or collapse at the end.
        HashMap hashMap = new HashMap();
        hashMap.put("OtpAccount", otpAccount);
        hashMap.put("position", Integer.valueOf(i));
        setTag(hashMap);
        setupImage(loader);
        if (otpAccount instanceof OfflineAccount) {
            this.offlineIcon.setVisibility(0);
        } else {
            this.offlineIcon.setVisibility(8);
        }
        this.name.setText(otpAccount.getDisplayName());
        // Only accounts that have an OTP generator get the passcode accessibility description on
        // the header.
        if (!this.account.hasNoOtpGenerator()) {
            this.accountHeaderLayout.setContentDescription(String.format(this.context.getString(R.string.PASSCODE_ACCESSIBILITY_FORMATED), otpAccount.getDisplayName()));
        }
        f.q0(this.accountLabel, otpAccount);
        // Resets the ring for a reused row and cancels any animator left running from the previous
        // account.
        this.countdownTimerView.restartTimer(30000L);
        // Push generators show a refresh button instead of the countdown ring.
        if (otpAccount.isPushGenerator()) {
            this.refreshPasscodeButton.setVisibility(0);
            this.countdownTimerView.setVisibility(8);
        } else {
            this.refreshPasscodeButton.setVisibility(8);
            this.countdownTimerView.setVisibility(0);
        }
        boolean hasNoOtpGenerator = this.account.hasNoOtpGenerator();
        if (this.customerLogo.getVisibility() == 0) {
            // 153 is 60% of 255, dimming the logo of accounts that have no OTP generator.
            this.customerLogo.setImageAlpha(hasNoOtpGenerator ? 153 : 255);
        }
        this.accountDisabledLabel.setVisibility(hasNoOtpGenerator ? 0 : 8);
        this.accountLabel.setTextColor(hasNoOtpGenerator ? this.disabledColor : this.enabledColor);
        this.name.setTextColor(hasNoOtpGenerator ? this.disabledColor : this.enabledColor);
        // Such accounts show a reactivate button in place of the chevron; expand and collapse
        // change the chevron image only while it is visible.
        if (this.account.hasNoOtpGenerator()) {
            this.reactivateButton.setVisibility(0);
            this.chevron.setVisibility(8);
        } else {
            this.chevron.setVisibility(0);
            this.reactivateButton.setVisibility(8);
        }
        // Reference equality with the tracker restores the expanded state, without animation, when
        // a row is bound again.
        if (this.expansionTracker.expandedAccount == this.account) {
            expand(false);
        } else {
            collapse(false);
        }
    }

    public void collapse(boolean animate) {
        this.expansionState = ExpansionState.COLLAPSED;
        if (this.chevron.getVisibility() == 0) {
            this.chevron.setImageResource(R.drawable.security_checkup_row_chevron_down);
        }
        // Collapsing resets the ring and cancels its animator.
        this.countdownTimerView.restartTimer(30000L);
        OtpAccount otpAccount = this.account;
        ExpansionTracker tracker = this.expansionTracker;
        // The tracker is cleared only while it still points at this account, so collapsing an
        // older row does not undo a newer expansion.
        if (otpAccount == tracker.expandedAccount) {
            tracker.expandedAccount = null;
            tracker.expandedView = null;
        }
        if (animate) {
            CollapseAnimation collapseAnimation = new CollapseAnimation(this.passcodeWrapper);
            collapseAnimation.setDuration(400L);
            // The row is marked as having transient state during the 400 ms collapse animation.
            if (!hasTransientState()) {
                setHasTransientState(true);
            }
            collapseAnimation.setAnimationListener(new CollapseListener(this));
            this.passcodeWrapper.startAnimation(collapseAnimation);
            return;
        }
        updatePasscodeHeight();
    }

    public void expand(boolean animate) {
        // The cached passcode is used first; only when none is cached is one generated, which can
        // still leave currentPasscode null.
        this.currentPasscode = this.passcodeGenerator.getCachedPasscode(this.account);
        Passcode passcode = this.currentPasscode;
        if (passcode != null) {
            this.passcodeText.setText(passcode.getCode());
        } else {
            generatePasscode();
        }
        // The countdown runs only for accounts that are not isHotpGenerator and have a passcode,
        // and a new animator replaces the old one each time.
        if (this.currentPasscode != null && !this.account.isHotpGenerator()) {
            this.countdownTimerView.setVisibility(0);
            CountdownTimerView countdownTimerView = this.countdownTimerView;
            // Play time matches the ring to the passcode's age; e.g. 12,000 ms remaining gives
            // 18,000 ms of play, so the ring starts 60% through its cycle.
            long playTime = 30000L - this.currentPasscode.getRemainingMillis();
            PasscodeRefreshCallback callback = new PasscodeRefreshCallback(this);
            countdownTimerView.restartTimer(30000L);
            countdownTimerView.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            countdownTimerView.animator.setDuration(30000L);
            countdownTimerView.animator.setInterpolator(new LinearInterpolator());
            countdownTimerView.animator.addUpdateListener(new TimerUpdateListener(countdownTimerView));
            countdownTimerView.animator.addListener(new TimerAnimatorListener(countdownTimerView, callback));
            // Mode 1 is RESTART and count -1 is INFINITE, so the cycle loops until restartTimer
            // cancels it.
            countdownTimerView.animator.setRepeatMode(1);
            countdownTimerView.animator.setRepeatCount(-1);
            countdownTimerView.animator.start();
            // Set after start, so the running animator jumps to the computed offset instead of
            // starting from zero.
            countdownTimerView.animator.setCurrentPlayTime(playTime);
        }
        // With no passcode obtained, the row stays collapsed and the tracker is left unchanged.
        if (this.currentPasscode == null) {
            collapse(false);
            return;
        }
        this.expansionState = ExpansionState.EXPANDED;
        if (this.chevron.getVisibility() == 0) {
            this.chevron.setImageResource(R.drawable.security_checkup_row_chevron_up);
        }
        ExpansionTracker tracker = this.expansionTracker;
        // The tracker's account is updated before the old view is checked, so only a previous row
        // showing a different account is collapsed.
        tracker.expandedAccount = getOtpAccount();
        OtpAccountView otpAccountView = tracker.expandedView;
        if (otpAccountView != null && otpAccountView.getOtpAccount() != tracker.expandedAccount) {
            tracker.expandedView.collapse(true);
        }
        tracker.expandedView = this;
        if (animate) {
            if (!hasTransientState()) {
                setHasTransientState(true);
            }
            ExpandAnimation expandAnimation = new ExpandAnimation(this.passcodeWrapper);
            expandAnimation.setAnimationListener(new ExpandListener(this));
            expandAnimation.setDuration(400L);
            this.passcodeWrapper.startAnimation(expandAnimation);
            return;
        }
        updatePasscodeHeight();
    }

    public final void generatePasscode() {
        boolean canGenerate = true;
        if (this.account.isOfflineCapable()) {
            // Offline-capable accounts may generate only when f.V() returns true.
            canGenerate = f.V();
        }
        p0.a.a.d("Can generate passcode: %s\nRequires FIPS passcodes: %s", Boolean.valueOf(canGenerate), Boolean.valueOf(this.account.isOfflineCapable()));
        // When generation is not allowed, the failure is reported if a reporter is set, and f.q
        // receives the FIPS title, message and learn-more strings.
        if (!canGenerate) {
            ErrorEvent error = new ErrorEvent(ErrorType.PASSCODE_GENERATION_FAILED, null);
            ErrorReporter reporter = ErrorReporting.reporter;
            if (reporter != null) {
                reporter.report(error);
            }
            f.q(this.context, R.string.PASS_FAIL_FIPS_TITLE, R.string.PASS_FAIL_FIPS_MSG, R.string.PREFS_TRACK_LEARN_MORE, R.string.PASS_FAIL_FIPS_LEARN_MORE_LINK);
            return;
        }
        try {
            this.currentPasscode = this.passcodeGenerator.generatePasscode(this.account);
            this.passcodeText.setText(this.currentPasscode.getCode());
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException e) {
            p0.a.a.c(e, "Unable to generate OTP for account %s", this.account.getDisplayName());
        }
    }

    public OtpAccount getOtpAccount() {
        // Relies on bind having set the tag to its map; the cast and lookup fail on any other tag.
        return (OtpAccount) ((Map) getTag()).get("OtpAccount");
    }

    public int getPosition() {
        return ((Integer) ((Map) getTag()).get("position")).intValue();
    }

    @Override
    public void onDetachedFromWindow() {
        this.disposables.e();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.a(this, this);
        this.accountHeaderLayout.setOnLongClickListener(null);
        this.disabledColor = this.context.getApplicationContext().getColor(R.color.text_disabled);
        this.enabledColor = this.context.getApplicationContext().getColor(R.color.text_primary);
        this.viewModel = f.e(this).a(AccountListViewModel.class);
        this.analytics = ((MobileApplication) this.context.getApplicationContext()).getComponent().analytics();
    }

    public enum ExpansionState {
        COLLAPSED,
        EXPANDED
    }
}
