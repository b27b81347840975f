// Stand-in for com.google.android.gms.safetynet.SafetyNetClient (play-services-safetynet). SafetyNet
// attestation needs Google Play services and Google's servers; none are here and nothing is faked:
// attest fails with ApiException(API_NOT_CONNECTED).
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SafetyNetClient {
    SafetyNetClient() {
    }

    public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "SafetyNet attestation needs Google Play services")));
    }
}
