/*
 * Drives a full-screen, multi-pane restore flow: onCreate binds the layout, reads the starting
 * RestoreState from the intent and the Backup from a static field, and hands both to a
 * RestoreViewModel. The view model's LiveData streams (state, dialog requests, UI events,
 * navigation, finish events, messages) are watched by helper observers that receive this activity.
 * User input comes back through the footer buttons, the back key, the password field's editor
 * action and the showError override, and the current state picks which view-model call each one
 * becomes. The view model holds the state, previous state and restore result, and the activity
 * only reads them to choose the next step. Every handler reads viewModel, so onCreate must have
 * set it before any input arrives.
 */
package com.welsarix.duomobile.restore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import client.core.app.backup.BackupStore;
import client.core.app.base.BaseActivity;
import client.core.app.metrics.restore.RestoreAction;
import client.core.app.restore.DialogListener;
import client.core.app.restore.FinishObserver;
import client.core.app.restore.MessageObserver;
import client.core.app.restore.NavigationObserver;
import client.core.app.restore.PasswordTextWatcher;
import client.core.app.restore.ReactivationErrorHandler;
import client.core.app.restore.ReactivationSuccessHandler;
import client.core.app.restore.RestoreDialog;
import client.core.app.restore.RestoreNavigation;
import client.core.app.restore.RestoreResult;
import client.core.app.restore.RestoreState;
import client.core.app.restore.RestoreViewModel;
import client.core.app.restore.StateObserver;
import client.core.app.restore.UiEventObserver;
import client.core.app.util.ActivityResult;
import client.core.app.util.DialogPresenter;
import client.core.kit.ReactivateAccountsTask;
import client.core.kit.ReactivationClient;
import client.core.kit.backup.Backup;
import client.core.kit.backup.RestoreAttempts;
import client.core.kit.metrics.events.MetricEvent;
import client.core.kit.metrics.events.MetricEventType;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.activation.QRScannerFragment;
import com.welsarix.duomobile.widgets.TwoButtonFooter;
import com.google.android.material.textfield.TextInputLayout;

import f0.a0.f;
import f0.b.h.j;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

/**
 * An activity that manages the full-screen experience of managing ones backup.
 */
public class RestoreDrilldownActivity extends BaseActivity implements QRScannerFragment.QRScannerCallback {
    public static final int NO_REQUEST_CODE = 0;

    /**
     * Application context, used for the plural string lookup in updatePasswordWarning.
     */
    public Context appContext;

    /**
     * Source of the remaining password attempt count; it comes from the app component in onCreate.
     */
    public RestoreAttempts attemptTracker;

    public RestoreViewModel viewModel;
    
    /**
     * Shows the RestoreDialog values the view model emits on dialogRequests, built with a
     * DialogListener that wraps the same view model.
     */
    public DialogPresenter<RestoreDialog> eventObserver;

    @BindView(R.id.restore_drilldown_title)
    public TextView titleView;
    @BindView(R.id.restore_drilldown_description)
    public TextView descriptionView;
    @BindView(R.id.restore_drilldown_footer)
    public TwoButtonFooter twoButtonFooter;

    /**
     * Password input; the binding casts this view both to j and to TextView, so the layout's field
     * must be both.
     */
    @BindView(R.id.enter_recovery_password)
    public j passwordView;
    @BindView(R.id.enter_recovery_password_wrapper)
    public TextInputLayout passwordWrapperView;
    @BindView(R.id.enter_recovery_password_warning)
    public TextView passwordWarning;

    @BindView(R.id.reactivate_duo_scanner_view)
    public FrameLayout scannerView;

    @BindView(R.id.skip_scanning_instruction)
    public TextView instructionsSkipScanningPrompt;
    @BindView(R.id.button_skip_scanning)
    public Button instructionsSkipScanning;

    @BindView(R.id.ir_scan_instructions)
    public ConstraintLayout irInstructionsLayout;
    @BindView(R.id.step_1_txt)
    public TextView irInstructionsStep1TextView;
    @BindView(R.id.step_2_txt)
    public TextView irInstructionsStep2TextView;

    /** The footer buttons and the back key a press can come from. */
    public enum FooterButton {
        LEFT,
        RIGHT,
        BACK
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = getApplicationContext();

        // Getting the view model from this activity's ViewModelStore keeps the same instance
        // across configuration changes, together with its state.
        viewModel = new ViewModelProvider(getViewModelStore(), f.t(this)).get(RestoreViewModel.class);
        // Created after the view model because its listener is built around it.
        eventObserver = new DialogPresenter<>(this, new DialogListener(viewModel));
        attemptTracker = getComponent().getRestoreAttempts();

