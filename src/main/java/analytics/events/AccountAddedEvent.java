/*
 * Builds the analytics event for a newly added account under label 1. The constructor resolves
 * everything up front: the account type becomes a screen-name label through the label adapter, and
 * the service label comes from the vendor or, for OTHER, from the scanned issuer. getProperties
 * and getAttributes then emit the same keys, source, account_type and an optional service_label,
 * one as a map and one as a ManifestConfig.
 */
package analytics.events;

import accounts.OtpAccount;
import app.analytics2.ManifestConfig;
import app.labels.AmplitudeAndFirebaseSecondaryLabel;
import app.labels.LabelAdapter;
import app.vendors.AccountVendor;
import otp.ExtraInfo;

import java.util.Map;

public final class AccountAddedEvent extends AnalyticsEvent {
    public final int source;
    public final String accountType;
    public final String serviceLabel;

    public AccountAddedEvent(int source2, OtpAccount account, AccountVendor vendor, ExtraInfo troubleCode) {
        super(1);

        // Zero marks a missing source and is rejected with NullPointerException before any lookup.
        if (source2 == 0) throw new NullPointerException("source");

        AmplitudeAndFirebaseSecondaryLabel label = new AmplitudeAndFirebaseSecondaryLabel(account.getAccountType().getName());
        String labelStr = ((LabelAdapter) label.getParams()).getScreenName(label);
        // When the adapter gives no screen name, the fixed text "ERROR_missing_acct_type" is sent,
        // so accountType is never null.
        String labelNonNull = labelStr != null ? labelStr : "ERROR_missing_acct_type";
        String serviceLabel;
        // For OTHER, the issuer of the scanned URL is the label. If it is absent, source 1 gives
        // "other_qrcode" and any other source gives "other_manual".
        if(vendor == AccountVendor.OTHER) {
            String troubleCode2 = troubleCode != null ? troubleCode.issuer : null;
            serviceLabel = troubleCode2 != null ? troubleCode2 :
                    (source2 == 1 ? "other_qrcode" : "other_manual");
        } else {
            // A null vendor leaves serviceLabel null, which later drops the service_label key from
            // both outputs.
            serviceLabel = vendor != null ? vendor.serviceName : null;
        }

        this.source = source2;
        this.accountType = labelNonNull;
        this.serviceLabel = serviceLabel;
    }

    @Override
    public final Map getProperties() {
        kotlin.Pair p1 = new kotlin.Pair("source", EventLabels.accountSourceName(source));
        kotlin.Pair p2 = new kotlin.Pair("account_type", accountType);
        Map map = kotlin.collections.MapsKt.mapOf(p1, p2);
        // MapsKt.plus merges into a new map; with serviceLabel null it adds an empty map, so the
        // result keeps only source and account_type.
        return kotlin.collections.MapsKt.plus(map, this.serviceLabel != null ? kotlin.collections.MapsKt.mapOf(new kotlin.Pair("service_label", this.serviceLabel)) : kotlin.collections.MapsKt.emptyMap());
    }

    @Override
    public final ManifestConfig getAttributes() {
        ManifestConfig b = new ManifestConfig();
        b.putString("source", EventLabels.accountSourceName(source));
        b.putString("account_type", this.accountType);
        if(this.serviceLabel != null) {
            b.putString("service_label", this.serviceLabel);
        }
        return b;

    }
}
