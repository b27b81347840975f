/*
 * Builds the Duo request authorization header: every call parses the PEM private key again, signs
 * the request's canonical text with RSA-PSS over SHA-512, and packs username and signature into a
 * Basic credential. getHeaders adds the "pkpush" header that names this scheme.
 */
package signing;

import android.util.Base64;

import app.push2.RequestSigner;

import java.io.IOException;
import java.io.StringReader;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Collections;
import java.util.Map;

import org.spongycastle.openssl.PEMKeyPair;
import org.spongycastle.openssl.PEMParser;
import org.spongycastle.openssl.jcajce.JcaPEMKeyConverter;

import request.SigningRequest;

/**
 * Signs a request's canonical text with an RSA private key given in PEM form (RSA-PSS over
 * SHA-512) and gives the header value "Basic base64(username:base64(signature))".
 */
public class SignatureParams implements RequestSigner {
    public final String username;
    public final String privateKey;

    public SignatureParams(String username, String privateKey) {
        this.username = username;
        this.privateKey = privateKey;
    }

    @Override
    public final String sign(SigningRequest request) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        return signRequest(request);
    }

    public String signRequest(SigningRequest request) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        KeyPair keyPair;
        try (PEMParser parser = new PEMParser(new StringReader(privateKey))) {
            // Empty text makes readObject return null, which becomes a NullPointerException. PEM
            // holding anything but a key pair fails the cast. Both are caught below.
            keyPair = new JcaPEMKeyConverter().setProvider("SC").getKeyPair((PEMKeyPair) parser.readObject());
        } catch (IOException | ClassCastException | NullPointerException e) {
            // All key-reading failures surface as the InvalidKeyException that sign already
            // declares.
            throw new InvalidKeyException("Signing error: unreadable private key", e);
        }
        Signature signature = Signature.getInstance("SHA512withRSA/PSS");
        signature.initSign(keyPair.getPrivate());
        signature.update(request.getCanonical().getBytes());
        byte[] signed = signature.sign();
        // The signature is base64 encoded here and then encoded again with the username. NO_WRAP
        // keeps line breaks out of the header value.
        String credentials = username + ":" + Base64.encodeToString(signed, Base64.NO_WRAP);
        return "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public Map getHeaders() {
        return Collections.singletonMap("pkpush", "rsa-pss-sha512");
    }
}
