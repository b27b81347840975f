package app.accountlist2;

import android.view.View;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;

import ah.g_2;

/**
 * Long-click listener that copies the passcode while the button shows the copy label.
 */
public final class AccountCardLongClickListener implements View.OnLongClickListener {
    public final AccountCardViewModel viewModel;

    public AccountCardLongClickListener(AccountCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns true, consuming the long click, only after copying. A null or other label returns
     * false, so other handlers can still react.
     */
    @Override
    public final boolean onLongClick(View view) {
        int p = AccountCardView.NO_FLAGS;
        g_2.G(this.viewModel, "$viewModel");
        AccountCardViewModel viewModel = this.viewModel;
        Integer buttonTitle = (Integer) viewModel.showButtonLabel.d();

        if ((buttonTitle != null) && (buttonTitle.intValue() == R.string.passcode_copy_button_label)) {
            this.viewModel.copyPasscode();
        } else {
            return false;
        }

        return true;
    }
}
