// Stand-in for com.google.android.gms.auth.UserRecoverableAuthException (play-services-auth-base): an auth
// error the user can resolve through the intent it carries.
// Why a stand-in: Google sign-in and its tokens are a sign-in service of Play services, absent here.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    /** The library's hidden constructor that also takes the kind of error; the kind is not kept here. */
    public UserRecoverableAuthException(String message, Intent intent, int errorType) {
        this(message, intent);
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
