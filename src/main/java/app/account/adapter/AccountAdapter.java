package app.account.adapter;

import android.net.Uri;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.google.android.gms.internal.measurement.p5_2;

import app.accounts.HotpGenerator;
import app.accounts.OtpGenerator;
import app.accounts.TotpGenerator;

import app.keystore.KeystoreCrypto;

import accounts.DuoAccount;
import accounts.DuoAccountBuilder;
import accounts.OfflineAccount;
import accounts.OtpAccount;
import accounts.ServiceTypeLabel;
import accounts.ThirdPartyAccount;

import clock.Clock;

import io.Analytics;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import pg.q_2;
import pg.r_2;
import pg.u_2;
import pg.w_2;
import pg.x_2;

import rg.p_2;

/**
 * kind picks the value handled: 0 a Clock, 1 an OtpGenerator, any other an OtpAccount. helper is
 * the Clock for kinds 0 and 1, and a KeystoreCrypto with the no-argument constructor, which sets
 * kind 2. deserializeAccount casts helper to KeystoreCrypto for Duo accounts, so accounts need
 * that constructor.
 */
public class AccountAdapter implements x_2, q_2 {
    public final Object helper;
    public final int kind;

    public AccountAdapter(Clock clock, int i) {
        this.kind = i;
        this.helper = clock;
    }

    public AccountAdapter() {
        this.kind = 2;
        this.helper = new KeystoreCrypto();
    }

    /**
     * HOTP writes "counter"; every other generator is cast to TotpGenerator and its timeOffset
     * goes under "legacyCounter". The reader tells them apart only by the "counter" key, so the
     * two names must stay distinct.
     */
    public static u_2 otpGeneratorToJson(OtpGenerator otpGenerator, p5_2 jsonContext) {
        u_2 objectNode = new u_2();
        if (otpGenerator instanceof HotpGenerator) {
            HotpGenerator hotpGenerator = (HotpGenerator) otpGenerator;
            long j = hotpGenerator.counter;
            objectNode.p("otpSecret", jsonContext.s(hotpGenerator.secret));
            objectNode.p("counter", jsonContext.s(Long.valueOf(j)));
        } else {
            TotpGenerator totpGenerator = (TotpGenerator) otpGenerator;
            long j2 = totpGenerator.timeOffset;
            objectNode.p("otpSecret", jsonContext.s(totpGenerator.secret));
            objectNode.p("legacyCounter", jsonContext.s(Long.valueOf(j2)));
        }
        return objectNode;
    }

    @Override
    public r_2 a(Object obj, Type type, p5_2 jsonContext) {
        switch (this.kind) {
            case 0:
                return new w_2(((Clock) obj).toString());
            case 1:
                return otpGeneratorToJson((OtpGenerator) obj, jsonContext);
            default:
                return serializeAccount((OtpAccount) obj, type, jsonContext);
        }
    }

    @Override
    public Object b(r_2 jsonElement, Type type, p5_2 jsonContext) {
        int i = this.kind;
        Object obj = this.helper;
        switch (i) {
            case 0:
                // The JSON is ignored; every read returns the clock given to the constructor.
                return (Clock) obj;
            case 1:
                u_2 objectNode = jsonElement.h();
                String string = objectNode.q("otpSecret").n();
                p_2 members = objectNode.a;
                if (members.containsKey("counter")) {
                    long longValue = objectNode.q("counter").m();
                    return new HotpGenerator(string, longValue, (Clock) obj);
                }
                // A TOTP record without legacyCounter gets offset 0. Example: {"otpSecret": s}
                // yields TotpGenerator(s, 0, clock), while {"otpSecret": s, "counter": 5} yields a
                // HotpGenerator at 5.
                long legacyCounter = members.containsKey("legacyCounter") ? objectNode.q("legacyCounter").m() : 0L;
                return new TotpGenerator(string, legacyCounter, (Clock) obj);
            default:
                return deserializeAccount(jsonElement, type, jsonContext);
        }
    }

