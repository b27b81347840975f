package app.account.adapter;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.welsarix.duokit.accounts.OtpAccount.AccountType;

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

/**
 * kind picks the value handled: 0 a Clock, 1 an OtpGenerator, any other an OtpAccount. helper is
 * the Clock for kinds 0 and 1, and a KeystoreCrypto with the no-argument constructor, which sets
 * kind 2. deserializeAccount casts helper to KeystoreCrypto for Duo accounts, so accounts need
 * that constructor.
 */
public class AccountAdapter implements JsonSerializer, JsonDeserializer {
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
    public static JsonObject otpGeneratorToJson(OtpGenerator otpGenerator, JsonSerializationContext jsonContext) {
        JsonObject objectNode = new JsonObject();
        if (otpGenerator instanceof unnamed.TotpGenerator) {
            unnamed.TotpGenerator hotpGenerator = (unnamed.TotpGenerator) otpGenerator;
            long j = hotpGenerator.counter;
            objectNode.add("otpSecret", jsonContext.serialize(hotpGenerator.secret));
            objectNode.add("counter", jsonContext.serialize(Long.valueOf(j)));
        } else {
            TotpGenerator totpGenerator = (TotpGenerator) otpGenerator;
            long j2 = totpGenerator.timeOffset;
            objectNode.add("otpSecret", jsonContext.serialize(totpGenerator.secret));
            objectNode.add("legacyCounter", jsonContext.serialize(Long.valueOf(j2)));
        }
        return objectNode;
    }

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonContext) {
        switch (this.kind) {
            case 0:
                return new JsonPrimitive(((Clock) obj).toString());
            case 1:
                return otpGeneratorToJson((OtpGenerator) obj, jsonContext);
            default:
                return serializeAccount((OtpAccount) obj, type, jsonContext);
        }
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
        int i = this.kind;
        Object obj = this.helper;
        switch (i) {
            case 0:
                // The JSON is ignored; every read returns the clock given to the constructor.
                return (Clock) obj;
            case 1:
                JsonObject objectNode = jsonElement.getAsJsonObject();
                String string = objectNode.get("otpSecret").getAsString();
                if (objectNode.has("counter")) {
                    long longValue = objectNode.get("counter").getAsLong();
                    return new unnamed.TotpGenerator(longValue, (Clock) obj, string);
                }
                // A TOTP record without legacyCounter gets offset 0. Example: {"otpSecret": s}
                // yields TotpGenerator(s, 0, clock), while {"otpSecret": s, "counter": 5} yields a
                // HotpGenerator at 5.
                long legacyCounter = objectNode.has("legacyCounter") ? objectNode.get("legacyCounter").getAsLong() : 0L;
                return new TotpGenerator(string, legacyCounter, (Clock) obj);
            default:
                return deserializeAccount(jsonElement, type, jsonContext);
        }
    }

    public OtpAccount deserializeAccount(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
        JsonObject objectNode2 = jsonElement.getAsJsonObject();
        double d;
        // A missing version becomes -1, meaning unversioned; a stored version of exactly -1 is
        // handled the same way.
        if (objectNode2.has("version")) {
            d = ((Double) jsonContext.deserialize(objectNode2.get("version"), Double.TYPE)).doubleValue();
        } else {
            d = -1.0d;
        }
        String str2;
        if (d == -1.0d) {
            // Unversioned data carries no account type; Duo-only keys mark a Duo account.
            AccountType accountType = (objectNode2.has("akey") || objectNode2.has("pushSecret") || objectNode2.has("pushHost") || objectNode2.has("isAdmin") || objectNode2.has("requiresMDM") || objectNode2.has("logoMd5") || objectNode2.has("reactivationToken") || objectNode2.has("hasForceDisableAnalytics") || objectNode2.has("instantRestoreNonce")) ? AccountType.DUO_ACCOUNT : AccountType.THIRD_PARTY_ACCOUNT;
            str2 = accountType.getName();
        } else {
            // Any versioned record must name its type; serializeAccount always writes version 1.0
            // together with accountType.
            str2 = (String) jsonContext.deserialize(objectNode2.get("accountType"), String.class);
            if (str2 == null) {
                throw new IllegalArgumentException("Accounts at or above codec version " + d + " must contain an account type");
            }
        }
        String str3 = (String) jsonContext.deserialize(objectNode2.get("name"), String.class);
        String str4 = (String) jsonContext.deserialize(objectNode2.get("label"), String.class);
        Integer num = (Integer) jsonContext.deserialize(objectNode2.get("cardAccentColor"), Integer.class);
        OtpGenerator otpGenerator = (OtpGenerator) jsonContext.deserialize(objectNode2.get("otpGenerator"), OtpGenerator.class);
        String str5 = (String) jsonContext.deserialize(objectNode2.get("logoUri"), String.class);
        Uri uri = str5 == null ? null : Uri.parse(str5);
        if (str2.equals(AccountType.WIN_OFFLINE_ACCOUNT.getName()) || str2.equals(AccountType.MAC_OFFLINE_ACCOUNT.getName())) {
            String str7 = (String) jsonContext.deserialize(objectNode2.get("pkey"), String.class);
            String str8 = (String) jsonContext.deserialize(objectNode2.get("offlineAkey"), String.class);
            String str9 = (String) jsonContext.deserialize(objectNode2.get("type"), String.class);
            // The generator is cast to TotpGenerator, so an offline record holding a HOTP
            // generator fails here with ClassCastException.
            OfflineAccount offlineAccount = new OfflineAccount(str3, str8, str7, str9, (TotpGenerator) otpGenerator);
            offlineAccount.setCustomName(str4);
            return offlineAccount;
        }
        if (str2.equals(AccountType.DUO_ACCOUNT.getName())) {
            String str10 = (String) jsonContext.deserialize(objectNode2.get("pkey"), String.class);
            String str11 = (String) jsonContext.deserialize(objectNode2.get("akey"), String.class);
            String str12 = (String) jsonContext.deserialize(objectNode2.get("pushSecret"), String.class);
            String str13 = (String) jsonContext.deserialize(objectNode2.get("pushHost"), String.class);
            String str14 = (String) jsonContext.deserialize(objectNode2.get("reactivationToken"), String.class);
            boolean zBooleanValue = ((Boolean) jsonContext.deserialize(objectNode2.get("isAdmin"), Boolean.TYPE)).booleanValue();
            String str15 = (String) jsonContext.deserialize(objectNode2.get("logoMd5"), String.class);
            String str16 = (String) jsonContext.deserialize(objectNode2.get("instantRestoreNonce"), String.class);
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
            boolean zBooleanValue2 = objectNode2.get("requiresMDM") == null ? false : ((Boolean) jsonContext.deserialize(objectNode2.get("requiresMDM"), Boolean.TYPE)).booleanValue();
            boolean zBooleanValue3 = objectNode2.get("hasBackupAndRestore") == null ? false : ((Boolean) jsonContext.deserialize(objectNode2.get("hasBackupAndRestore"), Boolean.TYPE)).booleanValue();
            boolean zBooleanValue4 = objectNode2.get("hasTrustedEndpointSupport") == null ? false : ((Boolean) jsonContext.deserialize(objectNode2.get("hasTrustedEndpointSupport"), Boolean.TYPE)).booleanValue();
            boolean zBooleanValue5 = objectNode2.get("hasMitaLin") == null ? false : ((Boolean) jsonContext.deserialize(objectNode2.get("hasMitaLin"), Boolean.TYPE)).booleanValue();
            boolean zBooleanValue6 = objectNode2.get("hasForceDisableAnalytics") == null ? false : ((Boolean) jsonContext.deserialize(objectNode2.get("hasForceDisableAnalytics"), Boolean.TYPE)).booleanValue();
            int iIntValue = objectNode2.get("authMuteDuration") != null ? ((Integer) jsonContext.deserialize(objectNode2.get("authMuteDuration"), Integer.TYPE)).intValue() : 0;
            long jLongValue = objectNode2.get("authMuteExpiration") != null ? ((Long) jsonContext.deserialize(objectNode2.get("authMuteExpiration"), Long.TYPE)).longValue() : 0L;
            boolean zBooleanValue7 = objectNode2.get("hasSecurityAlertFeature") == null ? false : ((Boolean) jsonContext.deserialize(objectNode2.get("hasSecurityAlertFeature"), Boolean.TYPE)).booleanValue();
            String str17;
            Map map;
            String str19;
            // Each wrapped-key trio is taken only when all three keys are present, else all stay
            // null. This matches serializeAccount, which writes them only together.
            if (objectNode2.get("pwlOsLogonWrappingKey") != null && objectNode2.get("pwlOsLogonWrappedSecrets") != null && objectNode2.get("pwlOsLogonWrappedSymmetricKey") != null) {
                str17 = (String) jsonContext.deserialize(objectNode2.get("pwlOsLogonWrappingKey"), String.class);
                map = (Map) jsonContext.deserialize(objectNode2.get("pwlOsLogonWrappedSecrets"), Map.class);
                str19 = (String) jsonContext.deserialize(objectNode2.get("pwlOsLogonWrappedSymmetricKey"), String.class);
            } else {
                map = null;
                str17 = null;
                str19 = null;
            }
            String str18;
            String str20;
            String str21;
            if (objectNode2.get("autoRestoreWrappingKey") != null && objectNode2.get("autoRestoreWrappedPrivateKey") != null && objectNode2.get("autoRestoreWrappedSymmetricKey") != null) {
                str18 = (String) jsonContext.deserialize(objectNode2.get("autoRestoreWrappingKey"), String.class);
                str20 = (String) jsonContext.deserialize(objectNode2.get("autoRestoreWrappedPrivateKey"), String.class);
                str21 = (String) jsonContext.deserialize(objectNode2.get("autoRestoreWrappedSymmetricKey"), String.class);
            } else {
                str18 = null;
                str20 = null;
                str21 = null;
            }
            DuoAccountBuilder builder = new DuoAccountBuilder(str10, str3, zBooleanValue);
            builder.otpGenerator = otpGenerator;
            if (uri == null) {
                builder.logoUrl = null;
            } else {
                builder.logoUrl = uri.toString();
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
            if (objectNode2.has("newPushSecretForRotation") && objectNode2.has("newHotpSecretForRotation")) {
                duoAccount.serverHost = (String) jsonContext.deserialize(objectNode2.get("newPushSecretForRotation"), String.class);
                duoAccount.pushCertificate = (String) jsonContext.deserialize(objectNode2.get("newHotpSecretForRotation"), String.class);
            }
            return duoAccount;
        }
        // Any type name other than the offline and Duo ones lands here as a third-party account. A
        // missing pkey gets a random UUID, so reading the same record twice yields different keys
        // until it is written back.
        String string2 = objectNode2.get("pkey") != null ? (String) jsonContext.deserialize(objectNode2.get("pkey"), String.class) : UUID.randomUUID().toString();
        String serviceTypeLabelValue = objectNode2.has("serviceTypeLabel") ? (String) jsonContext.deserialize(objectNode2.get("serviceTypeLabel"), String.class) : null;
        // Without an explicit flag, the label counts as custom only when there is no
        // serviceTypeLabel: {} gives true, {"serviceTypeLabel": "x"} gives false.
        boolean isCustomLabel = objectNode2.get("serviceTypeLabelIsCustom") == null ? serviceTypeLabelValue == null : ((Boolean) jsonContext.deserialize(objectNode2.get("serviceTypeLabelIsCustom"), Boolean.TYPE)).booleanValue();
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
    public JsonObject serializeAccount(OtpAccount otpAccount, Type type, JsonSerializationContext jsonContext) {
        JsonObject objectNode = new JsonObject();
        objectNode.add("version", jsonContext.serialize(Double.valueOf(1.0d), Double.TYPE));
        objectNode.add("accountType", jsonContext.serialize(otpAccount.getAccountType().getName(), String.class));
        objectNode.add("name", jsonContext.serialize(otpAccount.name, String.class));
        objectNode.add("otpGenerator", jsonContext.serialize(otpAccount.getOtpGenerator(), OtpGenerator.class));
        if (otpAccount.customName != null && !otpAccount.customName.isEmpty()) {
            objectNode.add("label", jsonContext.serialize(otpAccount.getLabel(), String.class));
        }
        Uri logoUri = otpAccount.getLogoUri();
        if (logoUri != null) {
            objectNode.add("logoUri", jsonContext.serialize(logoUri.toString(), String.class));
        }
        objectNode.add("cardAccentColor", jsonContext.serialize(otpAccount.cardAccentColor, Integer.class));
        objectNode.add("pkey", jsonContext.serialize(otpAccount.pkey, String.class));
        if (otpAccount instanceof DuoAccount) {
            DuoAccount duoAccount = (DuoAccount) otpAccount;
            objectNode.add("akey", jsonContext.serialize(duoAccount.pushKey, String.class));
            objectNode.add("pushSecret", jsonContext.serialize(duoAccount.pushToken, String.class));
            objectNode.add("pushHost", jsonContext.serialize(duoAccount.pushHost, String.class));
            objectNode.add("isAdmin", jsonContext.serialize(duoAccount.isAdmin, Boolean.TYPE));
            objectNode.add("requiresMDM", jsonContext.serialize(duoAccount.requiresMdm, Boolean.TYPE));
            objectNode.add("hasBackupAndRestore", jsonContext.serialize(duoAccount.hasBackupAndRestore, Boolean.TYPE));
            objectNode.add("hasMitaLin", jsonContext.serialize(duoAccount.hasMitaLin, Boolean.TYPE));
            objectNode.add("hasTrustedEndpointSupport", jsonContext.serialize(duoAccount.hasTrustedEndpointSupport, Boolean.TYPE));
            objectNode.add("hasForceDisableAnalytics", jsonContext.serialize(duoAccount.hasForceDisableAnalytics, Boolean.TYPE));
            objectNode.add("reactivationToken", jsonContext.serialize(duoAccount.backupUrl, String.class));
            objectNode.add("authMuteDuration", jsonContext.serialize(Integer.valueOf(duoAccount.counter), Integer.TYPE));
            objectNode.add("authMuteExpiration", jsonContext.serialize(Long.valueOf(duoAccount.lastSyncTime), Long.TYPE));
            objectNode.add("hasSecurityAlertFeature", jsonContext.serialize(duoAccount.hasSecurityAlertFeature, Boolean.TYPE));
            HashMap map = duoAccount.metadata;
            // Each trio is written only when all three values are set, since the reader accepts it
            // only complete.
            if (duoAccount.customName2 != null && map != null && duoAccount.rawKey != null) {
                objectNode.add("pwlOsLogonWrappedSecrets", jsonContext.serialize(map, Map.class));
                objectNode.add("pwlOsLogonWrappingKey", jsonContext.serialize(duoAccount.customName2, String.class));
                objectNode.add("pwlOsLogonWrappedSymmetricKey", jsonContext.serialize(duoAccount.rawKey, String.class));
            }
            String str = duoAccount.serialNumber;
            if (str != null && duoAccount.displayName != null && duoAccount.logoUrl != null) {
                objectNode.add("autoRestoreWrappedPrivateKey", jsonContext.serialize(duoAccount.displayName, String.class));
                objectNode.add("autoRestoreWrappingKey", jsonContext.serialize(str, String.class));
                objectNode.add("autoRestoreWrappedSymmetricKey", jsonContext.serialize(duoAccount.logoUrl, String.class));
            }
            String str2 = duoAccount.accentColor;
            if (str2 != null) {
                objectNode.add("instantRestoreNonce", jsonContext.serialize(str2, String.class));
            }
            if (duoAccount.getLogoMd5() != null) {
                objectNode.add("logoMd5", jsonContext.serialize(duoAccount.getLogoMd5(), String.class));
            }
            String str3 = duoAccount.serverHost;
            if (str3 != null && duoAccount.pushCertificate != null) {
                objectNode.add("newPushSecretForRotation", jsonContext.serialize(str3, String.class));
                objectNode.add("newHotpSecretForRotation", jsonContext.serialize(duoAccount.pushCertificate, String.class));
            }
        }
        if (otpAccount instanceof OfflineAccount) {
            OfflineAccount offlineAccount = (OfflineAccount) otpAccount;
            objectNode.add("type", jsonContext.serialize(offlineAccount.type, String.class));
            objectNode.add("offlineAkey", jsonContext.serialize(offlineAccount.akey, String.class));
        }
        if (otpAccount instanceof ThirdPartyAccount) {
            ServiceTypeLabel serviceTypeLabel = ((ThirdPartyAccount) otpAccount).serviceTypeLabel;
            // serviceTypeLabelIsCustom is always written, so the reader's fallback applies only to
            // records lacking it.
            if (serviceTypeLabel.value != null) {
                objectNode.add("serviceTypeLabel", jsonContext.serialize(serviceTypeLabel.value, String.class));
            }
            objectNode.add("serviceTypeLabelIsCustom", jsonContext.serialize(Boolean.valueOf(serviceTypeLabel.isCustomLabel), Boolean.TYPE));
        }
        return objectNode;
    }
}
