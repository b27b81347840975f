/*
 * Records where an account came from under label 3, pairing the source name with the account type
 * label.
 */
package analytics.events;

import accounts.OtpAccount;
import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import app.labels.AmplitudeAndFirebaseSecondaryLabel;
import app.labels.LabelAdapter;

public final class AccountSourceEvent extends AnalyticsEvent {
    public final OtpAccount account;
    public final int source;

    public AccountSourceEvent(OtpAccount account2, int accountSource) {
        super(3);
        // Only the source is checked here; a null account fails later, when getAttributes
        // dereferences it.
        if (accountSource == 0) throw new NullPointerException("source");

        this.account = account2;
        this.source = accountSource;
    }

    @Override
    public final ManifestConfig getAttributes() {
        // The label is resolved on every getAttributes call rather than in the constructor, with
        // the same "ERROR_missing_acct_type" fallback as AccountAddedEvent.
        AmplitudeAndFirebaseSecondaryLabel label = new AmplitudeAndFirebaseSecondaryLabel(this.account.getAccountType().getName());
        String labelStr = ((LabelAdapter) label.getParams()).getScreenName(label);
        String labelNonNull = labelStr != null ? labelStr : "ERROR_missing_acct_type";
        kotlin.Pair p1 = new kotlin.Pair("account_type", labelNonNull);
        kotlin.Pair p2 = new kotlin.Pair("source", EventLabels.accountSourceName(source));
        return BundleBuilder.buildBundle(p1, p2);
    }
}
