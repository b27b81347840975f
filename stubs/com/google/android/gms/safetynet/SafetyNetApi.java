// Stand-in for com.google.android.gms.safetynet.SafetyNetApi (play-services-safetynet): holds the
// attestation response type, which the stand-in client answers with.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    class AttestationResponse {
        private final String jwsResult;

        AttestationResponse(String jwsResult) {
            this.jwsResult = jwsResult;
        }

        public String getJwsResult() {
            return jwsResult;
        }
    }
}
