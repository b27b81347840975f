/*
 * Account record of type DUO_ACCOUNT that adds API credentials, a push host, per-key values with
 * integer ids, status flags and feature flags to what Account2 holds. The getters build
 * VersionedKey pairs on demand, either from ikey with keyVersion or from the maps valuesByKey and
 * idsByKey, which are read side by side under the same key. The account counts as active only
 * while the base check passes and it is neither deleted nor suspended. setOtpSource installs one
 * of two OTP source types into the inherited otpSource field, and equals compares far more fields
 * than hashCode uses.
 */
package unnamed;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.welsarix.duokit.clock.DefaultClock;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DuoAccount extends Account2 implements AccountInfo {
    public String ikey;
    public String skey;
    public String apiHost;
    /**
     * Ids for the entries of valuesByKey, looked up under the same key; a key missing here gives a
     * null id in the VersionedKey built for it.
     */
    public HashMap idsByKey;
    public HashMap valuesByKey;
    public HashMap attributesMap;
    public HashMap capabilitiesMap;
    public boolean isSuspended;
    public boolean isDeleted;
    public boolean isAdmin;
    public String name;
    public String pushHost;
    public String pkey;
    public String secretKey;
    public String activationUrl;
    public boolean requiresMDM;
    public String logoMD5;
    public AtomicBoolean refreshing;
    public boolean hasMitaLin;
    public boolean hasTrustedEndpointSupport;
    public boolean hasForceDisableAnalytics;
    /**
     * Marked transient, so Java serialization skips it.
     */
    public transient byte[] cachedBytes;
    public String trustedEndpointId;
    public int retryCount;
    public long lastSyncTime;
    public boolean hasSecurityAlertFeature;
    public String deviceToken;
    public String mdmProfile;
    /**
     * Version paired with ikey by getIkeyEntry; it may be null even when ikey is set.
     */
    public Integer keyVersion;

    public DuoAccount(String str, Integer num, String str2, String str3, String str4, AccountState accountState) {
        super(str, num, str2, str3, str4, accountState);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final OtpAccount$AccountType getAccountType() {
        return OtpAccount$AccountType.DUO_ACCOUNT;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because of the exact-class test, only DuoAccount instances can compare equal, and the
        // base fields must first match through super.equals.
        if (obj != null && DuoAccount.class == obj.getClass() && super.equals(obj)) {
            DuoAccount duoAccount = (DuoAccount) obj;
            if (this.isAdmin == duoAccount.isAdmin && Objects.equals(this.name, duoAccount.name)
            && this.pushHost.equals(duoAccount.pushHost) && Objects.equals(this.pkey, duoAccount.pkey)
            && getLabel().equals(duoAccount.getLabel()) && this.hasMitaLin == duoAccount.hasMitaLin
            && this.hasTrustedEndpointSupport == duoAccount.hasTrustedEndpointSupport
            && this.hasForceDisableAnalytics == duoAccount.hasForceDisableAnalytics
            && this.hasSecurityAlertFeature == duoAccount.hasSecurityAlertFeature
            && this.requiresMDM == duoAccount.requiresMDM) {
                CiStaticFacade.resume();
                String str = this.logoMD5;
                CiStaticFacade.resume();
                // Boolean.valueOf(...).equals(...) boxes both sides, so the last two tests act
                // like == on the primitive flags.
                return Objects.equals(str, duoAccount.logoMD5)
                && Objects.equals(this.trustedEndpointId, duoAccount.trustedEndpointId)
                && Objects.equals(this.valuesByKey, duoAccount.valuesByKey)
                && Objects.equals(this.mdmProfile, duoAccount.mdmProfile)
                && Objects.equals(this.deviceToken, duoAccount.deviceToken)
                && Objects.equals(this.idsByKey, duoAccount.idsByKey)
                && Objects.equals(this.ikey, duoAccount.ikey) && Objects.equals(this.skey, duoAccount.skey)
                && Objects.equals(this.apiHost, duoAccount.apiHost)
                && Objects.equals(this.keyVersion, duoAccount.keyVersion)
                && Objects.equals(this.attributesMap, duoAccount.attributesMap)
                && Objects.equals(this.capabilitiesMap, duoAccount.capabilitiesMap)
                && Boolean.valueOf(this.isDeleted).equals(duoAccount.isDeleted)
                && Boolean.valueOf(this.isSuspended).equals(duoAccount.isSuspended);
            }
        }
        return false;
    }

    @Override
    public final boolean isActive() {
        return super.isActive() && !this.isDeleted && !this.isSuspended;
    }

    @Override
    public final boolean hasNoKeys() {
        // True only when both the pkey string and the inherited otpSource are null; either one
        // alone counts as having keys.
        return this.pkey == null && this.otpSource == null;
    }

    @Override
    public final int hashCode() {
        int i;
        // Combines the base hash, pkey (0 when null), pushHost, isAdmin, the label and
        // hasForceDisableAnalytics with factors of 31; each of these also takes part in equals, so
        // equal accounts hash alike.
        int hashCode = (super.hashCode() * 31);
        String str = this.pkey;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i1 = (HashCodes.combine((hashCode + i) * 31, 31, this.pushHost) + (this.isAdmin ? 1 : 0)) * 31;
        return (getLabel().hashCode() + i1) * 31 + (this.hasForceDisableAnalytics ? 1 : 0);
    }

    /**
     * Returns null when there is no ikey; otherwise the key comes paired with keyVersion, which
     * may itself be null.
     */
    public final VersionedKey getIkeyEntry() {
        String s = this.ikey;
        if (s == null) {
            return null;
        }
        return new VersionedKey(this.keyVersion, s);
    }

    public final VersionedKey getValueEntry(String key) {
        HashMap map = this.valuesByKey;
        // A null map, an absent key and a key mapped to null all give null; for key "a" mapped to
        // "v" with id 3, the result pairs 3 with "v".
        if (map != null && map.get(key) != null) {
            String value = (String) this.valuesByKey.get(key);
            Integer id = (Integer) this.idsByKey.get(key);
            return new VersionedKey(id, value);
        }
        return null;
    }

    public final HashMap getValueEntries() {
        if (this.valuesByKey == null) {
            return null;
        }
        // Builds a fresh map on each call, so changes to it do not reach valuesByKey; an empty
        // valuesByKey gives an empty map.
        HashMap map = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) this.valuesByKey.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            Integer id = (Integer) this.idsByKey.get(entry.getKey());
            map.put(key, new VersionedKey(id, value));
        }
        return map;
    }

    public final boolean hasApiCredentials() {
        // All three of ikey, apiHost and skey must be present; any single null gives false.
        return this.ikey != null && this.apiHost != null && this.skey != null;
    }

    public final boolean hasTrustedEndpointId() {
        String id = this.trustedEndpointId;
        // An empty id counts the same as no id.
        return id != null && !id.isEmpty();
    }

    public final void setOtpSource(Boolean useAlternate, String secret) {
        // Unboxes useAlternate, so a null Boolean throws NullPointerException; either branch
        // replaces any existing otpSource with a new source built from 0L and a fresh
        // DefaultClock.
        if (useAlternate) {
            this.otpSource = new AlternateOtpSource(0L, new DefaultClock(), secret);
            return;
        }
        this.otpSource = new StandardOtpSource(0L, new DefaultClock(), secret);
    }

    @Override
    public final String toString() {
        boolean z = this.isAdmin;
        boolean z2 = this.requiresMDM;
        String str = this.accountPkey;
        String str2 = this.pushHost;
        String label = getLabel();
        CiStaticFacade.resume();
        // This text leaves out ikey, skey, secretKey, the value maps and the remaining string
        // fields.
        return "DuoAccount{isAdmin=" + z + ", requiresMDM=" + z2 + ", pkey='" + str + "', pushHost='" + str2 + "', label='" + label + "', logoMD5='" + this.logoMD5 + "', hasMitaLin=" + this.hasMitaLin + ", hasTrustedEndpointSupport=" + this.hasTrustedEndpointSupport + ", hasForceDisableAnalytics=" + this.hasForceDisableAnalytics + ", hasSecurityAlertFeature=" + this.hasSecurityAlertFeature + "} " + super.toString();
    }
}
