// Stand-in for com.google.android.gms.auth.api.identity.ClearTokenRequest (play-services-auth): an access
// token to drop from the cache.
// Why a stand-in: Google sign-in and its tokens are a sign-in service of Play services, absent here.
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