        C().f();
        f.u0(getWindow());
        // setContentView must come before bind: ButterKnife.bind builds
        // RestoreDrilldownActivity_ViewBinding, which looks the views up by id in the decor view
        // and fills the @BindView fields, so passwordView is null until then.
        setContentView(R.layout.restore_drilldown_activity);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Starting without extras, or without a RestoreState under "full_screen_state_extra",
        // throws IllegalArgumentException before any observer is registered.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            throw new IllegalArgumentException("Intent extras cannot be null.");
        }
        RestoreState initialState = (RestoreState)extras.getSerializable("full_screen_state_extra");
        if (initialState == null) {
            throw new IllegalArgumentException(
                    "Intent extras must contain an EXTRA_FULL_SCREEN_STATE_KEY");
        }

        passwordView.addTextChangedListener(new PasswordTextWatcher(this));

        // Each stream is observed with this activity as the lifecycle owner, so events arrive only
        // while it is at least started and stop after it is destroyed.
        viewModel.currentState.observe(this, new StateObserver(this));
        viewModel.dialogRequests.observe(this, eventObserver::show);
        viewModel.uiEvents.observe(this, new UiEventObserver(this));
        viewModel.navigationEvents.observe(this, new NavigationObserver(this));
        viewModel.finishEvents.observe(this, new FinishObserver(this));
        viewModel.messages.observe(this, new MessageObserver(this));

        Backup backup;
        // BackupStore.backup is a static field, read here under the BackupStore class lock.
        synchronized (BackupStore.class) {
            backup = BackupStore.backup;
        }
        // With no backup there is nothing to restore: a metric event is logged and a
        // RESULT_CANCELED ActivityResult goes to finishEvents, which the FinishObserver above
        // receives, and the initial state is never set.
        if (backup == null) {
            p0.a.a.b("RestoreDrilldownActivity should finish itself in onCreate() because backup was missing.");
            viewModel.eventLogger.log(new MetricEvent(MetricEventType.MISSING_BACKUP_ON_DRILLDOWN_CREATE, null));
            viewModel.finishEvents.l(new ActivityResult(RESULT_CANCELED, null));
        } else {
            // The backup is stored before setState, so anything that the state change triggers
            // already sees it.
            viewModel.backup = backup;
            viewModel.setState(initialState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);

        // Only request code 100 with RESULT_OK leads to a THIRD_PARTY_RESTORE_ENABLED result
        // intent; any other result, a cancel included, leaves the current pane as it is.
        if (reqCode == 100 && resCode == RESULT_OK) {
            viewModel.finishEvents.l(new ActivityResult(RESULT_OK,
                    viewModel.buildResultIntent(RestoreResult.Type.THIRD_PARTY_RESTORE_ENABLED)));
        }
    }

    @OnEditorAction(R.id.enter_recovery_password)
    public boolean onKeyEntry(j editText, int actionCode) {
        // Submitting also needs STATE_ENTER_PASSWORD and a non-empty field, so pressing the action
        // on an empty field does nothing.
        if (f.U(actionCode)) {
            Editable password = editText.getText();
            if (viewModel.currentState.getValue() == RestoreState.STATE_ENTER_PASSWORD
                    && password != null && password.length() != 0) {
                viewModel.submitPassword(password);
            }
        }

        // Consume the editor action.
        return true;
    }

