package app.support;

import app.keystore.KeystoreCrypto;

/**
 * Holds a value that is created on first read. Kind 26 holds the key store signer that
 * DuoRequestInterceptor signs account requests with.
 */
public final class ReferenceHolder {
    public final int kind;
    private Object value;

    public ReferenceHolder(int kind) {
        this.kind = kind;
    }

    public final synchronized Object getValue() {
        if (this.value == null && this.kind == 26) {
            this.value = new KeystoreCrypto();
        }
        return this.value;
    }
}
