package app.account.adapter;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.google.android.gms.internal.measurement.p5_2;

import app.keystore.CryptoException;
import app.keystore.CryptoRuntimeException;
import app.keystore.SymmetricUtils;

import viewbinding.ViewBindings;

import analytics.DevAnalyticsReporter;
import analytics.errors.DevAnalyticsException;

import clock.Clock;

import java.lang.reflect.Type;

import json.JsonDeserializer;
import json.JsonElement;
import json.JsonObject;
import json.JsonSerializer;

import app.accounts.OtpGenerator;
import app.accounts.HotpGenerator;
import app.accounts.TotpGenerator;

/**
 * Adapter for serializing/encrypting and deserializing/decrypting OTP secrets.
 */
public final class OtpSecretAdapter implements JsonDeserializer, JsonSerializer {

    /**
     * Passed unchanged to every generator that deserialize builds.
     */
    public final Clock store;

    /**
     * The same key encrypts in serialize and decrypts in deserialize, so a stored secret can only
     * be read back with the key it was written with.
     */
    public final byte[] key;

    public final SymmetricUtils crypter;

    public OtpSecretAdapter(Clock store, byte[] key, SymmetricUtils crypter) {
        this.store = store;
        this.key = key;
        this.crypter = crypter;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, p5_2 context) {
        // This JSON holds the secret in clear text, so the next step must overwrite it before the
        // object is returned.
        JsonObject jsonObject = AccountAdapter.otpGeneratorToJson((OtpGenerator) src, context);
        try {
            jsonObject.add("otpSecret", context.s(crypter.encrypt(jsonObject.get("otpSecret").getAsString(), key)));
        } catch (CryptoException e) {
            // The failure is reported only when a reporter is set. It is then rethrown unchecked,
            // which aborts serialization so the clear-text object is never returned.
            DevAnalyticsIssue issue = DevAnalyticsIssue.TPR_UNABLE_TO_ENCRYPT_SECRET;
            DevAnalyticsException exception = new DevAnalyticsException(issue, e);
            DevAnalyticsReporter reporter = ViewBindings.reporter;
            if (reporter != null) {
                reporter.report(exception);
            }
            throw new CryptoRuntimeException(e);
        }
        return jsonObject;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, p5_2 context) {
        JsonObject jsonObject = json.getAsJsonObject();
        String cipherText = jsonObject.get("otpSecret").getAsString();
        String clearText;
        try {
            // A decrypt failure aborts deserialization with an unchecked exception, and no
            // generator is built.
            clearText = crypter.decrypt(cipherText, key);
        } catch (CryptoException e) {
            throw new CryptoRuntimeException(e);
        }

        // Check if counter exists -- only HOTP will have one
        if (!jsonObject.members.containsKey("counter")) {
            // With no "counter" member the entry is TOTP, and legacyCounter stays 0 when it is
            // absent.
            long legacyCounter = 0;

            // Check if legacyCounter exists
            if (jsonObject.members.containsKey("legacyCounter")) {
                legacyCounter = jsonObject.get("legacyCounter").getAsLong();
            }
            return new TotpGenerator(clearText, legacyCounter, store);

        } else {
            // A "counter" member marks HOTP, which resumes from the stored count.
            long counter = jsonObject.get("counter").getAsLong();
            return new HotpGenerator(clearText, counter, store);
        }
    }
}
