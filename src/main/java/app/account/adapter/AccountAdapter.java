/*
 * Gson serializer and deserializer whose behaviour is picked by kind: 0 handles a Clock, 1 an
 * OtpGenerator, and any other value an OtpAccount. Kinds 0 and 1 share the helper clock, so every
 * Clock and generator decoded by such an adapter runs on that one instance. Account reading first
 * takes the fields all accounts share. It then splits into offline, Duo and third-party branches
 * by the account type name, which comes from the record or, for unversioned data, is inferred from
 * Duo-only keys. Nested generators are read and written through the context with the OtpGenerator
 * type, so whichever adapter the Gson instance has for that type decides their format.
 */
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

public class AccountAdapter implements JsonSerializer, JsonDeserializer {
    /**
     * Holds a Clock for kinds 0 and 1; the no-argument constructor stores a KeystoreCrypto
     * instead, and that is the type the Duo branch of deserializeAccount casts it to, so account
     * decoding depends on that constructor.
     */
    public final Object helper;
    /**
     * Fixed at construction; the switches test only 0 and 1, so any other value, such as the 2 set
     * below, selects account handling.
     */
    public final int kind;

    public AccountAdapter(Clock clock, int i) {
        this.kind = i;
        this.helper = clock;
    }

    /**
     * Account-handling form; LogoAccountAdapter reaches this constructor implicitly, since it
     * calls no other.
     */
    public AccountAdapter() {
        this.kind = 2;
        this.helper = new KeystoreCrypto();
    }

