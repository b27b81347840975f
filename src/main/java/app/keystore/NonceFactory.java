package app.keystore;

import android.util.Base64;
import java.security.SecureRandom;

/**
 * Makes the random tokens sent as instant-restore nonces (AccountRepository, AccountEnroller).
 */
public final class NonceFactory {
    /** 32 random bytes, Base64 without line breaks (44 characters). */
    public String generateRandomToken() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
