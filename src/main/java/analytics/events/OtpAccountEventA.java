/*
 * Account event under label 7 whose attributes come from an OtpAccountDetails built once in the
 * constructor; each getAttributes call builds a fresh ManifestConfig from the account's state at
 * that moment.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import accounts.OtpAccount;
import app.analytics2.ManifestConfig;
import org.jetbrains.annotations.NotNull;

public final class OtpAccountEventA extends AnalyticsEvent {
    public final OtpAccountDetails details;

    public OtpAccountEventA(@NotNull OtpAccount otpAccount) {
        super(7);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otpAccount, "otpAccount");
        OtpAccountDetails accountDetails = new OtpAccountDetails(otpAccount);
        details = accountDetails;

    }
    @Override
    public final ManifestConfig getAttributes() {
        return this.details.getAttributes();
    }
}
