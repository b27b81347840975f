/*
 * Signs data with an RSA private key using SHA1withRSA, despite the HMAC interface name. compute
 * decodes the key bytes as PEM text, takes the private half of the key pair, and returns the raw
 * signature bytes.
 */
package com.welsarix.duokit.crypto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

import org.spongycastle.openssl.PEMReader;

public class HMACSHA1WithRSA implements HMAC {
    @Override
    public byte[] compute(byte[] key, byte[] data) throws InvalidKeyException, SignatureException {
        KeyPair keyPair;

        Reader bufReader = new InputStreamReader(new ByteArrayInputStream(key));
        PEMReader pemReader = new PEMReader(bufReader);
        try {
            // The PEM must hold a key pair: any other object makes this cast throw
            // ClassCastException. Read failures surface as InvalidKeyException.
            keyPair = (KeyPair)pemReader.readObject();
            pemReader.close();
        } catch (IOException e) {
            throw new InvalidKeyException(e);
        }

        PrivateKey pKey = keyPair.getPrivate();

        Signature signature;
        try {
            signature = Signature.getInstance("SHA1withRSA");
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm becomes unchecked, so callers only handle the two declared
            // exceptions.
            throw new RuntimeException("SHA1withRSA algorithm not found");
        }
        signature.initSign(pKey);
        signature.update(data);
        return signature.sign();
    }
}
