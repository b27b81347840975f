// Stand-in for com.google.android.gms.auth.GoogleAuthException (play-services-auth-base).
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException() {
    }

    public GoogleAuthException(String message) {
        super(message);
    }

    public GoogleAuthException(Throwable cause) {
        super(cause);
    }

    public GoogleAuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
