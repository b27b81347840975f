// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth): the sign-in
// screen (SignInHubActivity) signs in the phone's Google account with the options' scopes; silent sign-in
// gives the signed-in account while it is still on the phone and holds those scopes, and fails
// SIGN_IN_REQUIRED otherwise; sign-out forgets the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Arrays;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.getScopes()) {
            scopes.add(scope.getScopeUri());
        }
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(context.getPackageName())
                .setClass(context, SignInHubActivity.class)
                .putStringArrayListExtra("scopes", scopes);
    }

    /**
     * Answers from the saved sign-in with a task that is already complete, unlike the library,
     * whose silent sign-in may finish later after asking Play services.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null && account.getGrantedScopes().containsAll(options.getScopes())
                && Arrays.asList(AccountManager.get(context).getAccountsByType("com.google")).contains(new Account(account.getEmail(), "com.google"))) {
            return Tasks.forResult(account);
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account is signed in")));
    }

    public Task<Void> signOut() {
        Storage.getInstance(context).clear();
        return Tasks.forResult(null);
    }
}
