// Stand-in for com.google.android.gms.auth.api.identity.AuthorizationClient (play-services-auth). Without
// Play services no Google account can grant access: authorize fails with SIGN_IN_REQUIRED; clearing a
// token or revoking access has nothing to undo and succeeds.
package com.google.android.gms.auth.api.identity;

import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AuthorizationClient {
    AuthorizationClient() {
    }

    public Task<AuthorizationResult> authorize(AuthorizationRequest request) {
        return Tasks.forException(new ApiException(noAccount()));
    }

    public AuthorizationResult getAuthorizationResultFromIntent(Intent intent) throws ApiException {
        throw new ApiException(noAccount());
    }

    public Task<Void> revokeAccess(RevokeAccessRequest request) {
        return Tasks.forResult(null);
    }

    public Task<Void> clearToken(ClearTokenRequest request) {
        return Tasks.forResult(null);
    }

    private static Status noAccount() {
        return new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account can be authorized without Google Play services");
    }
}
