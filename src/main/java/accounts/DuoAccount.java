/*
 * A push-capable OTP account that adds push credentials, feature flags, restore keys and logo data
 * to the common OtpAccount state. DuoAccountBuilder.build produces these accounts: it copies the
 * builder's fields across and creates the pendingRequest flag and the KeystoreCrypto. equals and
 * hashCode extend the base versions with push, label and flag fields, and both read pushHost
 * without a null check. getLogoMd5 passes through Analytics.validate, and toString and equals both
 * call it.
 */
package accounts;

import com.welsarix.duokit.accounts.OtpAccount.AccountType;
import com.welsarix.duokit.clock.DefaultClock;

import io.Analytics;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.keystore.KeystoreCrypto;


import app.accounts.OtpGenerator;
import app.accounts.TotpGenerator;

public final class DuoAccount extends OtpAccount {

    public String pushToken;
    public String pushKey;
    public String pushHost;
    public String logoMd5;
    public String reactivationToken;
    public int authMuteDuration;
    /**
     * Marked transient, so default Java serialization skips it. build() starts every account with
     * this set to null.
     */
    public transient byte[] cachedLogo;
    public long authMuteExpiration;
    public HashMap metadata;
    /**
     * build() gives each account its own AtomicBoolean, starting false. Accounts made directly
     * through the constructor leave this null.
     */
    public AtomicBoolean pendingRequest;
    public boolean isAdmin;
    public boolean requiresMdm;
    public boolean hasBackupAndRestore;
    public boolean hasMitaLin;
    public boolean hasTrustedEndpointSupport;
    public boolean hasForceDisableAnalytics;
    public boolean hasSecurityAlertFeature;
    /**
     * The instant-restore nonce (stored under "instantRestoreNonce").
     */
    public String accentColor;
    public String serverHost;
    public String newHotpSecretForRotation;
    public KeystoreCrypto keystoreCrypto;
    public String pwlOsLogonWrappingKey;
    public String pwlOsLogonWrappedSymmetricKey;
    public String displayName;
    public String logoUrl;
    public String serialNumber;

    public DuoAccount(String logoUri, Integer cardAccentColor, String name, String customName, String pkey, OtpGenerator otpGenerator) {
        super(logoUri, cardAccentColor, name, customName, pkey, otpGenerator);
    }

    @Override
    public final AccountType getAccountType() {
        return AccountType.DUO_ACCOUNT;
    }

    @Override
    public final boolean hasNoOtpGenerator() {
        // Reads the field directly rather than calling getOtpGenerator(), and needs both values to
        // be absent. For example, pushToken "t" with a null generator returns false.
        return pushToken == null && otpGenerator == null;
    }

    /**
     * pushHost must be non-null here. Unlike the base class, the label is compared, so custom
     * names affect equality. authMuteDuration, authMuteExpiration, requiresMdm,
     * serverHost, newHotpSecretForRotation and the cached logo are not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The getClass check above limits equality to exactly DuoAccount. super.equals then
        // compares pkey, logo URI, card colour, name, generator and account type.
        if (!super.equals(o)) return false;

        DuoAccount duoAccount = (DuoAccount) o;

        if (isAdmin != duoAccount.isAdmin) return false;
        if (!Objects.equals(pushKey, duoAccount.pushKey)) return false;
        if (!pushHost.equals(duoAccount.pushHost)) return false;
        if (!Objects.equals(pushToken, duoAccount.pushToken)) return false;
        if (!getLabel().equals(duoAccount.getLabel())) return false;
        if (hasBackupAndRestore != duoAccount.hasBackupAndRestore) return false;
        if (hasMitaLin != duoAccount.hasMitaLin) return false;
        if (hasTrustedEndpointSupport != duoAccount.hasTrustedEndpointSupport) return false;
        if (hasForceDisableAnalytics != duoAccount.hasForceDisableAnalytics) return false;
        if (hasSecurityAlertFeature != duoAccount.hasSecurityAlertFeature) return false;
        // Goes through the getter, so Analytics.validate runs for both accounts during the
        // comparison.
        if (!Objects.equals(getLogoMd5(), duoAccount.getLogoMd5())) return false;
        if (!Objects.equals(reactivationToken, duoAccount.reactivationToken)) return false;
        if (!Objects.equals(accentColor, duoAccount.accentColor)) return false;
        if (!Objects.equals(metadata, duoAccount.metadata)) return false;
        if (!Objects.equals(pwlOsLogonWrappingKey, duoAccount.pwlOsLogonWrappingKey)) return false;
        if (!Objects.equals(pwlOsLogonWrappedSymmetricKey, duoAccount.pwlOsLogonWrappedSymmetricKey)) return false;
        if (!Objects.equals(displayName, duoAccount.displayName)) return false;
        if (!Objects.equals(logoUrl, duoAccount.logoUrl)) return false;
        return Objects.equals(serialNumber, duoAccount.serialNumber);
    }

    /**
     * Mixes the base hash with pushToken, pushHost, the admin flag, the label and the
     * analytics flag.
     */
    @Override
    public final int hashCode() {
        // Every field hashed here is also compared in equals, so equal accounts produce equal
        // hashes.
        int result = super.hashCode() * 31;
        result = (result + (pushToken != null ? pushToken.hashCode() : 0)) * 31;
        result = ((result + pushHost.hashCode()) * 31 + (isAdmin ? 1 : 0)) * 31;
        return (getLabel().hashCode() + result) * 31 + (hasForceDisableAnalytics ? 1 : 0);
    }

    public final String getLogoMd5() {
        // Analytics.validate receives the MD5 and the current label, and the value is then
        // returned unchanged.
        Analytics.validate(logoMd5, getLabel());
        return logoMd5;
    }

    public final boolean hasInstantRestoreNonce() {
        // This String field holds the nonce copied in by build(). An empty string counts as
        // absent, the same as null.
        return accentColor != null && accentColor.length() > 0;
    }

    /**
     * isTOTP is unboxed, so a null value throws NullPointerException. Both generators start at 0
     * with a DefaultClock.
     */
    public final void setOtpGenerator(String key, Boolean isTOTP) {
        // The TOTP branch passes the key first. The other branch builds the unnamed.TotpGenerator
        // type that isHotpGenerator() tests for, with the key last.
        if (isTOTP) {
            otpGenerator = new TotpGenerator(key, 0L, new DefaultClock());
        } else {
            otpGenerator = new unnamed.TotpGenerator(0L, new DefaultClock(), key);
        }
    }

    @Override
    public final String toString() {
        // Includes pkey and the label, and calls getLogoMd5, so printing an account also triggers
        // Analytics.validate. The base string is appended after a space.
        return "DuoAccount{"
                + "isAdmin="
                + isAdmin
                + ", requiresMDM="
                + requiresMdm
                + ", pkey='"
                + pkey
                + '\''
                + ", pushHost='"
                + pushHost
                + '\''
                + ", label='"
                + getLabel()
                + '\''
                + ", logoMD5='"
                + getLogoMd5()
                + '\''
                + ", hasBackupAndRestore="
                + hasBackupAndRestore
                + ", hasMitaLin="
                + hasMitaLin
                + ", hasTrustedEndpointSupport="
                + hasTrustedEndpointSupport
                + ", hasForceDisableAnalytics="
                + hasForceDisableAnalytics
                + ", hasSecurityAlertFeature="
                + hasSecurityAlertFeature
                + '}'
                + " "
                + super.toString();
    }
}
