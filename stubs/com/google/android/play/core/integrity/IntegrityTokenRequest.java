// Stand-in for com.google.android.play.core.integrity.IntegrityTokenRequest
// (com.google.android.play:integrity): the nonce (Base64) and optional cloud project number of a request.
// Why a stand-in: Play Integrity is a Google attestation service (Play Store, Google's servers), absent here.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenRequest {
    public abstract String nonce();

    public abstract Long cloudProjectNumber();

    public static Builder builder() {
        return new Builder() {
            private String nonce;
            private Long cloudProjectNumber;

            @Override
            public Builder setNonce(String nonce) {
                this.nonce = nonce;
                return this;
            }

            @Override
            public Builder setCloudProjectNumber(long cloudProjectNumber) {
                this.cloudProjectNumber = cloudProjectNumber;
                return this;
            }

            @Override
            public IntegrityTokenRequest build() {
                if (nonce == null) throw new IllegalStateException("Missing required properties: nonce");
                String n = nonce;
                Long p = cloudProjectNumber;
                return new IntegrityTokenRequest() {
                    @Override
                    public String nonce() {
                        return n;
                    }

                    @Override
                    public Long cloudProjectNumber() {
                        return p;
                    }

                    @Override
                    public String toString() {
                        return "IntegrityTokenRequest{nonce=" + n + ", cloudProjectNumber=" + p + "}";
                    }
                };
            }
        };
    }

    public abstract static class Builder {
        public abstract Builder setNonce(String nonce);

        public abstract Builder setCloudProjectNumber(long cloudProjectNumber);

        public abstract IntegrityTokenRequest build();
    }
}
