// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension (play-services-auth):
// extra scopes an API adds to a sign-in request.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.List;

public interface GoogleSignInOptionsExtension {
    int getExtensionType();

    List<Scope> getImpliedScopes();
}
