package pelrozo;

import app.keystore.PasswordHashParams;

/**
 * A key derived from the recovery password: its hash params, the derived key, the alias of the
 * keystore key that wraps it and the wrapped key.
 */
public final class RecoveryKey {
    public final PasswordHashParams hashParams;
    public final byte[] derivedKey;
    public final String wrappingKeyAlias;
    public final byte[] wrappedKey;

    public RecoveryKey(PasswordHashParams hashParams, byte[] derivedKey, String wrappingKeyAlias, byte[] wrappedKey) {
        this.hashParams = hashParams;
        this.derivedKey = derivedKey;
        this.wrappingKeyAlias = wrappingKeyAlias;
        this.wrappedKey = wrappedKey;
    }
}
