/*
 * Holds five one-argument callbacks for the enter-password fragment; the constructor's index picks
 * which one runs, and each call returns Unit. Indices 0 to 2 update the bound views: they focus
 * the password field, set the password layout's error text, or enable and disable the connect
 * button. Index 3 and any higher index act only when passed true. Index 3 reads the typed password
 * and launches the presenter's submitPassword coroutine, and the rest track a
 * VerificationOutcomeEvent built with code 5 and call deleteBackup. Every branch that touches
 * views needs the fragment's binding to be non-null, so these must run only while its view exists.
 */
package app.restore.thirdparty;

import analytics.events.VerificationOutcomeEvent;

import androidx.viewbinding.ViewBinding;

import app.tags.CoroutineBuildersKt;
import app.ui.binding.Fragment3prEnterPasswordBinding;
import androidx.lifecycle.ViewModelKt;

import com.welsarix.duomobile.ui.restore.thirdparty.ThirdPartyEnterPasswordFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.util.CollectionUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnterPasswordConfirmAction extends Lambda implements Function1 {
    public final ThirdPartyEnterPasswordFragment fragment;
    public final int index;

    public EnterPasswordConfirmAction(ThirdPartyEnterPasswordFragment thirdPartyEnterPasswordFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = thirdPartyEnterPasswordFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        ThirdPartyEnterPasswordFragment thirdPartyEnterPasswordFragment = this.fragment;
        switch (i) {
            case 0:
                // The argument carries no data; it only triggers moving focus to the password
                // field.
                Void it = (Void) obj;
                ViewBinding viewBinding = thirdPartyEnterPasswordFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                TextInputEditText passwordInput = ((Fragment3prEnterPasswordBinding) viewBinding).passwordInput;
                Intrinsics.checkNotNullExpressionValue(passwordInput, "binding.passwordInput");
                CollectionUtils.requestFocus(passwordInput);
                break;
            case 1:
                // The string becomes the password layout's error text; passing null to
                // TextInputLayout.setError clears the error instead.
                String it2 = (String) obj;
                ViewBinding viewBinding2 = thirdPartyEnterPasswordFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((Fragment3prEnterPasswordBinding) viewBinding2).passwordInputLayout.setError(it2);
                break;
            case 2:
                Boolean it3 = (Boolean) obj;
                ViewBinding viewBinding3 = thirdPartyEnterPasswordFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                Fragment3prEnterPasswordBinding enterPasswordBinding = (Fragment3prEnterPasswordBinding) viewBinding3;
                // A null Boolean fails this check before the button state changes.
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                enterPasswordBinding.buttonConnect.setEnabled(it3.booleanValue());
                break;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    ThirdPartyRestoreViewModel presenter = thirdPartyEnterPasswordFragment.getPresenter();
                    ViewBinding viewBinding4 = thirdPartyEnterPasswordFragment.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    // The password is read into a string before the coroutine starts, so later
                    // edits to the field do not change what is submitted.
                    String password = String.valueOf(((Fragment3prEnterPasswordBinding) viewBinding4).passwordInput.getText());
                    // Submission runs only when the recovery password client reports key version
                    // 1; any other version throws IllegalStateException before anything is
                    // launched.
                    if (presenter.getRecoveryPasswordClient().getKeyVersion() != 1) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    // The coroutine runs in the presenter's viewModelScope, so its lifetime
                    // follows the view model rather than the fragment's view.
                    CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(presenter), null, 0, (scope, continuation) -> SubmitPasswordSuspendKt.submitPassword(presenter, password, (Continuation) continuation), 3);
                }
                break;
            default:
                // Reached for index 4 and any higher index; passing false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    ThirdPartyRestoreViewModel presenter2 = thirdPartyEnterPasswordFragment.getPresenter();
                    VerificationOutcomeEvent verificationOutcomeEvent = new VerificationOutcomeEvent(5);
                    presenter2.screenTracker.trackEvent(presenter2, verificationOutcomeEvent);
                    presenter2.deleteBackup();
                }
                break;
        }
        return unit;
    }
}
