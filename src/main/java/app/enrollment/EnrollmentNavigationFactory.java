/*
 * Chooses where enrollment goes after an account is added. resolveDestination decides, from the
 * injected analytics manager, account repository and acknowledgement setting, whether to show the
 * analytics disclosure first. Otherwise it falls back to the static almostThereDestination, which
 * EnrollmentStepNavigationAction also calls directly to map an account type to its follow-up
 * screen.
 */
package app.enrollment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.account.store.AccountsRepository;
import app.analytics.AnalyticsManager;
import app.nav.args.ActionNavToAccounts;
import app.nav.args.ActionGoToOfflineAlmostThere;
import app.nav.args.ActionGoToThirdPartyAlmostThere;
import app.nav.args.ActionGoToAnalyticsDisclosure;
import app.prefs.BooleanSetting;
import app.prefs.Setting;
import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class EnrollmentNavigationFactory {
    /**
     * Held as a generic Setting and compared with Boolean.TRUE, so both null and FALSE count as
     * not acknowledged.
     */
    public final Setting analyticsDisclosureAcknowledged;
    public final AnalyticsManager analyticsManager;
    public final AccountsRepository accountsRepository;

    public EnrollmentNavigationFactory(BooleanSetting analyticsDisclosureAcknowledged2, AnalyticsManager analyticsManager2, AccountsRepository accountsRepository2) {
        Intrinsics.checkNotNullParameter(analyticsDisclosureAcknowledged2, "analyticsDisclosureAcknowledged");
        Intrinsics.checkNotNullParameter(analyticsManager2, "analyticsManager");
        Intrinsics.checkNotNullParameter(accountsRepository2, "accountsRepository");
        this.analyticsDisclosureAcknowledged = analyticsDisclosureAcknowledged2;
        this.analyticsManager = analyticsManager2;
        this.accountsRepository = accountsRepository2;
    }

    // Shows the analytics disclosure after the first account is added, unless it was already acknowledged
    public final NavDirections resolveDestination(OtpAccount.AccountType accountType) {
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        // All three conditions must hold: analytics is allowed, the repository holds exactly one
        // account, and the stored value is not TRUE. With two accounts, or with the value TRUE,
        // the result is the almost-there destination instead.
        if (this.analyticsManager.isAnalyticsAllowed() && this.accountsRepository.getAccounts().size() == 1 && !Intrinsics.areEqual(this.analyticsDisclosureAcknowledged.getValue(), Boolean.TRUE)) {
            // The account type is passed on as the disclosure screen's one required argument.
            return new ActionGoToAnalyticsDisclosure(accountType);
        }
        return almostThereDestination(accountType);
    }

    public static NavDirections almostThereDestination(OtpAccount.AccountType accountType) {
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        NavDirections destination;
        // Third-party accounts are handled before the switch and go straight to the accounts list,
        // with no almost-there screen.
        if (accountType == OtpAccount.AccountType.THIRD_PARTY_ACCOUNT) {
            destination = new ActionNavToAccounts(null, false);
        } else {
            switch (accountType) {
                case DUO_ACCOUNT:
                    // Duo accounts use a fixed action that carries no arguments.
                    destination = new ActionOnlyNavDirections(R.id.action_go_to_duo_almost_there);
                    break;
                case THIRD_PARTY_ACCOUNT:
                    destination = new ActionGoToThirdPartyAlmostThere(R.string.third_party_add_almost_there_title,
                            R.string.third_party_add_almost_there_description, R.drawable.ill_phone_with_app,
                            R.string.third_party_add_almost_there_button);
                    break;
                case WIN_OFFLINE_ACCOUNT:
                // Both offline types share one screen and the same strings and drawable.
                case MAC_OFFLINE_ACCOUNT:
                    destination = new ActionGoToOfflineAlmostThere(R.string.offline_account_add_almost_there_title,
                            R.string.offline_account_add_almost_there_description, R.drawable.ill_offline_enter_code,
                            R.string.offline_account_add_almost_there_button);
                    break;
                default:
                    // Any other account type throws, so a new type needs its own branch here.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return destination;
    }
}
