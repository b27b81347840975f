/*
 * Exposes one OTP account to a card view as display text and an enabled flag. The type label
 * depends on the account's class, checked as offline, then third-party, then Duo account, with the
 * plain name as the fallback. getAccountName returns the account's own label, which
 * AccountCardView2.bind places in the account label view.
 */
package app.accountlist;

import kotlin.jvm.internal.Intrinsics;


import accounts.DuoAccount;
import accounts.OfflineAccount;
import accounts.OtpAccount;
import accounts.ThirdPartyAccount;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.NoWhenBranchMatchedException;

import app.feedback.UriColorCache;

import com.welsarix.duomobile.R;

import org.jetbrains.annotations.NotNull;

public class AccountViewModel extends ViewModel {

    public final Application application;
    public final OtpAccount otpAccount;
    public final UriColorCache topColorProvider;

    public AccountViewModel(
            final Application application,
            final OtpAccount otpAccount,
            final UriColorCache topColorProvider) {
        super();

        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(otpAccount, "otpAccount");
        Intrinsics.checkNotNullParameter(topColorProvider, "topColorProvider");

        this.application = application;
        this.otpAccount = otpAccount;
        this.topColorProvider = topColorProvider;
    }

    @NotNull
    public String getAccountName() { return otpAccount.getLabel(); }

    @NotNull
    public final String getPkey() {
        // Throws NullPointerException if the account has no pkey, so the return is never null.
        String pkey = otpAccount.pkey;
        Intrinsics.checkNotNullExpressionValue(pkey, "otpAccount.pkey");
        return pkey;
    }

    public String getAccountLabel() {
        final OtpAccount account = otpAccount;
        final Context context = application;

        String label;
        if (account instanceof OfflineAccount) {
            String type = ((OfflineAccount) account).type;
            // Types "win" and "mac" map to localized labels; any other type, including null, shows
            // the account name.
            return Intrinsics.areEqual(type, "win") ? context.getString(R.string.windows_offline_acct_label)
                    : Intrinsics.areEqual(type, "mac") ? context.getString(R.string.mac_offline_acct_label)
                    : ((OfflineAccount) account).name;
        } else {
            if (account instanceof ThirdPartyAccount) {
                String serviceTypeLabel = ((ThirdPartyAccount) account).serviceTypeLabel.value;
                // A service type "Foo" gives "Foo - " followed by the third-party label. Without a
                // service type, only the third-party label is shown.
                label = serviceTypeLabel == null
                        ? context.getString(R.string.act_label_third_party)
                        : serviceTypeLabel + " - " + context.getString(R.string.act_label_third_party);
            } else if (account instanceof DuoAccount) {
                boolean isAdmin = ((DuoAccount) account).isAdmin;
                if (isAdmin) {
                    // Admin accounts pass their name into the formatted admin label; non-admin
                    // accounts show the bare name.
                    return context.getString(R.string.duo_admin_acct_label, ((DuoAccount) account).name);
                } else if (!isAdmin) {
                    return ((DuoAccount) account).name;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                label = account.name;
            }
            return label;


        }

    }

    public final boolean isEnabled() {
        // An account without an OTP generator counts as disabled, which bind turns into the dimmed
        // look.
        return !otpAccount.hasNoOtpGenerator();
    }
}
