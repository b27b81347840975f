/*
 * Builds the account-added analytics event from how the account was added, the account and its
 * chosen type. The constructor settles every field once: a type name from the account's classified
 * category, an optional service label, the pkey and, for MfaAccount instances only, an akey. The
 * property map carries pkey and akey. The Mixpanel event carries only source, account type and
 * service label.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class AddAccountEvent extends AnalyticsEvent {
    public final AddSource method;
    public final String accountType;
    public final String serviceLabel;
    public final String pkey;
    public final String akey;

    public AddAccountEvent(AddSource method, Account2 account, AccountType accountType, StringValueEntry entry) {
        super(TelemetryEvent.ACCOUNT_ADD);
        method.getClass();
        account.getClass();

        String typeName = TelemetryNames.forCategory(AccountClassifier.classify(account).category);
        if (typeName == null) {
            typeName = null;
        }
        // A category with no telemetry name is recorded as "ERROR_missing_acct_type" instead of
        // null.
        if (typeName == null) {
            typeName = "ERROR_missing_acct_type";
        }

        String logValue = null;
        // For OTHER, the entry's value wins. Without one, a BARCODE add gives "other_qrcode" and
        // any other method gives "other_manual". A null accountType leaves the label null.
        if (accountType == AccountType.OTHER) {
            String str = null;
            if (entry != null) {
                logValue = entry.value;
            }
            str = logValue;
            if (str == null) {
                if (method == AddSource.BARCODE) {
                    str = "other_qrcode";
                } else {
                    str = "other_manual";
                }
            }
            logValue = str;
        } else if (accountType != null) {
            logValue = accountType.label;
        }

        String pkey = account.pkey;
        // pkey must be non-null; getClass throws NullPointerException otherwise.
        pkey.getClass();
        MfaAccount mfaAccount = account instanceof MfaAccount ? (MfaAccount) account : null;
        String akey = mfaAccount != null ? mfaAccount.getAkey() : null;

        this.method = method;
        this.accountType = typeName;
        this.serviceLabel = logValue;
        this.pkey = pkey;
        this.akey = akey;
    }

    @Override
    public final Map toPropertyMap() {
        Map map1 = MapFactoryKt.mapOf(new Pair[]{
                new Pair("source", this.method.label),
                new Pair("account_type", this.accountType),
                new Pair("pkey", this.pkey)
        });
        // Optional keys are appended only when their value is non-null, so the map holds three to
        // five entries.
        Map map2 = EmptyMap.INSTANCE;
        if (this.serviceLabel != null) {
            map2 = Collections.singletonMap("service_label", this.serviceLabel);
            map2.getClass();
        }
        Map merged = MapFactoryKt.plus(map1, map2);
        if (this.akey != null) {
            map2 = Collections.singletonMap("akey", this.akey);
            map2.getClass();
        }
        return MapFactoryKt.plus(merged, map2);
    }

    @Override
    public final MixpanelEvent toMixpanelEvent() {

        MixpanelEvent mixpanelEvent = new MixpanelEvent();
        mixpanelEvent.put("source", this.method.label);
        mixpanelEvent.put("account_type", this.accountType);

        if (this.serviceLabel != null) {
            mixpanelEvent.put("service_label", this.serviceLabel);
        }

        return mixpanelEvent;
    }
}
