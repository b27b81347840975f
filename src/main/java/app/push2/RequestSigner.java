package app.push2;

import request.SigningRequest;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Map;

/**
 * Callers must handle key, algorithm and signature failures from sign. getHeaders returns a raw
 * Map.
 */
public interface RequestSigner {
    /**
     * Computes a signature for the supplied request body.
     */
    public String sign(SigningRequest requestBody) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException;

    /**
     * Returns the signing headers.
     */
    public Map getHeaders();
}
