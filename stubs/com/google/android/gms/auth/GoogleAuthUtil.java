// Stand-in for com.google.android.gms.auth.GoogleAuthUtil (play-services-auth-base): OAuth tokens for a
// Google account on the phone. Play services' token service can't be had here, so the stand-in makes each
// token itself: a new random one for each call, carrying the account, the scope and the grant it is made
// under (the user's consent on this phone, new at each sign-in; base64url of those lines), so that the
// Drive stand-in (stubs/drive-service) tells whose files it serves and whether that access was revoked.
// An account that is not on the phone gets "BadUsername". A token that the app clears is one a server
// refused (these tokens don't expire): the account's access is then lost, and getToken asks for consent
// again (UserRecoverableAuthException "NeedPermission", with the sign-in screen's intent) until the user
// signs in again through that screen.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException, GoogleAuthException {
        if (!Arrays.asList(AccountManager.get(context).getAccountsByType("com.google")).contains(account)) {
            throw new GoogleAuthException("BadUsername");
        }
        if (Storage.getInstance(context).isAccessRefused(account.name)) {
            ArrayList<String> scopes = new ArrayList<>(Arrays.asList(scope.replaceFirst("^oauth2:", "").trim().split(" ")));
            Intent consent = new Intent(context, SignInHubActivity.class).putStringArrayListExtra("scopes", scopes);
            throw new UserRecoverableAuthException("NeedPermission", consent);
        }
        String token = account.name + "\n" + scope + "\n" + Storage.getInstance(context).grant(account.name) + "\n" + UUID.randomUUID();
        return Base64.getUrlEncoder().withoutPadding().encodeToString(token.getBytes(StandardCharsets.UTF_8));
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        return getToken(context, new Account(accountName, "com.google"), scope);
    }

    /** The app clears a token that a server refused: the token's account has lost its access. */
    public static void clearToken(Context context, String token) throws GoogleAuthException, IOException {
        String[] lines = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).split("\n");
        Storage.getInstance(context).refuseAccess(lines[0]);
    }
}
