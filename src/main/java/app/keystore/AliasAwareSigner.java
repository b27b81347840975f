/*
 * Signs requests either through the base SignatureParams logic or through a keystore alias, chosen
 * by whether keyAlias starts with "ALIAS:". getHeaders makes the same check as signRequest, so the
 * advertised pkpush scheme matches the path actually taken. For an alias key, KeystoreCrypto signs
 * the canonical request text; the signature is Base64-encoded, joined to the username as
 * "username:signature" and encoded again into a Basic credential.
 */
package app.keystore;

import android.util.Base64;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import app.analytics.AnalyticsLogger;

import analytics.errors.DevAnalyticsException;

import exceptions.ExceptionProvider;

import app.push2.RequestSigner;

import request.SigningRequest;

import signing.SignatureParams;


import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public final class AliasAwareSigner extends SignatureParams implements RequestSigner {
    public final String keyAlias;
    public final KeystoreCrypto signer;
    public final String username;

    public AliasAwareSigner(String username, String keyAlias, KeystoreCrypto signer) {
        super(username, keyAlias);
        this.username = username;
        this.keyAlias = keyAlias;
        this.signer = signer;
    }

    @Override
    public final Map getHeaders() {
        // Keys referenced by an "ALIAS:" entry are signed with rsa-sha512, all others with rsa-pss-sha512.
        Map map = Collections.singletonMap("pkpush",
                this.keyAlias == null || !this.keyAlias.startsWith("ALIAS:") ? "rsa-pss-sha512" : "rsa-sha512");
        return map;
    }

    @Override
    public final String signRequest(SigningRequest request) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        // A null alias also takes the base path, matching the rsa-pss-sha512 header.
        if (this.keyAlias == null || !this.keyAlias.startsWith("ALIAS:")) {
            String defaultSignature = super.signRequest(request);
            return defaultSignature;
        }
        byte[] signedCanonical = null;
        try {
            // getBytes() encodes the canonical string with the platform default charset.
            signedCanonical = this.signer.signWithAlias(this.keyAlias, request.getCanonical().getBytes());
        } catch (CryptoException cryptoError) {
            // Keystore failures become an InvalidKeyException subclass, so they fit the declared
            // throws clause.
            throw new InvalidSigningKeyException(cryptoError.getMessage());
        } catch (SigningFailureException signingError) {
            // Signing failures are logged to analytics and then rethrown unchanged. If the manager
            // is not initialized, an IllegalStateException is thrown instead and the original
            // error is not rethrown.
            AnalyticsLogger logger = ExceptionProvider.manager;
            if (logger != null) {
                DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.SDK_ERROR_SIGNING_REQUEST, signingError);
                logger.logIssue(issue);
                throw signingError;
            }
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
        if (signedCanonical == null) {
            throw new InvalidSigningKeyException("Signing error: Signature was empty");
        }
        // Flag 2 is Base64.NO_WRAP, so neither encoding inserts line breaks into the header value.
        String signature = Base64.encodeToString(signedCanonical, 2);
        String credentials = Base64.encodeToString((this.username + ":" + signature).getBytes(), 2);
        Locale locale = Locale.US;
        // Example: username bob with signature S yields "Basic " followed by the Base64 of
        // "bob:S".
        return "Basic " + credentials;
    }
}