    /**
     * An unnamed.TotpGenerator is written with its counter under "counter". Every other generator
     * is cast to TotpGenerator, so a different OtpGenerator subtype throws ClassCastException, and
     * its timeOffset goes under "legacyCounter". deserialize uses the "counter" key to pick the
     * class back, so both sides must keep these names.
     */
    public static JsonObject otpGeneratorToJson(OtpGenerator otpGenerator, JsonSerializationContext jsonContext) {
        JsonObject objectNode = new JsonObject();
        if (otpGenerator instanceof unnamed.TotpGenerator) {
            unnamed.TotpGenerator hotpGenerator = (unnamed.TotpGenerator) otpGenerator;
            long counter = hotpGenerator.counter;
            objectNode.add("otpSecret", jsonContext.serialize(hotpGenerator.secret));
            objectNode.add("counter", jsonContext.serialize(Long.valueOf(counter)));
        } else {
            TotpGenerator totpGenerator = (TotpGenerator) otpGenerator;
            long timeOffset = totpGenerator.timeOffset;
            objectNode.add("otpSecret", jsonContext.serialize(totpGenerator.secret));
            objectNode.add("legacyCounter", jsonContext.serialize(Long.valueOf(timeOffset)));
        }
        return objectNode;
    }

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonContext) {
        switch (this.kind) {
            case 0:
                // Only the string form is written; deserialize never reads it back and returns the
                // helper clock instead.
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
                // The JSON is ignored: every Clock decoded by this adapter is its own helper
                // instance.
                return (Clock) obj;
            case 1:
                JsonObject objectNode = jsonElement.getAsJsonObject();
                // otpSecret is required; for a missing key get returns null and getAsString throws
                // NullPointerException.
                String otpSecret = objectNode.get("otpSecret").getAsString();
                // The presence of "counter" alone picks unnamed.TotpGenerator; e.g.
                // {"otpSecret":"s","counter":5} yields one with counter 5 on the helper clock.
                if (objectNode.has("counter")) {
                    long counter = objectNode.get("counter").getAsLong();
                    return new unnamed.TotpGenerator(counter, (Clock) obj, otpSecret);
                }
                // A record with neither "counter" nor "legacyCounter" gets a TotpGenerator with
                // offset 0.
                long legacyCounter = objectNode.has("legacyCounter") ? objectNode.get("legacyCounter").getAsLong() : 0L;
                return new TotpGenerator(otpSecret, legacyCounter, (Clock) obj);
            default:
                return deserializeAccount(jsonElement, type, jsonContext);
        }
    }

    /**
     * Decodes the shared fields first, then returns an OfflineAccount, DuoAccount or
     * ThirdPartyAccount. Any type name that is neither offline nor Duo, including an unknown one,
     * falls through to the third-party branch.
     */
    public OtpAccount deserializeAccount(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
        JsonObject objectNode = jsonElement.getAsJsonObject();
        double version;
        // A missing version becomes the -1.0 marker, which switches to key-based type inference
        // below.
        if (objectNode.has("version")) {
            version = ((Double) jsonContext.deserialize(objectNode.get("version"), Double.TYPE)).doubleValue();
        } else {
            version = -1.0d;
        }
        String accountTypeName;
        if (version == -1.0d) {
            // Unversioned data carries no account type; Duo-only keys mark a Duo account.
            AccountType accountType = (objectNode.has("akey") || objectNode.has("pushSecret") || objectNode.has("pushHost") || objectNode.has("isAdmin") || objectNode.has("requiresMDM") || objectNode.has("logoMd5") || objectNode.has("reactivationToken") || objectNode.has("hasForceDisableAnalytics") || objectNode.has("instantRestoreNonce")) ? AccountType.DUO_ACCOUNT : AccountType.THIRD_PARTY_ACCOUNT;
            accountTypeName = accountType.getName();
        } else {
            // Versioned records, such as the 1.0 records serializeAccount writes, must name their
            // type or the whole record is rejected.
            accountTypeName = (String) jsonContext.deserialize(objectNode.get("accountType"), String.class);
            if (accountTypeName == null) {
                throw new IllegalArgumentException("Accounts at or above codec version " + version + " must contain an account type");
            }
        }
        String name = (String) jsonContext.deserialize(objectNode.get("name"), String.class);
        String label = (String) jsonContext.deserialize(objectNode.get("label"), String.class);
        Integer cardAccentColor = (Integer) jsonContext.deserialize(objectNode.get("cardAccentColor"), Integer.class);
        // The Duo branch may still discard this generator when the push secret is unusable.
        OtpGenerator otpGenerator = (OtpGenerator) jsonContext.deserialize(objectNode.get("otpGenerator"), OtpGenerator.class);
        String storedLogoUri = (String) jsonContext.deserialize(objectNode.get("logoUri"), String.class);
        Uri uri = storedLogoUri == null ? null : Uri.parse(storedLogoUri);
        if (accountTypeName.equals(AccountType.WIN_OFFLINE_ACCOUNT.getName()) || accountTypeName.equals(AccountType.MAC_OFFLINE_ACCOUNT.getName())) {
            String pkey = (String) jsonContext.deserialize(objectNode.get("pkey"), String.class);
            String offlineAkey = (String) jsonContext.deserialize(objectNode.get("offlineAkey"), String.class);
            String offlineType = (String) jsonContext.deserialize(objectNode.get("type"), String.class);
            // The generator is cast to TotpGenerator, so an offline record whose generator decodes
            // as unnamed.TotpGenerator throws ClassCastException; a null generator passes the
            // cast.
            OfflineAccount offlineAccount = new OfflineAccount(name, offlineAkey, pkey, offlineType, (TotpGenerator) otpGenerator);
            offlineAccount.setCustomName(label);
            return offlineAccount;
        }
        if (accountTypeName.equals(AccountType.DUO_ACCOUNT.getName())) {
            String pkey = (String) jsonContext.deserialize(objectNode.get("pkey"), String.class);
            String akey = (String) jsonContext.deserialize(objectNode.get("akey"), String.class);
            String pushSecret = (String) jsonContext.deserialize(objectNode.get("pushSecret"), String.class);
            String pushHost = (String) jsonContext.deserialize(objectNode.get("pushHost"), String.class);
            String reactivationToken = (String) jsonContext.deserialize(objectNode.get("reactivationToken"), String.class);
            boolean isAdmin = ((Boolean) jsonContext.deserialize(objectNode.get("isAdmin"), Boolean.TYPE)).booleanValue();
            String logoMd5 = (String) jsonContext.deserialize(objectNode.get("logoMd5"), String.class);
            String instantRestoreNonce = (String) jsonContext.deserialize(objectNode.get("instantRestoreNonce"), String.class);
            KeystoreCrypto keystoreCrypto = (KeystoreCrypto) this.helper;
            // Without a usable push secret the stored generator is dropped as well.
            if (pushSecret == null || pushSecret.startsWith("ALIAS:") && !keystoreCrypto.hasAlias(pushSecret)) {
                // Because && binds tighter than ||, the secret is dropped when it is null or when
                // it is an "ALIAS:" reference the keystore lacks. E.g. "ALIAS:k" with no alias k
                // clears both values, while a secret without that prefix is kept unchecked.
                otpGenerator = null;
                pushSecret = null;
            }
            // Each optional value is tested for presence first, because the context decodes a
            // missing key to null and unboxing that null would throw. Absent flags default to
            // false and absent mute values to 0.
            boolean requiresMdm = objectNode.get("requiresMDM") == null ? false : ((Boolean) jsonContext.deserialize(objectNode.get("requiresMDM"), Boolean.TYPE)).booleanValue();
            boolean hasBackupAndRestore = objectNode.get("hasBackupAndRestore") == null ? false : ((Boolean) jsonContext.deserialize(objectNode.get("hasBackupAndRestore"), Boolean.TYPE)).booleanValue();
            boolean hasTrustedEndpointSupport = objectNode.get("hasTrustedEndpointSupport") == null ? false : ((Boolean) jsonContext.deserialize(objectNode.get("hasTrustedEndpointSupport"), Boolean.TYPE)).booleanValue();
            boolean hasMitaLin = objectNode.get("hasMitaLin") == null ? false : ((Boolean) jsonContext.deserialize(objectNode.get("hasMitaLin"), Boolean.TYPE)).booleanValue();
            boolean hasForceDisableAnalytics = objectNode.get("hasForceDisableAnalytics") == null ? false : ((Boolean) jsonContext.deserialize(objectNode.get("hasForceDisableAnalytics"), Boolean.TYPE)).booleanValue();
            int authMuteDuration = objectNode.get("authMuteDuration") != null ? ((Integer) jsonContext.deserialize(objectNode.get("authMuteDuration"), Integer.TYPE)).intValue() : 0;
            long authMuteExpiration = objectNode.get("authMuteExpiration") != null ? ((Long) jsonContext.deserialize(objectNode.get("authMuteExpiration"), Long.TYPE)).longValue() : 0L;
            boolean hasSecurityAlertFeature = objectNode.get("hasSecurityAlertFeature") == null ? false : ((Boolean) jsonContext.deserialize(objectNode.get("hasSecurityAlertFeature"), Boolean.TYPE)).booleanValue();
            String pwlOsLogonWrappingKey;
            Map pwlOsLogonWrappedSecrets;
            String pwlOsLogonWrappedSymmetricKey;
            // The three pwlOsLogon values are all-or-nothing: if any key is missing, all three
            // stay null. This matches serializeAccount, which writes them only together.
            if (objectNode.get("pwlOsLogonWrappingKey") != null && objectNode.get("pwlOsLogonWrappedSecrets") != null && objectNode.get("pwlOsLogonWrappedSymmetricKey") != null) {
                pwlOsLogonWrappingKey = (String) jsonContext.deserialize(objectNode.get("pwlOsLogonWrappingKey"), String.class);
                pwlOsLogonWrappedSecrets = (Map) jsonContext.deserialize(objectNode.get("pwlOsLogonWrappedSecrets"), Map.class);
                pwlOsLogonWrappedSymmetricKey = (String) jsonContext.deserialize(objectNode.get("pwlOsLogonWrappedSymmetricKey"), String.class);
            } else {
                pwlOsLogonWrappedSecrets = null;
                pwlOsLogonWrappingKey = null;
                pwlOsLogonWrappedSymmetricKey = null;
            }
            String autoRestoreWrappingKey;
            String autoRestoreWrappedPrivateKey;
            String autoRestoreWrappedSymmetricKey;
            // The same all-or-nothing rule applies to the three autoRestore values.
            if (objectNode.get("autoRestoreWrappingKey") != null && objectNode.get("autoRestoreWrappedPrivateKey") != null && objectNode.get("autoRestoreWrappedSymmetricKey") != null) {
                autoRestoreWrappingKey = (String) jsonContext.deserialize(objectNode.get("autoRestoreWrappingKey"), String.class);
                autoRestoreWrappedPrivateKey = (String) jsonContext.deserialize(objectNode.get("autoRestoreWrappedPrivateKey"), String.class);
                autoRestoreWrappedSymmetricKey = (String) jsonContext.deserialize(objectNode.get("autoRestoreWrappedSymmetricKey"), String.class);
            } else {
                autoRestoreWrappingKey = null;
                autoRestoreWrappedPrivateKey = null;
                autoRestoreWrappedSymmetricKey = null;
            }
            DuoAccountBuilder builder = new DuoAccountBuilder(pkey, name, isAdmin);
            builder.otpGenerator = otpGenerator;
            if (uri == null) {
                builder.logoUrl = null;
            } else {
                builder.logoUrl = uri.toString();
            }
            builder.label = label;
            builder.pushKey = akey;
            builder.accentColor = cardAccentColor;
            // Checked only here, after the builder is partly filled; a Duo record without pushHost
            // fails as a whole.
            if (pushHost == null) {
                throw new IllegalArgumentException("PushHost cannot be null!");
            }
            builder.pushHost = pushHost;
            builder.pushToken = pushSecret;
            builder.requiresMdm = requiresMdm;
            builder.hasTrustedEndpointSupport = hasTrustedEndpointSupport;
            builder.logoMd5 = logoMd5;
            // Runs once for each Duo account decoded, with the stored logoMd5 and the label.
            Analytics.report(logoMd5, label);
            builder.reactivationToken = reactivationToken;
            builder.hasBackupAndRestore = hasBackupAndRestore;
            builder.hasMitaLin = hasMitaLin;
            builder.hasForceDisableAnalytics = hasForceDisableAnalytics;
            builder.instantRestoreNonce = instantRestoreNonce;
            builder.authMuteDuration = authMuteDuration;
            builder.authMuteExpiration = authMuteExpiration;
            builder.hasSecurityAlertFeature = hasSecurityAlertFeature;
            builder.pwlOsLogonWrappingKey = pwlOsLogonWrappingKey;
            if (pwlOsLogonWrappedSecrets != null) {
                // Copied into a new HashMap, so the builder does not hold the map object the
                // context returned.
                builder.metadata = new HashMap(pwlOsLogonWrappedSecrets);
            }
            builder.pwlOsLogonWrappedSymmetricKey = pwlOsLogonWrappedSymmetricKey;
            builder.autoRestoreWrappingKey = autoRestoreWrappingKey;
            builder.autoRestoreWrappedPrivateKey = autoRestoreWrappedPrivateKey;
            builder.autoRestoreWrappedSymmetricKey = autoRestoreWrappedSymmetricKey;
            DuoAccount duoAccount = builder.build();
            // Rotation values are restored only as a pair; newPushSecretForRotation lands in
            // serverHost, the same field serializeAccount writes back under that key.
            if (objectNode.has("newPushSecretForRotation") && objectNode.has("newHotpSecretForRotation")) {
                duoAccount.serverHost = (String) jsonContext.deserialize(objectNode.get("newPushSecretForRotation"), String.class);
                duoAccount.newHotpSecretForRotation = (String) jsonContext.deserialize(objectNode.get("newHotpSecretForRotation"), String.class);
            }
            return duoAccount;
        }
        // A missing pkey gets a fresh random UUID, so the null check below fires only when the key
        // is present but decodes to null, e.g. a JSON null.
        String pkey = objectNode.get("pkey") != null ? (String) jsonContext.deserialize(objectNode.get("pkey"), String.class) : UUID.randomUUID().toString();
        String serviceTypeLabelValue = objectNode.has("serviceTypeLabel") ? (String) jsonContext.deserialize(objectNode.get("serviceTypeLabel"), String.class) : null;
        // Without an explicit serviceTypeLabelIsCustom flag, the label counts as custom exactly
        // when no serviceTypeLabel value is stored; e.g. a record with neither key gives
        // ServiceTypeLabel(null, true).
        boolean isCustomLabel = objectNode.get("serviceTypeLabelIsCustom") == null ? serviceTypeLabelValue == null : ((Boolean) jsonContext.deserialize(objectNode.get("serviceTypeLabelIsCustom"), Boolean.TYPE)).booleanValue();
        if (pkey == null) {
            throw new IllegalArgumentException("Pkey cannot be null!");
        }
        // Only third-party accounts are checked for a name; the offline and Duo branches return
        // before this point.
        if (name == null) {
            throw new IllegalArgumentException("Name must be set!");
        }
        String logoUriString = uri != null ? uri.toString() : null;
        ServiceTypeLabel serviceTypeLabel = new ServiceTypeLabel(serviceTypeLabelValue, isCustomLabel);
        ThirdPartyAccount thirdPartyAccount = new ThirdPartyAccount(logoUriString, cardAccentColor, name, label, pkey, otpGenerator);
        thirdPartyAccount.serviceTypeLabel = serviceTypeLabel;
        return thirdPartyAccount;
    }

    /**
     * Always writes version 1.0, so the reader takes accountType from the record instead of
     * inferring it from keys. Some keys differ from field names (akey holds pushKey, pushSecret
     * pushToken). deserializeAccount reads these keys, so renaming one loses stored data.
     */
    public JsonObject serializeAccount(OtpAccount otpAccount, Type type, JsonSerializationContext jsonContext) {
        JsonObject objectNode = new JsonObject();
        objectNode.add("version", jsonContext.serialize(Double.valueOf(1.0d), Double.TYPE));
        objectNode.add("accountType", jsonContext.serialize(otpAccount.getAccountType().getName(), String.class));
        objectNode.add("name", jsonContext.serialize(otpAccount.name, String.class));
        objectNode.add("otpGenerator", jsonContext.serialize(otpAccount.getOtpGenerator(), OtpGenerator.class));
        // label is written only for a non-empty customName, yet the value stored is getLabel();
        // the reader passes it to setCustomName or builder.label.
        if (otpAccount.customName != null && !otpAccount.customName.isEmpty()) {
            objectNode.add("label", jsonContext.serialize(otpAccount.getLabel(), String.class));
        }
        Uri logoUri = otpAccount.getLogoUri();
        // An absent logo leaves the key out, which the reader turns back into a null Uri.
        if (logoUri != null) {
            objectNode.add("logoUri", jsonContext.serialize(logoUri.toString(), String.class));
        }
        // cardAccentColor and pkey are always written, as JSON null when their value is null.
        objectNode.add("cardAccentColor", jsonContext.serialize(otpAccount.cardAccentColor, Integer.class));
        objectNode.add("pkey", jsonContext.serialize(otpAccount.pkey, String.class));
        if (otpAccount instanceof DuoAccount) {
            DuoAccount duoAccount = (DuoAccount) otpAccount;
            // These keys are always written for Duo accounts, and they include the Duo-only keys
            // that type inference looks for. pushHost must be non-null here, or deserializeAccount
            // rejects the record.
            objectNode.add("akey", jsonContext.serialize(duoAccount.pushKey, String.class));
            objectNode.add("pushSecret", jsonContext.serialize(duoAccount.pushToken, String.class));
            objectNode.add("pushHost", jsonContext.serialize(duoAccount.pushHost, String.class));
            objectNode.add("isAdmin", jsonContext.serialize(duoAccount.isAdmin, Boolean.TYPE));
            objectNode.add("requiresMDM", jsonContext.serialize(duoAccount.requiresMdm, Boolean.TYPE));
            objectNode.add("hasBackupAndRestore", jsonContext.serialize(duoAccount.hasBackupAndRestore, Boolean.TYPE));
            objectNode.add("hasMitaLin", jsonContext.serialize(duoAccount.hasMitaLin, Boolean.TYPE));
            objectNode.add("hasTrustedEndpointSupport", jsonContext.serialize(duoAccount.hasTrustedEndpointSupport, Boolean.TYPE));
            objectNode.add("hasForceDisableAnalytics", jsonContext.serialize(duoAccount.hasForceDisableAnalytics, Boolean.TYPE));
            objectNode.add("reactivationToken", jsonContext.serialize(duoAccount.reactivationToken, String.class));
            objectNode.add("authMuteDuration", jsonContext.serialize(Integer.valueOf(duoAccount.authMuteDuration), Integer.TYPE));
            objectNode.add("authMuteExpiration", jsonContext.serialize(Long.valueOf(duoAccount.authMuteExpiration), Long.TYPE));
            objectNode.add("hasSecurityAlertFeature", jsonContext.serialize(duoAccount.hasSecurityAlertFeature, Boolean.TYPE));
            HashMap map = duoAccount.metadata;
            // Written only when all three source values are non-null, which mirrors the reader's
            // all-or-nothing check.
            if (duoAccount.pwlOsLogonWrappingKey != null && map != null && duoAccount.pwlOsLogonWrappedSymmetricKey != null) {
                objectNode.add("pwlOsLogonWrappedSecrets", jsonContext.serialize(map, Map.class));
                objectNode.add("pwlOsLogonWrappingKey", jsonContext.serialize(duoAccount.pwlOsLogonWrappingKey, String.class));
                objectNode.add("pwlOsLogonWrappedSymmetricKey", jsonContext.serialize(duoAccount.pwlOsLogonWrappedSymmetricKey, String.class));
            }
            // The autoRestore keys are filled from serialNumber, displayName and logoUrl. They are
            // written only when all three are non-null.
            String autoRestoreWrappingKey = duoAccount.serialNumber;
            if (autoRestoreWrappingKey != null && duoAccount.displayName != null && duoAccount.logoUrl != null) {
                objectNode.add("autoRestoreWrappedPrivateKey", jsonContext.serialize(duoAccount.displayName, String.class));
                objectNode.add("autoRestoreWrappingKey", jsonContext.serialize(autoRestoreWrappingKey, String.class));
                objectNode.add("autoRestoreWrappedSymmetricKey", jsonContext.serialize(duoAccount.logoUrl, String.class));
            }
            // accentColor is written under instantRestoreNonce, and only when it is non-null.
            String instantRestoreNonce = duoAccount.accentColor;
            if (instantRestoreNonce != null) {
                objectNode.add("instantRestoreNonce", jsonContext.serialize(instantRestoreNonce, String.class));
            }
            if (duoAccount.getLogoMd5() != null) {
                objectNode.add("logoMd5", jsonContext.serialize(duoAccount.getLogoMd5(), String.class));
            }
            String newPushSecret = duoAccount.serverHost;
            // Both rotation values or neither, as the reader expects.
            if (newPushSecret != null && duoAccount.newHotpSecretForRotation != null) {
                objectNode.add("newPushSecretForRotation", jsonContext.serialize(newPushSecret, String.class));
                objectNode.add("newHotpSecretForRotation", jsonContext.serialize(duoAccount.newHotpSecretForRotation, String.class));
            }
        }
        // Offline records add type and offlineAkey; together with the shared name and pkey, these
        // are what the offline reader branch takes.
        if (otpAccount instanceof OfflineAccount) {
            OfflineAccount offlineAccount = (OfflineAccount) otpAccount;
            objectNode.add("type", jsonContext.serialize(offlineAccount.type, String.class));
            objectNode.add("offlineAkey", jsonContext.serialize(offlineAccount.akey, String.class));
        }
        if (otpAccount instanceof ThirdPartyAccount) {
            ServiceTypeLabel serviceTypeLabel = ((ThirdPartyAccount) otpAccount).serviceTypeLabel;
            // serviceTypeLabel is left out when its value is null, but isCustomLabel is always
            // written, so records from here never use the reader's inference fallback.
            if (serviceTypeLabel.value != null) {
                objectNode.add("serviceTypeLabel", jsonContext.serialize(serviceTypeLabel.value, String.class));
            }
            objectNode.add("serviceTypeLabelIsCustom", jsonContext.serialize(Boolean.valueOf(serviceTypeLabel.isCustomLabel), Boolean.TYPE));
        }
        return objectNode;
    }
}
