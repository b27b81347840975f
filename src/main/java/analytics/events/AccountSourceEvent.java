package analytics.events;

import accounts.OtpAccount;
import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import app.labels.AmplitudeAndFirebaseSecondaryLabel;
import app.labels.LabelAdapter;
import app.ui.support.AccountTypes;

public final class AccountSourceEvent extends AnalyticsEvent {
    public final OtpAccount account;
    public final int source;

    public AccountSourceEvent(OtpAccount account2, int accountSource) {
        super(3);
        a6.g_2.t(accountSource, "source");

        this.account = account2;
        this.source = accountSource;
    }

    /**
     * Label 3. The account-type label is looked up on each call, and a null screen name becomes
     * "ERROR_missing_acct_type", so the key always has a value.
     */
    @Override
    public final ManifestConfig getAttributes() {
        AmplitudeAndFirebaseSecondaryLabel label = AccountTypes.labelFor(this.account);
        String labelStr = ((LabelAdapter) label.getParams()).getScreenName(label);
        String labelNonNull = labelStr != null ? labelStr : "ERROR_missing_acct_type";
        pj.g_2 p1 = new pj.g_2("account_type", labelNonNull);
        pj.g_2 p2 = new pj.g_2("source", a6.g_2.e(source));
        return BundleBuilder.buildBundle(p1, p2);
    }
}
