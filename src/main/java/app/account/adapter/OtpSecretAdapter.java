/*
 * Gson adapter that encrypts the "otpSecret" field when an OTP generator is written to JSON and
 * decrypts it when the generator is read back. Both directions use the same key and SymmetricUtils
 * instance, so records must be read with the key that wrote them. Serialization builds the plain
 * JSON through AccountAdapter and then overwrites only the secret. Deserialization decrypts first
 * and then picks the generator class by whether a "counter" field is present.
 */
package app.account.adapter;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;

import app.keystore.CryptoException;
import app.keystore.CryptoRuntimeException;
import app.keystore.SymmetricUtils;

import analytics.errors.DevAnalyticsException;
import app.analytics.AnalyticsLogger;
import exceptions.ExceptionProvider;

import clock.Clock;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import app.accounts.OtpGenerator;
import app.accounts.TotpGenerator;

/**
 * Adapter for serializing/encrypting and deserializing/decrypting OTP secrets.
 */
public final class OtpSecretAdapter implements JsonDeserializer, JsonSerializer {

    /**
     * Clock handed to every generator built during deserialization; serialization does not use it.
     */
    public final Clock store;

    /**
     * Used for both encrypt and decrypt, so a record written under one key can only be read back
     * with that same key.
     */
    public final byte[] key;

    public final SymmetricUtils crypter;

    public OtpSecretAdapter(Clock store, byte[] key, SymmetricUtils crypter) {
        this.store = store;
        this.key = key;
        this.crypter = crypter;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // src must be an OtpGenerator, or the cast throws ClassCastException; the returned object
        // still holds the secret in clear text at this point.
        JsonObject jsonObject = AccountAdapter.otpGeneratorToJson((OtpGenerator) src, context);
        try {
            // JsonObject.add replaces the existing "otpSecret" entry, so the output keeps the same
            // field name with the ciphertext as its value; if the field is absent, get returns
            // null and getAsString throws NullPointerException.
            jsonObject.add("otpSecret", context.serialize(crypter.encrypt(jsonObject.get("otpSecret").getAsString(), key)));
        } catch (CryptoException e) {
            // Encryption failure is reported to analytics only when a logger is registered, then
            // rethrown unchecked because Gson's serialize signature declares no checked
            // exceptions.
            DevAnalyticsIssue issue = DevAnalyticsIssue.TPR_UNABLE_TO_ENCRYPT_SECRET;
            DevAnalyticsException exception = new DevAnalyticsException(issue, e);
            AnalyticsLogger reporter = ExceptionProvider.manager;
            if (reporter != null) {
                reporter.logIssue(exception);
            }
            throw new CryptoRuntimeException(e);
        }
        return jsonObject;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The input must be a JSON object, and its "otpSecret" must be a string holding ciphertext
        // produced by serialize.
        JsonObject jsonObject = json.getAsJsonObject();
        String cipherText = jsonObject.get("otpSecret").getAsString();
        String clearText;
        try {
            clearText = crypter.decrypt(cipherText, key);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // decrypt throws its CryptoException undeclared.
            throw new CryptoRuntimeException(e);
        }

        // Check if counter exists -- only HOTP will have one
        if (!jsonObject.has("counter")) {
            // Records with neither "counter" nor "legacyCounter" start from zero.
            long legacyCounter = 0;

            // Check if legacyCounter exists
            if (jsonObject.has("legacyCounter")) {
                legacyCounter = jsonObject.get("legacyCounter").getAsLong();
            }
            // Constructor order here is secret, counter, clock.
            return new TotpGenerator(clearText, legacyCounter, store);

        } else {
            // Records carrying "counter" go to the other generator class, whose constructor takes
            // counter, clock, secret in that order.
            long counter = jsonObject.get("counter").getAsLong();
            return new unnamed.TotpGenerator(counter, store, clearText);
        }
    }
}
