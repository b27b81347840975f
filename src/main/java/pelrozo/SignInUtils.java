package pelrozo;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

/**
 * Google sign-in helpers: the client for a set of options, the last signed-in account and whether
 * it holds the Drive scopes.
 */
public final class SignInUtils {

    public static GoogleSignInClient getSignInClient(Context context, GoogleSignInOptions options) {
        return GoogleSignIn.getClient(context, options);
    }

    public static boolean hasAllScopes(GoogleSignInAccount account, Scope... scopes) {
        return GoogleSignIn.hasPermissions(account, scopes);
    }

    public GoogleSignInAccount getLastSignedInAccount(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }
}
