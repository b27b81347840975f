/*
 * Applies edit-account state to an EditAccountCardView, with the behaviour picked by a mode fixed
 * at construction. Mode 1 looks up the view's NavController and hands it to the Function1 it
 * receives; any other mode takes a Boolean and passes it to update, which branches on the same
 * mode.
 */
package app.editaccount;

import android.view.View;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.edit_account.EditAccountCardView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditAccountStateObserver extends Lambda<Object> implements Function1<Object, Object> {

    public final int mode;
    public final EditAccountCardView view;

    public EditAccountStateObserver(EditAccountCardView view, int mode) {
        super(1);
        this.mode = mode;
        this.view = view;
    }

    // Mode 0 toggles the enabled state; other modes show or clear the account name error.
    public final void update(Boolean value) {
        int mode = this.mode;
        EditAccountCardView editAccountCardView = this.view;
        switch (mode) {
            case 0:
                View enabledView = editAccountCardView.getBinding().saveAccountButton;
                // The Boolean is unboxed here, so a null value throws NullPointerException.
                enabledView.setEnabled(value);
                break;
            default:
                TextInputLayout inlineErrorDrawableTextInputLayout = editAccountCardView.getBinding().accountNameInputLayout;
                // A null error clears the message from the input layout.
                inlineErrorDrawableTextInputLayout.setError(value.booleanValue() ? editAccountCardView.getResources().getString(R.string.account_name_error) : null);
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                update((Boolean) obj);
                break;
            case 1:
                ((Function1) obj).invoke(Navigation.findNavController(this.view));
                break;
            default:
                update((Boolean) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
