/*
 * Collects account fields in mutable form and turns them into a DuoAccount. The constructor fixes
 * pkey, name and the admin flag. Callers then set the public fields and call build(), which
 * requires pushHost and copies the values across, in some cases into differently named DuoAccount
 * fields. Each build() call returns a new account, but every account built from one builder shares
 * the same metadata map reference.
 */
package accounts;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.keystore.KeystoreCrypto;

public final class DuoAccountBuilder extends BaseAccount {
    public final boolean isAdmin;
    public HashMap metadata;
    public String pushHost;
    public String pushToken;
    public String pushKey;
    public String logoMd5;
    public boolean hasBackupAndRestore;
    public boolean hasMitaLin;
    public boolean hasTrustedEndpointSupport;
    public boolean hasForceDisableAnalytics;
    public boolean hasSecurityAlertFeature;
    public long authMuteExpiration;
    public boolean requiresMdm;
    public String autoRestoreWrappedPrivateKey;
    public String pwlOsLogonWrappingKey;
    public String autoRestoreWrappedSymmetricKey;
    public String instantRestoreNonce;
    public String pwlOsLogonWrappedSymmetricKey;
    public String autoRestoreWrappingKey;
    public String reactivationToken;
    public int authMuteDuration;

    public DuoAccountBuilder(String pkey, String name, boolean isAdmin) {
        super(pkey, name);
        this.isAdmin = isAdmin;
    }

    /**
     * Names cross over between classes. label becomes the base custom name, logoUrl becomes
     * logoUri, and the Integer accentColor is the card colour.
     */
    public final DuoAccount build() {
        // Checked here because DuoAccount.equals and hashCode dereference pushHost without a null
        // check.
        if (pushHost == null) {
            throw new IllegalArgumentException("PushHost cannot be null!");
        }
        DuoAccount duoAccount =
                new DuoAccount(this.logoUrl,
                        this.accentColor,
                        this.name,
                        this.label,
                        this.pkey,
                        this.otpGenerator);

        // The logo image cache starts empty. Only logoMd5 is carried over from the builder.
        duoAccount.cachedLogo = null;
        duoAccount.isAdmin = this.isAdmin;
        duoAccount.pushKey = this.pushKey;
        duoAccount.pushHost = this.pushHost;
        duoAccount.pushToken = this.pushToken;
        duoAccount.requiresMdm = this.requiresMdm;
        duoAccount.reactivationToken = this.reactivationToken;

        duoAccount.hasBackupAndRestore = this.hasBackupAndRestore;
        duoAccount.hasTrustedEndpointSupport = this.hasTrustedEndpointSupport;
        duoAccount.hasMitaLin = this.hasMitaLin;
        duoAccount.hasForceDisableAnalytics = this.hasForceDisableAnalytics;
        duoAccount.hasSecurityAlertFeature = this.hasSecurityAlertFeature;

        // These two objects are created fresh on every build and are not taken from the builder.
        duoAccount.pendingRequest = new AtomicBoolean();
        duoAccount.keystoreCrypto = new KeystoreCrypto();

        duoAccount.logoMd5 = this.logoMd5;
        // The nonce lands in DuoAccount's String accentColor, which is the field
        // hasInstantRestoreNonce() reads.
        duoAccount.accentColor = this.instantRestoreNonce;
        duoAccount.authMuteDuration = this.authMuteDuration;
        duoAccount.authMuteExpiration = this.authMuteExpiration;
        duoAccount.metadata = this.metadata;

        duoAccount.pwlOsLogonWrappingKey = this.pwlOsLogonWrappingKey;
        duoAccount.pwlOsLogonWrappedSymmetricKey = this.pwlOsLogonWrappedSymmetricKey;
        // The three auto-restore values are stored in displayName, logoUrl and serialNumber
        // respectively. All three fields take part in DuoAccount.equals.
        duoAccount.displayName = this.autoRestoreWrappedPrivateKey;
        duoAccount.logoUrl = this.autoRestoreWrappedSymmetricKey;
        duoAccount.serialNumber = this.autoRestoreWrappingKey;

        return duoAccount;
    }
}
