/*
 * Chooses the navigation step to take after an account of a given type is added.
 * createCheckedAction first sends the user to the analytics disclosure when the flag source
 * reports a verified account, the repository holds exactly one account and the enabled state is
 * not Boolean.TRUE. Otherwise it defers to the static createAccountAction, which maps type and
 * completion to a destination.
 */
package unnamed;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.welsarix.duomobile.R;

import java.util.Objects;

public final class AccountActionFactory {

    public final StringCell enabledState;
    public final AccountRepository2 featureFlags;
    public final AccountSource accountRepository;

    public AccountActionFactory(StringCell enabledState, AccountRepository2 featureFlags, AccountSource accountRepository) {
        Objects.requireNonNull(enabledState);
        Objects.requireNonNull(featureFlags);
        Objects.requireNonNull(accountRepository);

        this.enabledState = enabledState;
        this.featureFlags = featureFlags;
        this.accountRepository = accountRepository;
    }

    public ArgumentsProvider createCheckedAction(OtpAccount$AccountType accountType, boolean complete) {
        Objects.requireNonNull(accountType);
        // The cast requires a DefaultAccountSource, so any other AccountSource fails with
        // ClassCastException. A null value counts the same as false.
        if (featureFlags.hasVerifiedAccount() && ((DefaultAccountSource) accountRepository).store.getAccounts().size() == 1) {
            Object isAnalyticsEnabled = enabledState.getValue();
            if (!Objects.equals(isAnalyticsEnabled, Boolean.TRUE)) {
                return new ActionGoToAnalyticsDisclosure(accountType);
            }
        }
        return createAccountAction(accountType, complete);
    }

    public static ArgumentsProvider createAccountAction(OtpAccount$AccountType accountType, boolean complete) {
        Objects.requireNonNull(accountType);
        if (accountType == OtpAccount$AccountType.THIRD_PARTY_ACCOUNT) {
            return new ActionNavToAccounts(null);
        }
        if (accountType == OtpAccount$AccountType.DUO_ACCOUNT && complete) {
            return new ActionIdDirections(R.id.action_go_to_all_set);
        }
        // Reached by any complete type not handled above, or by an incomplete DUO_ACCOUNT.
        // Incomplete offline types get the almost-there action, and any other incomplete type is
        // reported and yields null.
        if (complete || accountType == OtpAccount$AccountType.DUO_ACCOUNT) {
            return new AccountTypeAction(accountType);
        }
        if (accountType == OtpAccount$AccountType.WIN_OFFLINE_ACCOUNT || accountType == OtpAccount$AccountType.MAC_OFFLINE_ACCOUNT) {
            return new OfflineAlmostThereAction();
        }
        ErrorReporting.reportUnexpected(accountType, "Unexpected account type: ");
        return null;
    }
}
