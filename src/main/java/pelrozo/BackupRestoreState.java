/*
 * Gathers the parts of a backup being restored in public mutable fields: account JSON read through
 * the serializer's backupGson, a secrets JSON decrypted with a key from RecoveryKeyStore,
 * colon-separated password hash parameters, and settings parsed by SettingsBackupParser. On bad
 * input, each parse method reports to Analytics and leaves its parsed field at its earlier value.
 * decryptSecrets(byte[]) reads secretsJson, so loadSecrets or another assignment of that field
 * must come first. accountsMatchBackup compares against the text that parseAccountsJson stored.
 * When ExceptionProvider.manager is null, JSON failures in parseAccountsJson, loadSecrets and
 * parseBackupData end in IllegalStateException.
 */
package pelrozo;

import android.util.Base64;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duokit.serialization.AccountSerializerBackupJsonToAccountsToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.analytics.AnalyticsLogger;
import analytics.errors.DevAnalyticsException;
import app.keystore.CryptoRuntimeException;
import app.keystore.PasswordHashParams;
import io.Analytics;
import app.settingsbackup.SettingsBackup;
import app.settingsbackup.SettingsBackupParser;
import exceptions.ExceptionProvider;
import serialization.AccountSerializer;
import accounts.DuoAccount;
import accounts.OtpAccount;

public final class BackupRestoreState {

    /**
     * Parsed accounts. Null until parseAccountsJson succeeds, and an empty list when the JSON
     * parsed to null.
     */
    public List accounts;
    /**
     * Raw account JSON last given to parseAccountsJson, kept even when it failed to parse.
     */
    public String serializedAccounts;
    public String secretsJson;
    /**
     * Decrypted secrets keyed by string, set by loadSecrets or decryptSecrets.
     */
    public Map secrets;
    public final AccountSerializer serializer;
    /**
     * Set only by parseSodiumParams, and only when all four fields parse.
     */
    public PasswordHashParams sodiumParams;
    public final SettingsBackupParser deserializer;
    public SettingsBackup backupData;

    /** Reads the secret backup JSON (pkey to OTP generator) with the Gson that decrypts with the key. */
    private static Map decryptSecrets(AccountSerializer serializer, String secretsJson, byte[] key) {
        // The anonymous TypeToken subclass captures the generic map type, so Gson builds
        // OtpGenerator values rather than untyped maps.
        Type type = new com.google.gson.reflect.TypeToken<Map<String, app.accounts.OtpGenerator>>() {}.getType();
        return serializer.secretBackupGsonFactory.create(key).fromJson(secretsJson, type);
    }

    public BackupRestoreState(AccountSerializer serializer, SettingsBackupParser deserializer) {
        this.serializer = serializer;
        this.deserializer = deserializer;
    }

    /**
     * Returns true only when decryption and parsing both finish. On a JSON or crypto failure the
     * exception is counted, secrets keeps its previous value and false is returned.
     */
    public final boolean decryptSecrets(byte[] bArr) {
        boolean result = false;
        Map map2;
        try {
            String str = this.secretsJson;
            AccountSerializer serializer = this.serializer;
            map2 = decryptSecrets(serializer, str, bArr);
            this.secrets = map2;
            result = true;
        } catch (JsonParseException e) {
            Analytics.exception();
        } catch (CryptoRuntimeException e2) {
            Analytics.exception();
        }
        return result;
    }

    /**
     * False both when accounts was never set and when it is empty.
     */
    public final boolean hasAccounts() {
        List list = this.accounts;
        return list != null && !list.isEmpty();
    }