    public OtpAccount deserializeAccount(r_2 jsonElement, Type type, p5_2 jsonContext) {
        u_2 objectNode2 = jsonElement.h();
        p_2 members2 = objectNode2.a;
        double d;
        // A missing version becomes -1, meaning unversioned; a stored version of exactly -1 is
        // handled the same way.
        if (members2.containsKey("version")) {
            d = ((Double) jsonContext.b(objectNode2.q("version"), Double.TYPE)).doubleValue();
        } else {
            d = -1.0d;
        }
        String str2;
        if (d == -1.0d) {
            // Unversioned data carries no account type; Duo-only keys mark a Duo account.
            OtpAccount$AccountType accountType = (members2.containsKey("akey") || members2.containsKey("pushSecret") || members2.containsKey("pushHost") || members2.containsKey("isAdmin") || members2.containsKey("requiresMDM") || members2.containsKey("logoMd5") || members2.containsKey("reactivationToken") || members2.containsKey("hasForceDisableAnalytics") || members2.containsKey("instantRestoreNonce")) ? OtpAccount$AccountType.DUO_ACCOUNT : OtpAccount$AccountType.THIRD_PARTY_ACCOUNT;
            str2 = accountType.getName();
        } else {
            // Any versioned record must name its type; serializeAccount always writes version 1.0
            // together with accountType.
            str2 = (String) jsonContext.b(objectNode2.q("accountType"), String.class);
            if (str2 == null) {
                throw new IllegalArgumentException("Accounts at or above codec version " + d + " must contain an account type");
            }
        }
        String str3 = (String) jsonContext.b(objectNode2.q("name"), String.class);
        String str4 = (String) jsonContext.b(objectNode2.q("label"), String.class);
        Integer num = (Integer) jsonContext.b(objectNode2.q("cardAccentColor"), Integer.class);
        OtpGenerator otpGenerator = (OtpGenerator) jsonContext.b(objectNode2.q("otpGenerator"), OtpGenerator.class);
        String str5 = (String) jsonContext.b(objectNode2.q("logoUri"), String.class);
        Uri uri = str5 == null ? null : Uri.parse(str5);
        if (str2.equals(OtpAccount$AccountType.WIN_OFFLINE_ACCOUNT.getName()) || str2.equals(OtpAccount$AccountType.MAC_OFFLINE_ACCOUNT.getName())) {
            String str7 = (String) jsonContext.b(objectNode2.q("pkey"), String.class);
            String str8 = (String) jsonContext.b(objectNode2.q("offlineAkey"), String.class);
            String str9 = (String) jsonContext.b(objectNode2.q("type"), String.class);
            // The generator is cast to TotpGenerator, so an offline record holding a HOTP
            // generator fails here with ClassCastException.
            OfflineAccount offlineAccount = new OfflineAccount(str3, str8, str7, str9, (TotpGenerator) otpGenerator);
            offlineAccount.setCustomName(str4);
            return offlineAccount;
        }
        if (str2.equals(OtpAccount$AccountType.DUO_ACCOUNT.getName())) {
            String str10 = (String) jsonContext.b(objectNode2.q("pkey"), String.class);
            String str11 = (String) jsonContext.b(objectNode2.q("akey"), String.class);
            String str12 = (String) jsonContext.b(objectNode2.q("pushSecret"), String.class);
            String str13 = (String) jsonContext.b(objectNode2.q("pushHost"), String.class);
            String str14 = (String) jsonContext.b(objectNode2.q("reactivationToken"), String.class);
            boolean zBooleanValue = ((Boolean) jsonContext.b(objectNode2.q("isAdmin"), Boolean.TYPE)).booleanValue();
            String str15 = (String) jsonContext.b(objectNode2.q("logoMd5"), String.class);
            String str16 = (String) jsonContext.b(objectNode2.q("instantRestoreNonce"), String.class);
            // In the test below && binds tighter than ||: the secret is dropped when null, or when
            // it starts with "ALIAS:" and the keystore lacks that alias. A secret without the
            // prefix is kept as is.
            KeystoreCrypto keystoreCrypto = (KeystoreCrypto) this.helper;
            // Without a usable push secret the stored generator is dropped as well.
            if (str12 == null || str12.startsWith("ALIAS:") && !keystoreCrypto.hasAlias(str12)) {
                otpGenerator = null;
                str12 = null;
            }
            // Flags absent from the record default to false; mute duration and expiration default
            // to 0.
            boolean zBooleanValue2 = objectNode2.q("requiresMDM") == null ? false : ((Boolean) jsonContext.b(objectNode2.q("requiresMDM"), Boolean.TYPE)).booleanValue();
            boolean zBooleanValue3 = objectNode2.q("hasBackupAndRestore") == null ? false : ((Boolean) jsonContext.b(objectNode2.q("hasBackupAndRestore"), Boolean.TYPE)).booleanValue();
            boolean zBooleanValue4 = objectNode2.q("hasTrustedEndpointSupport") == null ? false : ((Boolean) jsonContext.b(objectNode2.q("hasTrustedEndpointSupport"), Boolean.TYPE)).booleanValue();
            boolean zBooleanValue5 = objectNode2.q("hasMitaLin") == null ? false : ((Boolean) jsonContext.b(objectNode2.q("hasMitaLin"), Boolean.TYPE)).booleanValue();
            boolean zBooleanValue6 = objectNode2.q("hasForceDisableAnalytics") == null ? false : ((Boolean) jsonContext.b(objectNode2.q("hasForceDisableAnalytics"), Boolean.TYPE)).booleanValue();
            int iIntValue = objectNode2.q("authMuteDuration") != null ? ((Integer) jsonContext.b(objectNode2.q("authMuteDuration"), Integer.TYPE)).intValue() : 0;
            long jLongValue = objectNode2.q("authMuteExpiration") != null ? ((Long) jsonContext.b(objectNode2.q("authMuteExpiration"), Long.TYPE)).longValue() : 0L;
            boolean zBooleanValue7 = objectNode2.q("hasSecurityAlertFeature") == null ? false : ((Boolean) jsonContext.b(objectNode2.q("hasSecurityAlertFeature"), Boolean.TYPE)).booleanValue();
            String str17;
            Map map;
            String str19;
            // Each wrapped-key trio is taken only when all three keys are present, else all stay
            // null. This matches serializeAccount, which writes them only together.
            if (objectNode2.q("pwlOsLogonWrappingKey") != null && objectNode2.q("pwlOsLogonWrappedSecrets") != null && objectNode2.q("pwlOsLogonWrappedSymmetricKey") != null) {
                str17 = (String) jsonContext.b(objectNode2.q("pwlOsLogonWrappingKey"), String.class);
                map = (Map) jsonContext.b(objectNode2.q("pwlOsLogonWrappedSecrets"), Map.class);
                str19 = (String) jsonContext.b(objectNode2.q("pwlOsLogonWrappedSymmetricKey"), String.class);
            } else {
                map = null;
                str17 = null;
                str19 = null;
            }
            String str18;
            String str20;
            String str21;
            if (objectNode2.q("autoRestoreWrappingKey") != null && objectNode2.q("autoRestoreWrappedPrivateKey") != null && objectNode2.q("autoRestoreWrappedSymmetricKey") != null) {
                str18 = (String) jsonContext.b(objectNode2.q("autoRestoreWrappingKey"), String.class);
                str20 = (String) jsonContext.b(objectNode2.q("autoRestoreWrappedPrivateKey"), String.class);
                str21 = (String) jsonContext.b(objectNode2.q("autoRestoreWrappedSymmetricKey"), String.class);
            } else {
                str18 = null;
                str20 = null;
                str21 = null;
            }
            DuoAccountBuilder builder = new DuoAccountBuilder(str10, str3, zBooleanValue);
            builder.otpGenerator = otpGenerator;
            if (uri == null) {
                builder.logoUri = null;
            } else {
                builder.logoUri = uri.toString();
            }
            builder.label = str4;
            builder.pushKey = str11;
            builder.accentColor = num;
            // A Duo account without pushHost is rejected, though unversioned detection counts
            // pushHost alone as a Duo marker.
            if (str13 == null) {
                throw new IllegalArgumentException("PushHost cannot be null!");
            }
            builder.pushHost = str13;
            builder.pushToken = str12;
            builder.requiresMdm = zBooleanValue2;
            builder.hasTrustedEndpointSupport = zBooleanValue4;
            builder.logoMd5 = str15;
            Analytics.report(str15, str4);
            builder.backupUrl = str14;
            builder.hasBackupAndRestore = zBooleanValue3;
            builder.hasMitaLin = zBooleanValue5;
            builder.hasForceDisableAnalytics = zBooleanValue6;
            builder.accentColor2 = str16;
            builder.counter = iIntValue;
            builder.lastSyncTime = jLongValue;
            builder.hasSecurityAlertFeature = zBooleanValue7;
            builder.customName = str17;
            if (map != null) {
                // Copied, so later changes to the account's map do not reach the parsed one.
                builder.metadata = new HashMap(map);
            }
            builder.rawKey = str19;
            builder.serialNumber = str18;
            builder.displayName = str20;
            builder.logoUrl2 = str21;
            DuoAccount duoAccount = builder.build();
            // Rotation values go onto the built account, and only when both keys are present, the
            // only case serializeAccount writes them.
            if (members2.containsKey("newPushSecretForRotation") && members2.containsKey("newHotpSecretForRotation")) {
                duoAccount.serverHost = (String) jsonContext.b(objectNode2.q("newPushSecretForRotation"), String.class);
                duoAccount.pushCertificate = (String) jsonContext.b(objectNode2.q("newHotpSecretForRotation"), String.class);
            }
            return duoAccount;
        }
        // Any type name other than the offline and Duo ones lands here as a third-party account. A
        // missing pkey gets a random UUID, so reading the same record twice yields different keys
        // until it is written back.
        String string2 = objectNode2.q("pkey") != null ? (String) jsonContext.b(objectNode2.q("pkey"), String.class) : UUID.randomUUID().toString();
        String serviceTypeLabelValue = members2.containsKey("serviceTypeLabel") ? (String) jsonContext.b(objectNode2.q("serviceTypeLabel"), String.class) : null;
        // Without an explicit flag, the label counts as custom only when there is no
        // serviceTypeLabel: {} gives true, {"serviceTypeLabel": "x"} gives false.
        boolean isCustomLabel = objectNode2.q("serviceTypeLabelIsCustom") == null ? serviceTypeLabelValue == null : ((Boolean) jsonContext.b(objectNode2.q("serviceTypeLabelIsCustom"), Boolean.TYPE)).booleanValue();
        if (string2 == null) {
            throw new IllegalArgumentException("Pkey cannot be null!");
        }
        // Only this branch requires a name; the Duo and offline branches do not check it here.
        if (str3 == null) {
            throw new IllegalArgumentException("Name must be set!");
        }
        String logoUriString = uri != null ? uri.toString() : null;
        ServiceTypeLabel serviceTypeLabel = new ServiceTypeLabel(serviceTypeLabelValue, isCustomLabel);
        ThirdPartyAccount thirdPartyAccount = new ThirdPartyAccount(logoUriString, num, str3, str4, string2, otpGenerator);
        thirdPartyAccount.serviceTypeLabel = serviceTypeLabel;
        return thirdPartyAccount;
    }

