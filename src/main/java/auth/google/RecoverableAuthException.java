package auth.google;

import android.content.Intent;

import com.google.android.gms.auth.UserRecoverableAuthException;

/**
 * A {@link UserRecoverableAuthException} carrying the intent that lets the user resolve the error.
 */
public final class RecoverableAuthException extends UserRecoverableAuthException {
    /**
     * The user launches the intent to resolve the error; code passes through unchanged.
     */
    public RecoverableAuthException(String message, Intent intent, int code) {
        super(message, intent, code);
    }
}
