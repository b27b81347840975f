// Stand-in for com.google.android.gms.auth.GoogleAuthException (play-services-auth-base).
// Why a stand-in: Google sign-in and its tokens are a sign-in service of Play services, absent here.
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