    /**
     * Requires accounts to be non-null, so check hasAccounts first. Returns at the first
     * DuoAccount whose hasInstantRestoreNonce is true and skips every other account type.
     */
    public final boolean hasIrEnabledDuoAccount() {
        for (OtpAccount otpAccount : (List<OtpAccount>) this.accounts) {
            if (otpAccount instanceof DuoAccount) {
                if (((DuoAccount) otpAccount).hasInstantRestoreNonce()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whitespace is stripped before the comparison, so "{ }" or "{\n}" count as no secrets while
     * "{\"k\":1}" counts as secrets. Null also means none.
     */
    public final boolean hasSecrets() {
        String str = this.secretsJson;
        return str != null && (str == null || !str.replaceAll("\\s+", "").equals("{}".replaceAll("\\s+", "")));
    }

    /**
     * Compares a candidate list with the stored backup text, not with the accounts field. No
     * accounts plus an empty list match; stored accounts plus an empty list do not; any other pair
     * is decided by comparing JSON trees.
     */
    public final boolean accountsMatchBackup(List list) {
        if (hasAccounts() || !list.isEmpty()) {
            if (hasAccounts() && list.isEmpty()) {
                return false;
            } else {
                AccountSerializer serializer = this.serializer;
                // These getClass() calls only force a NullPointerException when the serializer or
                // its Gson is null.
                serializer.getClass();
                Gson gson = serializer.backupGson;
                gson.getClass();
                // Serializing the list yields a JsonArray, and Gson's JsonElement equality is
                // structural, so element order matters in the comparison.
                Class cls = list.getClass();
                JsonElement accountsTree = gson.toJsonTree(list, cls);
                String str = this.serializedAccounts;
                JsonElement backupTree = null;
                // With no stored text, backupTree stays null and cannot equal the list's array, so
                // the result is false.
                if (str != null) {
                    serializer.getClass();

                    Gson backupGson = serializer.backupGson;
                    backupTree = backupGson.fromJson(str, JsonElement.class);
                }
                Object backupTreeValue = backupTree;
                return Objects.equals(backupTreeValue, accountsTree);
            }
        }
        return true;
    }

    /**
     * Null input changes nothing. A null parse result is replaced by an empty list. Even when parsing
     * fails, str is still kept as serializedAccounts while accounts keeps its old value.
     */
    public final void parseAccountsJson(String str) {
        if (str == null) {
            return;
        }
        try {
            AccountSerializer serializer = this.serializer;
            serializer.getClass();
            // The token supplies the generic list type Gson needs to build account objects from
            // the backup JSON.
            Type type = new AccountSerializerBackupJsonToAccountsToken().getType();
            List resultList = (List) serializer.backupGson.fromJson(str, type);
            this.accounts = resultList == null ? java.util.Collections.emptyList() : resultList;
        } catch (JsonParseException e) {
            // If the manager is missing, the IllegalStateException escapes before
            // serializedAccounts is assigned, so in that case neither field changes.
            AnalyticsLogger analyticsLogger = ExceptionProvider.manager;
            if (analyticsLogger != null) {
                analyticsLogger.logIssue(new DevAnalyticsException(DevAnalyticsIssue.JSON_PARSING_ERROR, e));
            } else {
                StringBuilder message = new StringBuilder();
                message.append("ExceptionProvider's manager accessed before initializing.  ");
                message.append("If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
                throw new IllegalStateException(message.toString());
            }
            Analytics.exception();
        }
        this.serializedAccounts = str;
    }

    /**
     * Stores str as secretsJson first so that later hasSecrets and decryptSecrets calls see it,
     * then decrypts with the key RecoveryKeyStore unwraps. Empty secrets, a missing key or a
     * failure all leave secrets unchanged.
     */
    public final void loadSecrets(String str, RecoveryKeyStore recoveryKeyStore) {

        this.secretsJson = str;
        if (!hasSecrets()) {
            Analytics.warn();
            return;
        }
        // Null when the wrapping alias or wrapped key is not stored or unwrapping failed. The
        // method then just returns.
        byte[] bytes = recoveryKeyStore.unwrapKey();
        if (bytes == null) {
            Analytics.info();
            return;
        }
        String secretsJsonX = str;
        AccountSerializer serializer = this.serializer;
        try {
            this.secrets = decryptSecrets(serializer, secretsJsonX, bytes);
        } catch (JsonParseException e) {
            // A missing manager turns this parse failure into an IllegalStateException, while a
            // crypto failure below is only counted.
            AnalyticsLogger analyticsLogger = ExceptionProvider.manager;
            if (analyticsLogger != null) {
                analyticsLogger.logIssue(new DevAnalyticsException(DevAnalyticsIssue.SECRETS_JSON_PARSING_ERROR, e));
            } else {
                StringBuilder message = new StringBuilder();
                message.append("ExceptionProvider's manager accessed before initializing.  ");
                message.append("If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
                throw new IllegalStateException(message.toString());
            }
            Analytics.exception();
        } catch (CryptoRuntimeException e) {
            Analytics.exception();
        }
    }

    /**
     * Expects "salt:opsLimit:memLimit:alg" with the salt in Base64, decoded with flag 2 (NO_WRAP).
     * For "<salt>:3:65536:2" this gives opsLimit 3, memLimit 65536 and alg 2. Null input only
     * warns and leaves sodiumParams unchanged.
     */
    public final void parseSodiumParams(String str) {
        PasswordHashParams paramsResult;
        if (str == null) {
            Analytics.warn();
            return;
        }
        int defaultOpsLimit = PasswordHashParams.OPS_LIMIT_MODERATE;
        // String.split drops trailing empty parts, so "s:3:65536:" yields three parts and is
        // rejected. Parts after the fourth are ignored.
        String[] parts = str.split(":");
        if (parts.length < 4) {
            Analytics.warn();
            paramsResult = null;
        } else {
            try {
                byte[] salt = Base64.decode(parts[0], 2);
                int opsLimit = Integer.parseInt(parts[1]);
                int memLimit = Integer.parseInt(parts[2]);
                int alg = Integer.parseInt(parts[3]);
                paramsResult = new PasswordHashParams(opsLimit, memLimit, alg, salt);
            } catch (IllegalArgumentException e) {
                Analytics.exception();
                paramsResult = null;
            }
        }
        if (paramsResult == null) {
            // Unlike the JSON parsers in this class, a missing manager here only skips logging
            // instead of throwing.
            DevAnalyticsException exception = new DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_PARSE_LIB_SODIUM_PARAMS);
            AnalyticsLogger analyticsLogger = ExceptionProvider.manager;
            if (analyticsLogger != null) {
                analyticsLogger.logIssue(exception);
            }
            Analytics.warn();
            return;
        }
        this.sodiumParams = paramsResult;
    }

    /**
     * Null input is ignored. On a parse failure, result falls back to the current backupData, so
     * the field is left as it was.
     */
    public final void parseBackupData(String str) {

        if (str == null) {
            return;
        }
        SettingsBackup result;
        try {
            SettingsBackupParser parser = this.deserializer;
            result = parser.fromJson(str);
        } catch (JsonParseException e) {
            AnalyticsLogger analyticsLogger = ExceptionProvider.manager;
            if (analyticsLogger != null) {
                analyticsLogger.logIssue(new DevAnalyticsException(DevAnalyticsIssue.JSON_PARSING_ERROR, e));
            } else {
                StringBuilder message = new StringBuilder();
                message.append("ExceptionProvider's manager accessed before initializing.  ");
                message.append("If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
                throw new IllegalStateException(message.toString());
            }
            Analytics.exception();
            result = this.backupData;
        }
        this.backupData = result;
    }
}
