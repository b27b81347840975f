// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-base): what a
// Google sign-in asks for (scopes, account, tokens). No sign-in runs here (GoogleSignInClient), so nothing
// reads the options and the Builder keeps none of them.
// Why a stand-in: Google sign-in and its tokens are a sign-in service of Play services, absent here.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {
    private GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder() {
        }

        public Builder requestProfile() {
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
