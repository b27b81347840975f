/*
 * Handles clicks on an account card for three actions picked by mode: toggling the card, showing
 * or copying the passcode depending on the button's current label, and refreshing the passcode.
 * Every action goes through the shared AccountCardViewModel. The show, copy and refresh actions
 * first log a card button click with a name and an empty map.
 */
package app.accountlist2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountCardView;

import accounts.OtpAccount;
import app.accounts.OtpProvider;

/**
 * Click listener for the account card's passcode buttons; the mode selects the action.
 */
public final class AccountCardClickListener implements View.OnClickListener {
    /**
     * A mode of 0 toggles the card, 1 shows or copies, and any other value refreshes.
     */
    public final int mode;
    public final AccountCardViewModel viewModel;

    public AccountCardClickListener(AccountCardViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View it) {
        java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        switch (this.mode) {
            case 0:
                int p = AccountCardView.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                this.viewModel.toggle();
                break;
            case 1:
                int q = AccountCardView.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                MutableLiveData buttonTitle = this.viewModel.buttonLabel;
                // The label resource id held by buttonLabel decides the action; a null value or a
                // label other than show or copy makes the click do nothing.
                Integer label = (Integer) buttonTitle.getValue();
                if ((label != null) && (label.intValue() == R.string.passcode_show_button_label)) {
                    this.viewModel.logCardButtonClick("show_passcode", emptyMap);
                    this.viewModel.revealPasscode();
                } else {
                    Integer currentLabel = (Integer) buttonTitle.getValue();
                    if ((currentLabel != null) && (currentLabel.intValue() == R.string.passcode_copy_button_label)) {
                        this.viewModel.logCardButtonClick("copy_passcode", emptyMap);
                        this.viewModel.copyPasscode();
                    }
                }
                break;
            default:
                int r = AccountCardView.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                AccountCardViewModel viewModel = this.viewModel;
                kotlin.reflect.KProperty[] kPropertyArr = AccountCardViewModel.delegatedProperties;
                this.viewModel.logCardButtonClick("refresh_passcode", emptyMap);
                OtpProvider oneTimePasscodeManager = viewModel.oneTimePasscodeManager;
                OtpAccount account = viewModel.account;
                // Refresh asks the passcode manager for a new code for this card's account and
                // passes it to showPasscode with true, whereas the default branch of
                // ReconnectClickAction passes false.
                oneTimePasscodeManager.getClass();
                Intrinsics.checkNotNullParameter(account, "otpAccount");
                viewModel.showPasscode(oneTimePasscodeManager.generate(account, true), true);
                break;
        }
    }
}
