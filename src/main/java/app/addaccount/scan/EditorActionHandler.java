/*
 * Handles keyboard editor actions for several unrelated screens from one listener class: target
 * picks the branch, and kind holds the fragment or view model that the branch casts it to. Most
 * branches pass the action id to vb.a_2.U first, and several then also require the screen's own
 * enabled flag before submitting. Every branch returns true, consuming the action, except the
 * edit-account branch. That branch returns false when vb.a_2.U rejects the id, so the TextView
 * keeps its default handling.
 */
package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountTypePickerFragment;
import com.welsarix.duomobile.ui.edit_account.EditAccountCardView;
import com.welsarix.duomobile.ui.restore.thirdparty.SetPasswordFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.ThirdPartyEnterPasswordFragment;
import com.welsarix.duomobile.ui.step_up_auth.MelleRoFragment;

import app.editaccount.EditAccountViewModel;
import app.editaccount.SaveAccountNameTask;
import app.ui.binding.CodeEntryBinding;
import app.ui.binding.NavDrawerBinding;
import mellero.MelleRoViewModel;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * Must be of the type that the target's branch casts to, or onEditorAction throws
     * ClassCastException.
     */
    public final Object kind;
    /**
     * Branch selector: 0 to 4 name specific screens, and any other value falls to the default
     * branch, which casts kind to MelleRoFragment.
     */
    public final int target;

    public EditorActionHandler(int target, Object kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean hasText = true;
        boolean handled = false;
        switch (this.target) {
            case 0:
                AddAccountActivationFragment addAccountActivationFragment = (AddAccountActivationFragment) this.kind;
                int zero = AddAccountActivationFragment.ZERO;
                Intrinsics.checkNotNullParameter(addAccountActivationFragment, "this$0");
                if (vb.a_2.U(actionId)) {
                    ButtonState d = (ButtonState) addAccountActivationFragment.getPresenter().state.d();
                    // Submits only when the presenter's state holds a ButtonState with Next
                    // enabled; a null state means nothing is submitted, though the action is still
                    // consumed.
                    if (d != null && d.nextButtonEnabled) {
                        addAccountActivationFragment.submitActivationCode();
                    }
                }
                return true;
            case 1:
                AddAccountTypePickerFragment addAccountTypePickerFragment = (AddAccountTypePickerFragment) this.kind;
                int defaultValue = AddAccountTypePickerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(addAccountTypePickerFragment, "this$0");
                // Here the raw ids 3, 66 and 0 are tested directly instead of going through
                // vb.a_2.U.
                if (actionId == 3 || actionId == 66 || actionId == 0) {
                    o5.f_2.B0(addAccountTypePickerFragment);
                }
                return true;
            case 2:
                EditAccountViewModel editAccountViewModel = (EditAccountViewModel) this.kind;
                int defaultStyle = EditAccountCardView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(editAccountViewModel, "$viewModel");
                CharSequence text = textView.getText();
                // The text goes through pm.n_2.y2 before the emptiness check, and a null text
                // counts as empty.
                CharSequence enteredText = text != null ? pm.n_2.y2(text) : null;
                if (vb.a_2.U(actionId)) {
                    if (enteredText == null || enteredText.length() == 0) {
                        hasText = false;
                    }
                    // Non-empty text launches SaveAccountNameTask in the view model's scope; empty
                    // text only raises emptyNameError, and both paths report the action as
                    // handled.
                    if (hasText) {
                        kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(editAccountViewModel), null, null, new SaveAccountNameTask(editAccountViewModel, null), 3, null);
                    } else {
                        editAccountViewModel.emptyNameError.setValue(Boolean.TRUE);
                    }
                    handled = true;
                }
                return handled;
            case 3:
                SetPasswordFragment setPasswordFragment = (SetPasswordFragment) this.kind;
                int layoutId = SetPasswordFragment.LAYOUT_ID;
                Intrinsics.checkNotNullParameter(setPasswordFragment, "this$0");
                if (vb.a_2.U(actionId)) {
                    NavDrawerBinding navDrawerBinding = setPasswordFragment.binding;
                    // checkNotNull throws if the binding field is null when the action arrives.
                    Intrinsics.checkNotNull(navDrawerBinding);
                    // Continues only when the continue button is enabled, so the keyboard follows
                    // the same gate as the button.
                    if (((Button) navDrawerBinding.continueButton).isEnabled()) {
                        setPasswordFragment.continueWithPasswords();
                    }
                }
                return true;
            case 4:
                ThirdPartyEnterPasswordFragment thirdPartyEnterPasswordFragment = (ThirdPartyEnterPasswordFragment) this.kind;
                int requestCode = ThirdPartyEnterPasswordFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(thirdPartyEnterPasswordFragment, "this$0");
                // areEqual with Boolean.TRUE treats a null submitEnabled value the same as false.
                if (vb.a_2.U(actionId) && Intrinsics.areEqual(thirdPartyEnterPasswordFragment.getPresenter().submitEnabled.getValue(), Boolean.TRUE)) {
                    thirdPartyEnterPasswordFragment.onSubmitPassword();
                }
                return true;
            default:
                MelleRoFragment melleRoFragment = (MelleRoFragment) this.kind;
                int noFlags = MelleRoFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(melleRoFragment, "this$0");
                if (vb.a_2.U(actionId)) {
                    MelleRoViewModel presenter = melleRoFragment.getPresenter();
                    if (Intrinsics.areEqual(presenter.approveEnabled.getValue(), Boolean.TRUE)) {
                        // The approve event is tracked with an empty property map before approve
                        // is called, and only when approveEnabled is TRUE.
                        presenter.trackEvent(presenter, "approve", kotlin.collections.MapsKt.emptyMap());
                        presenter.approve();
                    }
                    CodeEntryBinding codeEntryBinding = melleRoFragment.viewBinding;
                    Intrinsics.checkNotNull(codeEntryBinding);
                    View view = codeEntryBinding.verifiedPushDenyButton;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.verifiedPushDenyButton");
                    // 0 is View.VISIBLE; the deny button is shown whenever vb.a_2.U accepts the
                    // action, whether or not approval ran.
                    view.setVisibility(0);
                }
                return true;
        }
    }
}
