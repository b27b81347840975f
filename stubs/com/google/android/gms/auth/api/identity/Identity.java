// Stand-in for com.google.android.gms.auth.api.identity.Identity (play-services-auth): the entry to the
// authorization client.
// Why a stand-in: Google sign-in and its tokens are a sign-in service of Play services, absent here.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.content.Context;

public final class Identity {
    private Identity() {
    }

    public static AuthorizationClient getAuthorizationClient(Context context) {
        return new AuthorizationClient();
    }

    public static AuthorizationClient getAuthorizationClient(Activity activity) {
        return new AuthorizationClient();
    }
}
