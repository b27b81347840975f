// Stand-in for com.google.android.gms.auth.api.identity.ClearTokenRequest (play-services-auth): an access
// token to drop from the cache.
package com.google.android.gms.auth.api.identity;

public class ClearTokenRequest {
    private final String token;

    ClearTokenRequest(String token) {
        this.token = token;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getToken() {
        return token;
    }

    public static final class Builder {
        private String token;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public ClearTokenRequest build() {
            return new ClearTokenRequest(token);
        }
    }
}
