package app.accountlist;

import ah.g_2;

import accounts.DuoAccount;
import accounts.OfflineAccount;
import accounts.OtpAccount;
import accounts.ThirdPartyAccount;

import android.app.Application;
import android.content.Context;

import androidx.datastore.preferences.protobuf.s1_2;
import androidx.lifecycle.j1_2;

import app.feedback.UriColorCache;

import com.welsarix.duomobile.R;
import com.google.android.gms.internal.measurement.k2_2;

import org.jetbrains.annotations.NotNull;

/**
 * Presentation state for one account card. All three constructor arguments are required.
 */
public class AccountViewModel extends j1_2 {

    public final Application application;
    public final OtpAccount otpAccount;
    public final UriColorCache topColorProvider;

    public AccountViewModel(
            final Application application,
            final OtpAccount otpAccount,
            final UriColorCache topColorProvider) {
        super();

        g_2.G(application, "app");
        g_2.G(otpAccount, "otpAccount");
        g_2.G(topColorProvider, "topColorProvider");

        this.application = application;
        this.otpAccount = otpAccount;
        this.topColorProvider = topColorProvider;
    }

    @NotNull
    public String getAccountName() { return otpAccount.getLabel(); }

    @NotNull
    public final String getPkey() {
        String pkey = otpAccount.pkey;
        g_2.F(pkey, "otpAccount.pkey");
        return pkey;
    }

    /**
     * Offline accounts of type "win" or "mac" get a localized label; other offline accounts use
     * their name. Third-party accounts use the third-party label, preceded by the service name and
     * " - " when a display name exists. Duo admin accounts format their name into the admin label.
     * Everything else uses the account name.
     */
    public String getAccountLabel() {
        final OtpAccount account = otpAccount;
        final Context context = application;

        String label;
        if (account instanceof OfflineAccount) {
            String type = ((OfflineAccount) account).type;
            return g_2.o(type, "win") ? context.getString(R.string.windows_offline_acct_label)
                    : g_2.o(type, "mac") ? context.getString(R.string.mac_offline_acct_label)
                    : ((OfflineAccount) account).name;
        } else {
            if (account instanceof ThirdPartyAccount) {
                String serviceTypeLabel = ((ThirdPartyAccount) account).serviceTypeLabel.displayName;
                label = serviceTypeLabel == null
                        ? context.getString(R.string.act_label_third_party)
                        : k2_2.m(serviceTypeLabel, " - ", context.getString(R.string.act_label_third_party));
            } else if (account instanceof DuoAccount) {
                boolean isAdmin = ((DuoAccount) account).isAdmin;
                if (isAdmin) {
                    return context.getString(R.string.duo_admin_acct_label, ((DuoAccount) account).name);
                } else if (!isAdmin) {
                    return ((DuoAccount) account).name;
                } else {
                    throw new s1_2(0);
                }
            } else {
                label = account.name;
            }
            return label;


        }

    }

    /**
     * A card is enabled only while its account has an OTP generator.
     */
    public final boolean isEnabled() {
        return !otpAccount.hasNoOtpGenerator();
    }
}
