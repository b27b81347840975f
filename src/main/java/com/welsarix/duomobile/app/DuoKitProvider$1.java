/*
 * The factory DuoKit uses to build request signers. It tries an HSM-backed KeyStore; if creating
 * it or the HSMRequestSigner throws any Exception, it logs the error and returns a plain
 * RequestSigner for the same pKey and base URL.
 */
package com.welsarix.duomobile.app;

import com.welsarix.duokit.RequestSigner;
import com.welsarix.duokit.RequestSigner$Factory;
import com.welsarix.duomobile.crypto.HSMRequestSigner;
import com.welsarix.duomobile.crypto.KeyStore;

import timber.log.Timber;

final class DuoKitProvider$1 implements RequestSigner$Factory {
    @Override
    public final RequestSigner create(String pKey, String baseURL) {
        RequestSigner signer;
        try {
            Timber.d("Attempting to get instance of HSM based KeyStore...");
            KeyStore keyStore = KeyStore.create();
            Timber.d("Success! DuoKit will use HSMRequestSigner for signing requests.");
            signer = new HSMRequestSigner(pKey, baseURL, keyStore);
        } catch (Exception e) {
            Timber.e(e, "Falling back to standard RequestSigner");
            signer = new RequestSigner(pKey, baseURL);
        }

        return signer;
    }
}
