// Stand-in for com.google.android.play.core.integrity.IntegrityTokenRequest
// (com.google.android.play:integrity): a request with its nonce (Base64), which build() requires and
// the stand-in manager makes the token from.
// Why a stand-in: Play Integrity is a Google attestation service (Play Store, Google's servers), absent here.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenRequest {
    public abstract String nonce();

    public static Builder builder() {
        return new Builder() {
            private String nonce;

            @Override
            public Builder setNonce(String nonce) {
                this.nonce = nonce;
                return this;
            }

            @Override
            public IntegrityTokenRequest build() {
                if (nonce == null) throw new IllegalStateException("Missing required properties: nonce");
                String requestNonce = nonce;
                return new IntegrityTokenRequest() {
                    @Override
                    public String nonce() {
                        return requestNonce;
                    }
                };
            }
        };
    }

    public abstract static class Builder {
        public abstract Builder setNonce(String nonce);

        public abstract IntegrityTokenRequest build();
    }
}
