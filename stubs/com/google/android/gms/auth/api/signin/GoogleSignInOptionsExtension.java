// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension (play-services-auth):
// extra scopes an API adds to a sign-in request.
// Why a stand-in: Google sign-in and its tokens are a sign-in service of Play services, absent here.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.List;

public interface GoogleSignInOptionsExtension {
    int getExtensionType();

    List<Scope> getImpliedScopes();
}
