// Stand-in for com.google.android.gms.auth.GoogleAuthUtil (play-services-auth-base): OAuth tokens for a
// Google account on the device. Tokens come from Google Play services, which is never present here, so
// getToken fails as the library does then (GooglePlayServicesAvailabilityException, SERVICE_MISSING).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException, GoogleAuthException {
        throw new GooglePlayServicesAvailabilityException(ConnectionResult.SERVICE_MISSING, "Google Play services is missing.", null);
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        return getToken(context, new Account(accountName, "com.google"), scope);
    }

    /** No token was ever handed out, so there is none to clear. */
    public static void clearToken(Context context, String token) throws GoogleAuthException, IOException {
    }
}