    /**
     * Always writes version 1.0, so the reader takes accountType from the record instead of
     * inferring it from keys. Some keys differ from field names (akey holds pushKey, pushSecret
     * pushToken, reactivationToken backupUrl, authMuteDuration counter, authMuteExpiration
     * lastSyncTime). deserializeAccount reads these keys, so renaming one loses stored data.
     */
    public u_2 serializeAccount(OtpAccount otpAccount, Type type, p5_2 jsonContext) {
        u_2 objectNode = new u_2();
        objectNode.p("version", jsonContext.t(Double.valueOf(1.0d), Double.TYPE));
        objectNode.p("accountType", jsonContext.t(otpAccount.getAccountType().getName(), String.class));
        objectNode.p("name", jsonContext.t(otpAccount.name, String.class));
        objectNode.p("otpGenerator", jsonContext.t(otpAccount.getOtpGenerator(), OtpGenerator.class));
        if (otpAccount.customName != null && !otpAccount.customName.isEmpty()) {
            objectNode.p("label", jsonContext.t(otpAccount.getLabel(), String.class));
        }
        Uri logoUri = otpAccount.getLogoUri();
        if (logoUri != null) {
            objectNode.p("logoUri", jsonContext.t(logoUri.toString(), String.class));
        }
        objectNode.p("cardAccentColor", jsonContext.t(otpAccount.cardAccentColor, Integer.class));
        objectNode.p("pkey", jsonContext.t(otpAccount.pkey, String.class));
        if (otpAccount instanceof DuoAccount) {
            DuoAccount duoAccount = (DuoAccount) otpAccount;
            objectNode.p("akey", jsonContext.t(duoAccount.pushKey, String.class));
            objectNode.p("pushSecret", jsonContext.t(duoAccount.pushToken, String.class));
            objectNode.p("pushHost", jsonContext.t(duoAccount.pushHost, String.class));
            objectNode.p("isAdmin", jsonContext.t(duoAccount.isAdmin, Boolean.TYPE));
            objectNode.p("requiresMDM", jsonContext.t(duoAccount.requiresMdm, Boolean.TYPE));
            objectNode.p("hasBackupAndRestore", jsonContext.t(duoAccount.hasBackupAndRestore, Boolean.TYPE));
            objectNode.p("hasMitaLin", jsonContext.t(duoAccount.hasMitaLin, Boolean.TYPE));
            objectNode.p("hasTrustedEndpointSupport", jsonContext.t(duoAccount.hasTrustedEndpointSupport, Boolean.TYPE));
            objectNode.p("hasForceDisableAnalytics", jsonContext.t(duoAccount.hasForceDisableAnalytics, Boolean.TYPE));
            objectNode.p("reactivationToken", jsonContext.t(duoAccount.backupUrl, String.class));
            objectNode.p("authMuteDuration", jsonContext.t(Integer.valueOf(duoAccount.counter), Integer.TYPE));
            objectNode.p("authMuteExpiration", jsonContext.t(Long.valueOf(duoAccount.lastSyncTime), Long.TYPE));
            objectNode.p("hasSecurityAlertFeature", jsonContext.t(duoAccount.hasSecurityAlertFeature, Boolean.TYPE));
            HashMap map = duoAccount.metadata;
            // Each trio is written only when all three values are set, since the reader accepts it
            // only complete.
            if (duoAccount.customName2 != null && map != null && duoAccount.rawKey != null) {
                objectNode.p("pwlOsLogonWrappedSecrets", jsonContext.t(map, Map.class));
                objectNode.p("pwlOsLogonWrappingKey", jsonContext.t(duoAccount.customName2, String.class));
                objectNode.p("pwlOsLogonWrappedSymmetricKey", jsonContext.t(duoAccount.rawKey, String.class));
            }
            String str = duoAccount.serialNumber;
            if (str != null && duoAccount.displayName != null && duoAccount.logoUrl != null) {
                objectNode.p("autoRestoreWrappedPrivateKey", jsonContext.t(duoAccount.displayName, String.class));
                objectNode.p("autoRestoreWrappingKey", jsonContext.t(str, String.class));
                objectNode.p("autoRestoreWrappedSymmetricKey", jsonContext.t(duoAccount.logoUrl, String.class));
            }
            String str2 = duoAccount.accentColor;
            if (str2 != null) {
                objectNode.p("instantRestoreNonce", jsonContext.t(str2, String.class));
            }
            if (duoAccount.getLogoMd5() != null) {
                objectNode.p("logoMd5", jsonContext.t(duoAccount.getLogoMd5(), String.class));
            }
            String str3 = duoAccount.serverHost;
            if (str3 != null && duoAccount.pushCertificate != null) {
                objectNode.p("newPushSecretForRotation", jsonContext.t(str3, String.class));
                objectNode.p("newHotpSecretForRotation", jsonContext.t(duoAccount.pushCertificate, String.class));
            }
        }
        if (otpAccount instanceof OfflineAccount) {
            OfflineAccount offlineAccount = (OfflineAccount) otpAccount;
            objectNode.p("type", jsonContext.t(offlineAccount.type, String.class));
            objectNode.p("offlineAkey", jsonContext.t(offlineAccount.akey, String.class));
        }
        if (otpAccount instanceof ThirdPartyAccount) {
            ServiceTypeLabel serviceTypeLabel = ((ThirdPartyAccount) otpAccount).serviceTypeLabel;
            // serviceTypeLabelIsCustom is always written, so the reader's fallback applies only to
            // records lacking it.
            if (serviceTypeLabel.value != null) {
                objectNode.p("serviceTypeLabel", jsonContext.t(serviceTypeLabel.value, String.class));
            }
            objectNode.p("serviceTypeLabelIsCustom", jsonContext.t(Boolean.valueOf(serviceTypeLabel.isCustomLabel), Boolean.TYPE));
        }
        return objectNode;
    }
}
