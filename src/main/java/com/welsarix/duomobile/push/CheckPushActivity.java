/*
 * Shows one push authentication request and lets the user approve or deny it.
 * fetchOrShowTransaction reads the transaction as JSON from the intent and prefers a cached copy
 * that has details. It then finds the account by pkey, and either binds the details into
 * TransactionView or starts a background fetch whose FetchObserver handles the result. Approving
 * can pass through a passcode alert and a device-credential screen: its result lands in
 * onActivityResult and is acted on in onPostResume. pushTransaction, duoAccount, secondAuthPassed
 * and pendingApprovals carry state across lifecycle callbacks, while the retained PushViewModel
 * holds the notification flags and delivers results to the observers set up in onCreate.
 */
package com.welsarix.duomobile.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import c.f.a.y;

import com.welsarix.duokit.AccountRepository;
import com.welsarix.duokit.DuoAccount;
import com.welsarix.duokit.PushFetcher;
import com.welsarix.duokit.exceptions.ExceptionManager;
import com.welsarix.duokit.exceptions.ExceptionProvider;
import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.transactions.ActivityHelper;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.events.ApprovalAction;
import com.welsarix.duomobile.analytics.events.ApprovalEvent;
import com.welsarix.duomobile.analytics.events.TransactionOrigin;
import com.welsarix.duomobile.base.DuoActivity;
import com.welsarix.duomobile.dialogs.DelayedResponseDismiss;
import com.welsarix.duomobile.dialogs.PushResponseDialog;
import com.welsarix.duomobile.dialogs.ResponseDismissAction;
import com.google.gson.Gson;

import f0.o.g0_2;
import f0.o.i0_2;
import f0.o.j0_2;

