// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity (play-services-auth): the
// screen that runs a Google sign-in. It signs in the phone's Google account (the AccountManager account of
// type com.google that the user added), granting the scopes the sign-in options ask for, keeps it as the
// signed-in account and ends RESULT_OK; a phone with no Google account ends it cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Set<Scope> granted = new HashSet<>();
        ArrayList<String> requested = getIntent().getStringArrayListExtra("scopes");
        for (String uri : requested == null ? new ArrayList<String>() : requested) {
            granted.add(new Scope(1, uri));
        }
        Storage.getInstance(this).saveDefaultGoogleSignInAccount(new GoogleSignInAccount(accounts[0].name, granted));
        setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", accounts[0].name));
        finish();
    }
}
