/*
 * One click handler class for several AccountCardViewModel actions, with the action code chosen at
 * construction deciding which one each click runs. Actions that track an event pass ep2.a as the
 * event properties.
 */
package unnamed;

import android.view.View;

import com.welsarix.duomobile.ui.account_list.AccountCardView;

public final class PasscodeClickListener implements View.OnClickListener {
    public final AccountCardViewModel presenter;
    public final int action;

    public PasscodeClickListener(
            AccountCardViewModel accountCardViewModel,
            int i) {
        this.action = i;
        this.presenter = accountCardViewModel;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.action;
        ep2 emptyMap = ep2.a;
        AccountCardViewModel accountCardViewModel = this.presenter;
        // 0 refreshes on resume, 1 shows or copies the passcode, anything else refreshes it
        switch (mode) {
            case 0:
                int initMarker = AccountCardView.INIT_MARKER;
                accountCardViewModel.refreshOnResume();
                break;
            case 1:
                int initMarker2 = AccountCardView.INIT_MARKER;
                o05 buttonLabel = accountCardViewModel.buttonLabel;
                // The button's current label decides the effect. SHOW_BUTTON_LABEL tracks
                // show_passcode and refreshes the code, and COPY_BUTTON_LABEL tracks copy_passcode
                // and copies it. A null or any other label does nothing.
                Integer shownLabel = (Integer) buttonLabel.d();
                int showLabel = AccountCardViewModel.SHOW_BUTTON_LABEL;
                if (shownLabel == null || shownLabel.intValue() != showLabel) {
                    Integer currentLabel = (Integer) buttonLabel.d();
                    int copyLabel = AccountCardViewModel.COPY_BUTTON_LABEL;
                    if (currentLabel != null && currentLabel.intValue() == copyLabel) {
                        accountCardViewModel.trackEvent("copy_passcode",
                                emptyMap);
                        accountCardViewModel.copyCodeToClipboard();
                    }
                } else {
                    accountCardViewModel.trackEvent("show_passcode",
                            emptyMap);
                    accountCardViewModel.refreshCode();
                }
                break;
            default:
                int initMarker3 = AccountCardView.INIT_MARKER;
                DpSpec dpSpec = AccountCardViewModel.CACHE;
                // The event is tracked before the code is fetched.
                accountCardViewModel.trackEvent("refresh_passcode",
                        emptyMap);
                CodeRepository codeRepository = accountCardViewModel.codeRepository;
                Account2 account = accountCardViewModel.account;
                // A null repository or account fails here, before getCode is called.
                codeRepository.getClass();
                account.getClass();
                // Fetches from codeRepository with true as the flag and shows the result with
                // true, directly on the click rather than through refreshCode.
                accountCardViewModel.showCode(codeRepository.getCode(account,
                                true),
                        true);
                break;
        }
    }
}
