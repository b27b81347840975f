// Stand-in for com.google.android.gms.auth.api.identity.AuthorizationResult (play-services-auth): the
// access token and granted scopes of an authorization, or the PendingIntent that asks the user.
// Why a stand-in: Google sign-in and its tokens are a sign-in service of Play services, absent here.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.List;

public class AuthorizationResult {
    private final String serverAuthCode;
    private final String accessToken;
    private final String idToken;
    private final List<String> grantedScopes;
    private final GoogleSignInAccount account;
    private final PendingIntent pendingIntent;

    public AuthorizationResult(String serverAuthCode, String accessToken, String idToken, List<String> grantedScopes,
            GoogleSignInAccount account, PendingIntent pendingIntent) {
        this.serverAuthCode = serverAuthCode;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.grantedScopes = grantedScopes;
        this.account = account;
        this.pendingIntent = pendingIntent;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public List<String> getGrantedScopes() {
        return grantedScopes;
    }

    public GoogleSignInAccount toGoogleSignInAccount() {
        return account;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public boolean hasResolution() {
        return pendingIntent != null;
    }
}
