/*
 * Derives the account_type and passcode_type attributes from an OtpAccount; OtpAccountEventA and
 * OtpAccountEventB both delegate their getAttributes here.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import accounts.DuoAccount;
import accounts.OfflineAccount;
import accounts.OtpAccount;
import accounts.ThirdPartyAccount;
import app.analytics2.ManifestConfig;
import org.jetbrains.annotations.NotNull;

public final class OtpAccountDetails {
    public final OtpAccount otpAccount;

    public OtpAccountDetails(@NotNull OtpAccount otpAccount) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otpAccount, "otpAccount");
        this.otpAccount = otpAccount;

    }
    public final ManifestConfig getAttributes() {
        ManifestConfig b = new ManifestConfig();
        String type;
        // Subtypes are tested in the order Duo, third-party, offline; any other account reports
        // "unknown".
        if(otpAccount instanceof DuoAccount) {
            // A Duo account with isAdmin set reports "duo_admin" instead of "duo".
            type = ((DuoAccount)otpAccount).isAdmin ? "duo_admin" : "duo";
        } else if(otpAccount instanceof ThirdPartyAccount) {
            type = "third_party";
        } else if(otpAccount instanceof OfflineAccount) {
            type = "offline";
        } else {
            type = "unknown";
        }
        b.putString("account_type", type);
        // Any account that is not an HOTP generator is reported as "totp".
        String passcodeType = otpAccount.isHotpGenerator() ? "hotp" : "totp";
        b.putString("passcode_type", passcodeType);
        return b;
    }
}
