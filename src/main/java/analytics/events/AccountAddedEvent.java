package analytics.events;

import accounts.OtpAccount;
import app.analytics2.ManifestConfig;
import app.labels.AmplitudeAndFirebaseSecondaryLabel;
import app.labels.LabelAdapter;
import app.ui.support.AccountTypes;
import app.vendors.AccountVendor;
import extras.ExtraInfo;

import java.util.Map;

public final class AccountAddedEvent extends AnalyticsEvent {
    public final int source;
    public final String accountType;
    public final String serviceLabel;

    /**
     * Label 1. Unlike AccountSourceEvent, the account-type label is resolved once, here in the
     * constructor.
     */
    public AccountAddedEvent(int source2, OtpAccount account, AccountVendor vendor, ExtraInfo troubleCode) {
        super(1);

        a6.g_2.t(source2, "source");

        AmplitudeAndFirebaseSecondaryLabel label = AccountTypes.labelFor(account);
        String labelStr = ((LabelAdapter) label.getParams()).getScreenName(label);
        String labelNonNull = labelStr != null ? labelStr : "ERROR_missing_acct_type";
        String serviceLabel;
        // For OTHER, troubleCode.value is cast to String. If it is absent, source 1 gives
        // "other_qrcode" and any other source gives "other_manual".
        if(vendor == AccountVendor.OTHER) {
            String troubleCode2 = troubleCode != null ? (String)troubleCode.value : null;
            serviceLabel = troubleCode2 != null ? troubleCode2 :
                    (source2 == 1 ? "other_qrcode" : "other_manual");
        } else {
            // A null vendor leaves serviceLabel null, and then service_label is omitted from both
            // properties and attributes.
            serviceLabel = vendor != null ? vendor.serviceName : null;
        }

        this.source = source2;
        this.accountType = labelNonNull;
        this.serviceLabel = serviceLabel;
    }

    @Override
    public final Map getProperties() {
        pj.g_2 p1 = new pj.g_2("source", a6.g_2.e(source));
        pj.g_2 p2 = new pj.g_2("account_type", accountType);
        Map map = qj.c0_2.O0(new pj.g_2[]{p1, p2});
        // The service_label entry is merged in only when serviceLabel is non-null, matching
        // getAttributes.
        return qj.c0_2.Q0(map, this.serviceLabel != null ? og.a_2.e0(new pj.g_2("service_label", this.serviceLabel)) : qj.w_2.a);
    }

    @Override
    public final ManifestConfig getAttributes() {
        ManifestConfig b = new ManifestConfig();
        b.putString("source", a6.g_2.e(source));
        b.putString("account_type", this.accountType);
        if(this.serviceLabel != null) {
            b.putString("service_label", this.serviceLabel);
        }
        return b;

    }
}
