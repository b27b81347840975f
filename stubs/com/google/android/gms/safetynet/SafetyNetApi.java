// Stand-in for com.google.android.gms.safetynet.SafetyNetApi (play-services-safetynet): holds the
// attestation response type. The stand-in client never yields one.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    class AttestationResponse {
        private final String jwsResult;

        private AttestationResponse(String jwsResult) {
            this.jwsResult = jwsResult;
        }

        public String getJwsResult() {
            return jwsResult;
        }
    }
}
