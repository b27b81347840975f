/*
 * Consumes a long press on the passcode button only when the button currently shows the copy
 * label, copying the passcode through the view model.
 */
package app.accountlist2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;


/**
 * Long-click listener that copies the passcode while the button shows the copy label.
 */
public final class AccountCardLongClickListener implements View.OnLongClickListener {
    public final AccountCardViewModel viewModel;

    public AccountCardLongClickListener(AccountCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        int p = AccountCardView.NO_FLAGS;
        Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
        AccountCardViewModel viewModel = this.viewModel;
        // Returning false for a null or different label tells Android that the long click was not
        // handled, so the view can go on with its default long-press handling.
        Integer buttonTitle = (Integer) viewModel.buttonLabel.getValue();

        if ((buttonTitle != null) && (buttonTitle.intValue() == R.string.passcode_copy_button_label)) {
            this.viewModel.copyPasscode();
        } else {
            return false;
        }

        return true;
    }
}
