// Stand-in for com.google.android.gms.auth.api.signin.internal.Storage (play-services-auth): where the
// signed-in Google account and the scopes it granted are kept on the phone, in the app's own preferences
// as the library keeps them, so the last sign-in outlives the app's process; beside them, each account's
// grant (the user's consent, which its tokens carry) and the accounts whose access a server refused
// (GoogleAuthUtil), until their next sign-in grants it anew.
// Why a stand-in: Google sign-in is a sign-in service of Play services, absent here.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class Storage {
    private final SharedPreferences preferences;

    private Storage(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static Storage getInstance(Context context) {
        return new Storage(context);
    }

    public void saveDefaultGoogleSignInAccount(GoogleSignInAccount account) {
        Set<String> scopes = new HashSet<>();
        for (Scope scope : account.getGrantedScopes()) {
            scopes.add(scope.getScopeUri());
        }
        preferences.edit().putString("defaultGoogleSignInAccount", account.getEmail()).putStringSet("grantedScopes", scopes)
                .putString("grant:" + account.getEmail(), UUID.randomUUID().toString()).remove("refused:" + account.getEmail()).apply();
    }

    /** The signed-in account, or null when nobody is signed in. */
    public GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        String email = preferences.getString("defaultGoogleSignInAccount", null);
        if (email == null) {
            return null;
        }
        Set<Scope> scopes = new HashSet<>();
        for (String uri : preferences.getStringSet("grantedScopes", new HashSet<>())) {
            scopes.add(new Scope(1, uri));
        }
        return new GoogleSignInAccount(email, scopes);
    }

    /** Signing out forgets the signed-in account; a refused access stays refused. */
    public void clear() {
        preferences.edit().remove("defaultGoogleSignInAccount").remove("grantedScopes").apply();
    }

    /** The account's grant on this phone, made on first use when it was never signed in here. */
    public String grant(String accountName) {
        if (!preferences.contains("grant:" + accountName)) {
            preferences.edit().putString("grant:" + accountName, UUID.randomUUID().toString()).apply();
        }
        return preferences.getString("grant:" + accountName, null);
    }

    public void refuseAccess(String accountName) {
        preferences.edit().putBoolean("refused:" + accountName, true).apply();
    }

    public boolean isAccessRefused(String accountName) {
        return preferences.getBoolean("refused:" + accountName, false);
    }
}