    /**
     * Handles the logic for each footer button press. Each button press is handled differently
     * depending on the state the activity is in.
     */
    public final void handleFooterButton(FooterButton action) {
        RestoreViewModel model = viewModel;
        Editable password = this.passwordView.getText();
        RestoreState state = model.currentState.getValue();
        if (state == null) {
            throw new IllegalArgumentException("Cannot handle footer button press for unknown state.");
        }
        // Cases are keyed on the enum ordinal, so they follow the declaration order of
        // RestoreState; reordering its constants changes which pane each branch handles.
        switch (state.ordinal()) {
            case 0:
                switch (action) {
                    case LEFT:
                        // The model decides whether the left button ends the flow at once or first
                        // shows the reconnect-later message.
                        if (model.shouldSkipReconnectMessage()) {
                            model.finishFlow(true);
                        } else {
                            model.setState(RestoreState.STATE_CAN_RECONNECT_LATER_MESSAGE);
                        }
                        break;
                    case RIGHT:
                        model.setState(RestoreState.STATE_SCAN_IR_CODE_INSTRUCTIONS);
                        break;
                    case BACK:
                        model.finishFlow(false);
                        break;
                }
                break;
            case 1:
                switch (action) {
                    case LEFT:
                        // Panes 1 and 8 have no left button, so a LEFT press there is treated as a
                        // programming error and throws.
                        throw new IllegalStateException("No left button on this pane.");
                    case RIGHT:
                        model.continueRestore();
                        break;
                    case BACK:
                        model.recordAction(RestoreAction.CANCEL);
                        model.finishFlow(false);
                        break;
                }
                break;
            case 2:
                switch (action) {
                    case LEFT:
                        model.finishFlow(true);
                        break;
                    case RIGHT:
                        model.setState(RestoreState.STATE_SCAN_IR_CODE);
                        break;
                    case BACK:
                        model.setState(RestoreState.STATE_CONFIRM_OLD_PHONE_PRESENT);
                        break;
                }
                break;
            case 3:
                switch (action) {
                    case LEFT:
                    case BACK:
                        model.setState(RestoreState.STATE_SCAN_IR_CODE_INSTRUCTIONS);
                        break;
                    case RIGHT:
                        // Skipping records SKIP and continues the restore, the same two calls the
                        // skip-scanning button makes in the binding.
                        model.recordAction(RestoreAction.SKIP);
                        model.continueRestore();
                        break;
                }
                break;
            case 4:
                switch (action) {
                    case LEFT:
                        model.setState(RestoreState.STATE_FORGOT);
                        break;
                    case RIGHT:
                        model.submitPassword(password);
                        break;
                    case BACK:
                        // If the model allows going back and restoreResult is not final, the inner
                        // break skips finishFlow. Otherwise, for example after SUCCESS, control
                        // falls through to finishFlow(false). requireNonNull makes a missing
                        // previousState throw instead of setting a null state.
                        if (model.canReturnToPreviousState()) {
                            RestoreAction result = model.restoreResult;
                            // Go back only while the restore has not reached a final result.
                            if (result != RestoreAction.FAIL && result != RestoreAction.SUCCESS
                                    && result != RestoreAction.PARTIAL_SUCCESS) {
                                model.setState(Objects.requireNonNull(model.previousState));
                                break;
                            }
                        }
                        model.finishFlow(false);
                        break;
                }
                break;
            case 5:
                switch (action) {
                    case LEFT:
                        model.finishFlow(false);
                        break;
                    case RIGHT:
                        model.setState(RestoreState.STATE_DISCARD);
                        break;
                    case BACK:
                        model.setState(RestoreState.STATE_ENTER_PASSWORD);
                        break;
                }
                break;
            case 6:
                switch (action) {
                    case LEFT:
                    case BACK:
                        model.setState(RestoreState.STATE_FORGOT);
                        break;
                    case RIGHT:
                        // Right confirms the discard with a user-requested reason; left and back
                        // return to STATE_FORGOT.
                        model.discardBackup(RestoreViewModel.DiscardReason.DISCARD_USER_REQUESTED);
                        break;
                }
                break;
            case 7:
                switch (action) {
                    case LEFT:
                    case BACK:
                        model.finishFlow(false);
                        break;
                    case RIGHT:
                        // Right emits NEXT for the NavigationObserver to act on; left and back end
                        // the flow with finishFlow(false).
                        model.navigationEvents.l(RestoreNavigation.NEXT);
                        break;
                }
                break;
            case 8:
                switch (action) {
                    case LEFT:
                        throw new IllegalStateException("No left button on this pane.");
                    case RIGHT:
                    case BACK:
                        // Right and back both finish with RESULT_OK and a
                        // RESTORED_ONLY_MANUALLY_RECONNECTABLE_ACCOUNTS result, so back on this
                        // pane does not cancel.
                        model.finishEvents.l(new ActivityResult(RESULT_OK,
                                model.buildResultIntent(RestoreResult.Type.RESTORED_ONLY_MANUALLY_RECONNECTABLE_ACCOUNTS)));
                        break;
                }
                break;
            // Ordinals above 8 ignore every button, including back.
            default:
                break;
        }
    }

    public final void updatePasswordWarning() {
        // The count is read again for visibility, and only 1 to 3 show the warning. For example, 2
        // sets the text for 2 and makes it VISIBLE, while 0 or 5 still set the text but hide it
        // with GONE.
        int attemptsLeft = this.attemptTracker.getRemainingAttempts();
        p0.a.a.a("Attempts remaining: " + attemptsLeft);
        passwordWarning.setText(
                appContext.getResources().getQuantityString(
                        R.plurals.duo_restore_enter_password_attempts_remaining,
                        attemptsLeft,
                        attemptsLeft));

        int currentAttempts = this.attemptTracker.getRemainingAttempts();
        boolean shouldShowWarning = currentAttempts <= 3 && currentAttempts > 0;
        passwordWarning.setVisibility(shouldShowWarning ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same state table as the footer and super is never called, so each
        // pane decides what back does instead of the system finishing the activity.
        handleFooterButton(FooterButton.BACK);
    }

    @Override
    public void showError(String data) {
        RestoreViewModel model = viewModel;
        // The reconnecting dialog is requested before the task starts, so it is already up while
        // the accounts are reactivated with data.
        model.dialogRequests.l(RestoreDialog.INSTANT_RESTORE_RECONNECTING_ACCOUNTS);
        ReactivationClient client = model.reactivationClient;
        String deviceId = model.deviceIdProvider.get();
        // The task gets the reactivation client, the data string and the current device id, and
        // observeOn runs the success and error handlers on the main thread.
        Single reactivation = i0.c.b0.a.R0(null, new ReactivateAccountsTask(client, data, deviceId, null), 1)
                .observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = reactivation.subscribe(
                new ReactivationSuccessHandler<>(model), new ReactivationErrorHandler<>(model));
        f.f(disposable, model.disposables);
    }
}
