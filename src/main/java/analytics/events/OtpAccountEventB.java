/*
 * Account event under label 8 whose attributes come from an OtpAccountDetails built once in the
 * constructor; each getAttributes call builds a fresh ManifestConfig from the account's state at
 * that moment.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import accounts.OtpAccount;
import app.analytics2.ManifestConfig;
import org.jetbrains.annotations.NotNull;

public final class OtpAccountEventB extends AnalyticsEvent {
    public final OtpAccountDetails details;

    public OtpAccountEventB(@NotNull OtpAccount otpAccount) {
        super(8);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otpAccount, "otpAccount");
        OtpAccountDetails details = new OtpAccountDetails(otpAccount);
        this.details = details;

    }
    @Override
    public final ManifestConfig getAttributes() {
        return this.details.getAttributes();
    }
}