import i0.c.o;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CheckPushActivity extends DuoActivity
        implements TransactionView.TransactionEventListener {
    public static final int NO_FLAGS = 0x0;

    /**
     * These dialogs are kept in fields only so that onDestroy can dismiss any that are still
     * showing.
     */
    public AlertDialog denyOptionsDialog;
    public AlertDialog wearableDialog;
    public AlertDialog passcodeAlertDialog;
    public AccountRepository accountRepository;
    public DuoAccount duoAccount;
    /**
     * The transaction on screen. It is replaced from the intent, the cache or saved state, and set
     * to null when the intent carries none.
     */
    public PushTransaction pushTransaction;
    public Gson gson;
    public PushResponseDialog responseDialog;
    public DeviceInfo deviceInfo;

    /**
     * Set in bindTransaction and used in the wearable dialog title, so it must be bound before
     * that dialog is built.
     */
    public String title = "";
    /**
     * Set by onActivityResult when the credential check succeeds and read in onPostResume to
     * approve with usedPasscode true. onNewIntent resets it so a new request starts
     * unauthenticated.
     */
    public boolean secondAuthPassed;

    public TransactionTracker transactionTracker;
    public TransactionView transactionView;
    public RelativeLayout loadingView;
    /**
     * Taken from getComponent().activityHelper(), as lifecycleHelper is. This field is only used
     * to look up cached transactions, while lifecycleHelper is the one released in onDestroy.
     */
    public ActivityHelper transactionCache;
    /**
     * Handle for the expiry timer started in bindTransaction. Its e() is called before a
     * replacement is made and again in onPause.
     */
    public i0.c.u.b expiryTimer;
    /**
     * Holds the FetchObserver of the latest background fetch, so onPause can call e() on it.
     */
    public i0.c.u.b fetchSubscription;
    public ActivityHelper lifecycleHelper;
    /**
     * Urgids whose approval has already been sent. A second tap on the same transaction is skipped
     * until onNewIntent or onDestroy clears the set.
     */
    public HashSet<String> pendingApprovals = new HashSet<>();
    public PushViewModel viewModel;

    public ExceptionManager exceptionManager;

    /**
     * The exception manager must be set before this activity is constructed; otherwise
     * construction fails at once and the activity never starts.
     */
    public CheckPushActivity() {
        super();
        ExceptionManager manager = ExceptionProvider.exceptionManager;
        if (manager == null) {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
        exceptionManager = manager;
    }

    /**
     * Callers pass null for both button texts. ErrorDialogListener gets this activity so the
     * dialog's buttons can act on it.
     */
    public void showErrorDialog(String title, String text, String positiveButtonText, String negativeButtonText) {
        f0.a0.f.o(this, title, text, positiveButtonText, negativeButtonText, new ErrorDialogListener(this));
    }

    /**
     * Builds a device-credential intent only when the transaction requires second auth and the
     * device has a passcode. Fingerprint-enabled devices get a different description.
     * createConfirmDeviceCredentialIntent returns null when the device has no secure lock, so that
     * case also falls through to a direct approval with usedPasscode false.
     */
    public final void startSecondAuth() {
        KeyguardManager km = (KeyguardManager) getApplicationContext()
                .getSystemService(KEYGUARD_SERVICE);
        Intent intent = null;
        if (pushTransaction.requiresSecondAuth() && deviceInfo.isPasscodeEnabled()) {
            String header = getResources().getString(R.string.second_auth_prompt_title);
            String text = deviceInfo.isFingerprintEnabled() ? getResources()
                    .getString(R.string.second_auth_prompt_description_fingerprint)
                    : getResources().getString(R.string.second_auth_prompt_description);
            intent = km.createConfirmDeviceCredentialIntent(header, text);
        }
        if (intent != null) {
            // This request code is the only one onActivityResult handles.
            startActivityForResult(intent, 0x3031);
        } else {
            // if there's no second auth dialog, we should go ahead an approve
            // the transaction
            approveTransaction(false);
        }
    }

    /**
     * Sends one approval per urgid. The urgid goes into pendingApprovals before the request, so a
     * repeat call for the same transaction returns early instead of sending again. Analytics is
     * skipped when the approval came from the notification, because fetchOrShowTransaction already
     * tracked it. The success and error handlers receive the view model and the transaction, and
     * the returned subscription is handed on together with viewModel.disposables.
     */
    public final void approveTransaction(boolean usedPasscode) {
        if (pendingApprovals.contains(pushTransaction.getUrgId())) {
            p0.a.a.d("Skipping approval, already attempting to approve transaction.");
            return;
        }
        pendingApprovals.add(pushTransaction.getUrgId());

        viewModel.progressMessage.l(new ProgressMessage(R.string.CHECK_APPROVING_MSG, R.string.CHECK_APPROVED_SIMPLE_MSG));
        if (!viewModel.approvedFromNotification) {
            // For example, if the user came in through the notification's deny path
            // (deniedFromNotification true) and then cancelled the deny dialog
            // (denyDialogCancelled true), a later approve is tracked as APPROVE_AFTER_DENY. Every
            // other approve is tracked as APPROVE.
            ApprovalAction action = viewModel.deniedFromNotification && viewModel.denyDialogCancelled
                    ? ApprovalAction.APPROVE_AFTER_DENY : ApprovalAction.APPROVE;
            viewModel.analytics.track(new ApprovalEvent(TransactionOrigin.TRANSACTION, action));
        }
        SharedPreferences.Editor editor = viewModel.preferences.edit();
        // This flag is written as soon as the request is sent, not when the response arrives.
        editor.putBoolean("has_successfully_authenticated_via_push", true);
        editor.apply();
        i0.c.u.b sub = viewModel.duoKit.approveTransaction(duoAccount, pushTransaction.getUrgId(),
                usedPasscode, pushTransaction.getPushReceived(),
                pushTransaction.getUsedPullToRefresh())
                .e(new ApproveSuccess<>(viewModel, pushTransaction),
                        new ApproveError<>(viewModel, pushTransaction));
        f0.a0.f.f(sub, viewModel.disposables);
    }

    /**
     * With a response dialog that is showing, the dialog switches to its response message and
     * DelayedResponseDismiss runs 2000 ms later. A dialog that exists but is not showing is left
     * alone. With no dialog, the activity finishes at once.
     */
    public final void showResponseOrFinish() {
        PushResponseDialog dialog = responseDialog;
        if (dialog != null) {
            Activity activity = (Activity) dialog.context;
            ResponseDismissAction dismissAction = new ResponseDismissAction(activity);
            if (dialog.isShowing()) {
                dialog.textView.setText(dialog.responseMessage);
                dialog.viewSwitcher.showNext();
                new Handler().postDelayed(new DelayedResponseDismiss(dialog, dismissAction), 2000L);
            }
        } else {
            finish();
        }
    }

    public void fetchOrShowTransaction(Intent intent) {

        // A null intent makes all three flags false and leaves pushTransaction null, so it ends at
        // the not-found dialog below.
        boolean showDenyDialog = intent != null && intent.getBooleanExtra(
                "display_deny_dialog", false);
        boolean fromApproveAction = intent != null && intent.getBooleanExtra(
                "from_approve_action", false);

        // The wear option is only offered if the smart lock dialog hasn't been shown yet.
        boolean userShouldBeGivenOpenDuoMobileWearOption = false;
        if (intent != null) {
            boolean hasShownDialog = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .getBoolean("HAS_SHOWN_SMART_LOCK_DIALOG", false);
            // showActionDialog writes this preference when it shows the wearable dialog, so the
            // option is offered at most once per install.
            if (!hasShownDialog) {
                userShouldBeGivenOpenDuoMobileWearOption = intent.getBooleanExtra(
                        "form_open_duo_mobile_wear", false);
            }
        }

        if (intent != null) {
            // The extra key is the literal "checkpushactivity.push_transaction", and its value is
            // Gson JSON for PushTransaction.
            String pushDetails = intent.getStringExtra("checkpushactivity." + "push_transaction");

            if (pushDetails != null) {
                pushTransaction = gson.fromJson(pushDetails, PushTransaction.class);
            } else {
                pushTransaction = null;
            }
        } else {
            pushTransaction = null;
        }

        // no transaction could be read from the intent
        if (pushTransaction == null) {
            showErrorDialog(getString(R.string.push_not_found_dialog_header),
                    getString(R.string.push_not_found_dialog_text), null, null);
            return;
        }

        // if we have a cached transaction, use it
        PushTransaction cachedTransaction = transactionCache
                .getCachedTransaction(pushTransaction.getUrgId());
        // A cache entry without transaction details does not replace the intent's copy, which may
        // carry more.
        if (cachedTransaction != null && cachedTransaction.hasTransaction()) {
            pushTransaction = cachedTransaction;
        }

        String pkeyToLoad = pushTransaction.getPkey();
        String urgidToLoad = pushTransaction.getUrgId();

        exceptionManager.log(String.format("CheckPushActivity::fetchOrShowTransaction %s %b %b %b",
                urgidToLoad, showDenyDialog, fromApproveAction, userShouldBeGivenOpenDuoMobileWearOption));
        p0.a.a.a("Provided pushTransaction, specified pkey %s and urgid %s",
                pkeyToLoad, urgidToLoad);
        // Tracking happens before the account check, so the urgid is tracked even when its account
        // turns out to be missing.
        transactionTracker.track(urgidToLoad);
        duoAccount = accountRepository.getAccount(pkeyToLoad);

        if (duoAccount == null) {
            p0.a.a.b("CheckPushActivity launched with a pkey that doesn't exist: %s", pkeyToLoad);
            showErrorDialog(
                    getString(R.string.PASS_ACCOUNT_MISSING_TITLE),
                    getString(R.string.PASS_ACCOUNT_MISSING_MSG),
                    null,
                    null);
            return;
        }

        // Each notification action is tracked only when its flag turns from false to true in the
        // retained view model. For example, the first call with from_approve_action true tracks
        // APPROVE and stores true; onResume later delivering the same intent again tracks nothing.
        if (fromApproveAction && !viewModel.approvedFromNotification) {
            viewModel.analytics.track(new ApprovalEvent(TransactionOrigin.NOTIFICATION, ApprovalAction.APPROVE));
        }
        viewModel.approvedFromNotification = fromApproveAction;
        if (showDenyDialog && !viewModel.deniedFromNotification) {
            viewModel.analytics.track(new ApprovalEvent(TransactionOrigin.NOTIFICATION, ApprovalAction.MISTAKE));
        }
        viewModel.deniedFromNotification = showDenyDialog;
        // Cleared for each intent, so an earlier cancel does not turn a later approve into
        // APPROVE_AFTER_DENY.
        viewModel.denyDialogCancelled = false;

        // The dialog choice runs before any fetch, so the deny or approve flow can start even
        // while details are still loading.
        showActionDialog(showDenyDialog, fromApproveAction, userShouldBeGivenOpenDuoMobileWearOption);

        // A fetch starts only when details are missing and the intent was not an approve action.
        // The approval itself needs only the urgid and the received and pull-to-refresh flags.
        if (!pushTransaction.hasTransaction() && !fromApproveAction) {
            boolean isPushListTransaction = pushTransaction.getPushReceived();
            p0.a.a.a("Transaction not provided, fetching transaction.");
            PushFetcher fetcher = new PushFetcher<>(accountRepository, duoAccount, urgidToLoad,
                    isPushListTransaction);
            // The fetch runs on the repository's background scheduler and delivers on its
            // main-thread scheduler.
            o fetchSingle = new i0.c.y.e.d.a<>(fetcher)
                    .g(accountRepository.backgroundScheduler)
                    .d(accountRepository.mainThreadScheduler);
            RetryPredicate retryPredicate = new RetryPredicate(this);
            o fetchObservable = o.i(fetchSingle.h().l(3L, retryPredicate));
            FetchObserver fetchObserver = new FetchObserver(this, urgidToLoad);
            fetchObservable.a(fetchObserver);
            // Kept so that onPause can call e() on it. onResume calls fetchOrShowTransaction again
            // when details are still missing.
            fetchSubscription = fetchObserver;
        }
    }

    /**
     * At most one dialog opens, in this order of priority: deny, then approve, then the wearable
     * notice. With all three flags false, as onResume passes, the call only binds the transaction
     * when details exist. Binding comes first so that title is current for the wearable dialog.
     */
    public final void showActionDialog(
            boolean showDenyDialog,
            boolean fromApproveAction,
            boolean userShouldBeGivenOpenWearAppOption) {
        if (pushTransaction.hasTransaction()) {
            bindTransaction();
        }
        if (showDenyDialog) {
            showDenyDialog();
        } else if (fromApproveAction) {
            p0.a.a.d("Auto approving pushTransaction (from notification action).");
            showPasscodeAlertOrAuth();
        } else if (userShouldBeGivenOpenWearAppOption) {
            // Saved before the dialog is shown, so the notice does not come back even if the
            // activity closes while it is open.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit()
                    .putBoolean("HAS_SHOWN_SMART_LOCK_DIALOG", true)
                    .apply();
            String dialogTitle = getString(R.string.wearable_actions_dialog_title, title);
            String dialogText = getString(R.string.wearable_dialog_message);
            dialogText += "\n\n" + getString(R.string.wearable_dialog_message_smart_lock);
            AlertDialog.Builder builder = new AlertDialog.Builder(CheckPushActivity.this);
            builder.setTitle(dialogTitle)
                    .setMessage(dialogText)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, DefaultButtonListener.INSTANCE);

            wearableDialog = builder.create();
            wearableDialog.show();
        }
    }

    /**
     * The tapped reason goes to DenyOptionsListener, and cancelling goes to DenyCancelListener.
     * The dialog is kept in denyOptionsDialog for onDestroy.
     */
    public void showDenyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.why_are_you_denying_this_request))
                .setItems(getResources().getStringArray(R.array.CHECK_PROMPT_OPTIONS),
                        new DenyOptionsListener(this))
                .setOnCancelListener(new DenyCancelListener(this));
        denyOptionsDialog = builder.create();
        denyOptionsDialog.show();
    }

    /**
     * Requires pushTransaction to hold details. The view is filled in this order: integration and
     * organization headers, username, IP address and location, time, the remaining organization
     * and user attributes, then the custom push info. Each attribute is a list with its name at
     * index 0 and its value at index 1. The method then sets the logo and the buttons, sets the
     * title, swaps the loading view for the content and restarts the expiry timer.
     */
    public final void bindTransaction() {
        TransactionView view = transactionView;
        boolean passcodeEnabled = deviceInfo.isPasscodeEnabled();
        view.pushTransaction = pushTransaction;
        view.duoAccount = duoAccount;
        view.attributesLayout.removeAllViews();
        view.integrationView.setText(view.pushTransaction.getTransaction().getOrganizationAttribute("Integration"));
        view.organizationView.setText(view.pushTransaction.getTransaction().getOrganizationAttribute("Organization"));
        view.addIcon(R.drawable.user);
        view.addValue(view.pushTransaction.getTransaction().getUserAttribute("Username"));
        String ipAddress = view.pushTransaction.getTransaction().getUserAttribute("IP Address");
        String location = view.pushTransaction.getTransaction().getUserAttribute("Location");
        // The location icon and its spacer are added once if either value exists. For example, an
        // IP address without a location still gets the icon and one value row.
        if (ipAddress != null || location != null) {
            view.addSpacer(40);
            view.addIcon(R.drawable.location);
        }
        if (ipAddress != null) {
            view.addValue(ipAddress);
        }
        if (location != null) {
            view.addValue(location);
        }
        String time = view.pushTransaction.getTransaction().getUserAttribute("Time");
        if (time != null) {
            // 21: show date, time and year
            String formattedTime = DateUtils.formatDateTime(view.getContext(),
                    (long) (Double.parseDouble(time) * 1000.0), 21);
            view.addSpacer(40);
            view.addIcon(R.drawable.clock);
            view.addValue(formattedTime);
        }
        for (List<String> attribute : view.pushTransaction.getTransaction().getOrganizationAttributes()) {
            String name = attribute.get(0);
            // These two were already shown as headers, so they are skipped here to avoid showing
            // them twice.
            if (!name.equals("Organization") && !name.equals("Integration")) {
                view.addSpacer(40);
                view.addLabel(name);
                view.addValue(attribute.get(1));
            }
        }
        for (List<String> attribute : view.pushTransaction.getTransaction().getUserAttributes()) {
            String name = attribute.get(0);
            // Username, Time, IP Address and Location were already shown with icons above, so only
            // the other user attributes are listed here.
            if (!name.equals("Username") && !name.equals("Time") && !name.equals("IP Address")
                    && !name.equals("Location")) {
                view.addSpacer(40);
                view.addLabel(name);
                view.addValue(attribute.get(1));
            }
        }
        for (List<String> attribute : view.pushTransaction.getTransaction().getCustomPushInfo()) {
            view.addSpacer(40);
            view.addLabel(attribute.get(0));
            view.addValue(attribute.get(1));
        }
        Uri logoUri = f0.a0.f.H(view.getContext(), view.duoAccount);
        // Uses the account-specific logo when one is found, otherwise the built-in default circle
        // icon.
        if (logoUri != null) {
            y request = view.picasso.e(logoUri);
            request.c_4 = true;
            request.a();
            request.d(view.logoView, null);
        } else {
            c.f.a.u picasso = view.picasso;
            y request = new y(picasso, null, R.drawable.ic_duo_circle);
            request.c_4 = true;
            request.a();
            request.d(view.logoView, null);
        }
        // The same condition that makes startSecondAuth ask for device credentials adds the
        // touchid icon, so the button signals that a passcode will be needed.
        if (view.pushTransaction.requiresSecondAuth() && passcodeEnabled) {
            Drawable drawable = view.getResources().getDrawable(R.drawable.touchid);
            view.approveButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        view.approveButton.setEnabled(true);
        view.denyButton.setEnabled(true);
        view.approveButton.setOnClickListener(view.approveListener);
        view.denyButton.setOnClickListener(view.denyListener);
        transactionView.setTransactionEventListener(this);
        TransactionView listeningView = transactionView;
        listeningView.contentView.setEnabled(true);
        listeningView.approveButton.setEnabled(true);
        listeningView.denyButton.setEnabled(true);
        title = getString(R.string.CHECK_LOGIN_TITLE);
        // A type of "login" in any letter case shows the localized login title. Any other type
        // string is shown exactly as received.
        if (pushTransaction != null && pushTransaction.hasTransaction()) {
            String type = pushTransaction.getTransaction().type;
            title = type.equalsIgnoreCase("login") ? getString(R.string.CHECK_LOGIN_TITLE) : type;
        }
        C().w(title);
        loadingView.setVisibility(View.INVISIBLE);
        transactionView.setVisibility(View.VISIBLE);
        ExpiryEmitter expiryEmitter = new ExpiryEmitter(this);
        i0.c.y.e.d.a expirySingle = new i0.c.y.e.d.a<>(expiryEmitter);
        long secondsUntilExpired = pushTransaction.secondsUntilExpired();
        TimeUnit unit = TimeUnit.SECONDS;
        i0.c.n scheduler = i0.c.t.a.a.a();
        Objects.requireNonNull(unit, "unit is null");
        // A negative remaining time is clamped to zero, so -5 seconds becomes a 0-second delay
        // instead of a negative one.
        i0.c.y.e.c.f timer = new i0.c.y.e.c.f(Math.max(secondsUntilExpired, 0L), unit, scheduler);
        // Rebinding happens after the credential check and on each new intent. Calling e() on the
        // old timer first leaves only one expiry timer running.
        if (expiryTimer != null) {
            expiryTimer.e();
        }
        expiryTimer = new i0.c.y.e.d.b<>(expirySingle, timer).e(i0.c.y.b.a.d, new ExpiryHandler(this));
    }

    /**
     * The explanatory alert appears only when second auth is required, the device has a passcode
     * and PASSCODE_REQ_ALERT_PREF is true, which it is when the preference has never been set.
     * Otherwise the flow goes straight to startSecondAuth. The OK button's PasscodeAlertListener
     * receives this activity.
     */
    public final void showPasscodeAlertOrAuth() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (pushTransaction.requiresSecondAuth()
                && deviceInfo.isPasscodeEnabled()
                && preferences.getBoolean("PASSCODE_REQ_ALERT_PREF", true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.ADDITIONAL_AUTH_ALERT_TITLE)
                    .setMessage(deviceInfo.isFingerprintEnabled() ? R.string
                            .ADDITIONAL_AUTH_ALERT_MESSAGE_FINGERPRINT : R.string
                            .ADDITIONAL_AUTH_ALERT_MESSAGE)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new PasscodeAlertListener(this));

            passcodeAlertDialog = builder.create();
            passcodeAlertDialog.show();
        } else {
            startSecondAuth();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Only the credential request is handled. Success just sets the flag, because the
            // approval itself is deferred to onPostResume. Any other result code clears the flag
            // and shows a toast.
            case 0x3031:
                if (resultCode == Activity.RESULT_OK) {
                    secondAuthPassed = true;
                } else {
                    secondAuthPassed = false;
                    Toast.makeText(this, R.string.SECONDARY_AUTH_FAILED_TOAST, Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Starts with the loading view shown and the content hidden until bindTransaction swaps them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_container_view);
        transactionView = findViewById(R.id.transaction_view);
        loadingView = findViewById(R.id.transaction_loading_view);

        title = getString(R.string.CHECK_LOGIN_TITLE);
        transactionView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);

        accountRepository = getComponent().accountRepository();
        transactionTracker = getComponent().transactionTracker();
        gson = getComponent().gson();
        lifecycleHelper = getComponent().activityHelper();
        deviceInfo = getComponent().deviceInfo();
        transactionCache = getComponent().activityHelper();

        // Replaces the set made at field initialization, so each creation starts with no pending
        // approvals.
        pendingApprovals = new HashSet<>();

        // look up the view model in the store, creating it if needed
        i0_2.b factory = f0.a0.f.t(this);
        // Looks the view model up under the default key. An existing PushViewModel is reused, so
        // its notification flags survive recreation. Otherwise one is created by the factory and
        // stored, and j() is called on any object it displaced.
        j0_2 store = q();
        String canonicalName = PushViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        g0_2 storedModel = store.a.get(key);
        if (PushViewModel.class.isInstance(storedModel)) {
            if (factory instanceof i0_2.e) {
                ((i0_2.e) factory).b(storedModel);
            }
        } else {
            storedModel = factory instanceof i0_2.c_2
                    ? ((i0_2.c_2) factory).c(key, PushViewModel.class)
                    : factory.a(PushViewModel.class);
            g0_2 previousModel = store.a.put(key, storedModel);
            if (previousModel != null) {
                previousModel.j();
            }
        }
        viewModel = (PushViewModel) storedModel;

        // setup observation
        viewModel.transactionData.f(this, new TransactionObserver(this));
        viewModel.resultData.f(this, new ResultObserver(this));
        viewModel.errorData.f(this, new ErrorObserver(this));
        viewModel.completeData.f(this, new CompleteObserver(this));
    }

    @Override
    public void onDestroy() {
        // Clearing pendingApprovals here and dismissing the dialogs that are still showing keeps
        // them from outliving the activity.
        lifecycleHelper.release();
        pendingApprovals.clear();
        if (responseDialog != null && responseDialog.isShowing()) {
            responseDialog.dismiss();
        }
        if (denyOptionsDialog != null && denyOptionsDialog.isShowing()) {
            denyOptionsDialog.dismiss();
            denyOptionsDialog = null;
        }
        if (wearableDialog != null && wearableDialog.isShowing()) {
            wearableDialog.dismiss();
            wearableDialog = null;
        }
        if (passcodeAlertDialog != null && passcodeAlertDialog.isShowing()) {
            passcodeAlertDialog.dismiss();
            passcodeAlertDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls in onResume see this intent. Resetting the auth
        // flag and pending approvals lets the new transaction go through its own approval.
        super.onNewIntent(intent);
        exceptionManager.log("CheckPushActivity::onNewIntent");
        p0.a.a.a("New Intent, refreshing page.");
        setIntent(intent);
        secondAuthPassed = false;
        pendingApprovals.clear();
        fetchOrShowTransaction(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        exceptionManager.log("CheckPushActivity::onPause");
        // Stop timers if activity isn't visible.
        if (expiryTimer != null) {
            expiryTimer.e();
        }
        if (fetchSubscription != null) {
            fetchSubscription.e();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // onActivityResult runs before the activity resumes, so the flag from a successful
        // credential check is already set here, and the approval is sent with usedPasscode true.
        if (secondAuthPassed) {
            approveTransaction(true);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // onSaveInstanceState writes this key only when the transaction is non-null. The account
        // is looked up again from the saved pkey rather than being saved itself.
        if (savedInstanceState != null
                && savedInstanceState.containsKey("pushTransaction")) {
            pushTransaction = gson
                    .fromJson(savedInstanceState.getString("pushTransaction"),
                    PushTransaction.class);
            duoAccount = accountRepository
                    .getAccount(pushTransaction.getPkey());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        exceptionManager.log("CheckPushActivity::onResume");
        p0.a.a.a("Resuming page.");
        // Without auth and without details, the transaction is loaded again from the current
        // intent. With details, a passed credential check only rebinds, leaving the approval to
        // onPostResume. Otherwise the transaction is rebound through showActionDialog with every
        // flag false, which opens no dialog. With auth passed but no details, nothing happens.
        if (!secondAuthPassed
                && (pushTransaction == null || !pushTransaction.hasTransaction())) {
            fetchOrShowTransaction(getIntent());
        } else if (pushTransaction != null && pushTransaction.hasTransaction()) {
            if (secondAuthPassed) {
                bindTransaction();
            } else {
                showActionDialog(false, false, false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved as Gson JSON, the same format fetchOrShowTransaction reads from the intent extra.
        if (pushTransaction != null) {
            outState.putString("pushTransaction", gson.toJson(pushTransaction));
        }
    }
}
