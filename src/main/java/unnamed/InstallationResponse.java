/*
 * Immutable value holding a uri, fid, refresh token, auth token and response code. equals and
 * hashCode use every field; a null field matches only null, and response code 0 counts as absent.
 * Non-zero codes go through ExceptionUtilsKt for comparing and hashing. toString names codes 1 and
 * 2 and prints null for every other code.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    /**
     * 0 means no code; 1 prints as OK and 2 as BAD_CONFIG.
     */
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse other = (InstallationResponse) obj;
            if (this.uri == null) {
                if (other.uri != null) {
                    return false;
                }
            } else {
                if (!this.uri.equals(other.uri)) {
                    return false;
                }
            }
            if (this.fid == null) {
                if (other.fid != null) {
                    return false;
                }
            } else {
                if (!this.fid.equals(other.fid)) {
                    return false;
                }
            }
            if (this.refreshToken == null) {
                if (other.refreshToken != null) {
                    return false;
                }
            } else {
                if (!this.refreshToken.equals(other.refreshToken)) {
                    return false;
                }
            }
            if (this.authToken == null) {
                if (other.authToken != null) {
                    return false;
                }
            } else {
                if (!this.authToken.equals(other.authToken)) {
                    return false;
                }
            }
            // A zero code equals only another zero, so responses differing only in 0 versus 1 are
            // not equal.
            if (this.responseCode == 0) {
                if (other.responseCode != 0) {
                    return false;
                }
            } else {
                if (!ExceptionUtilsKt.equalsOrdinal(this.responseCode, other.responseCode)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and then multiplied by 1000003, in the same field order as
        // equals, so equal responses hash alike. A null field XORs in 0, and code 0 adds nothing
        // in the final XOR.
        int hash = 1000003;
        int i = uri == null ? 0 : uri.hashCode();
        int result = (i ^ hash) * hash;
        int i2 = fid == null ? 0 : fid.hashCode();
        result = (result ^ i2) * hash;
        int i3 = refreshToken == null ? 0 : refreshToken.hashCode();
        result = (result ^ i3) * hash;
        result = (result ^ (authToken == null ? 0 : authToken.hashCode())) * hash;
        return result ^ (responseCode != 0 ? ExceptionUtilsKt.ordinalHash(responseCode) : 0);
    }

    @Override
    public final String toString() {
        String response = "null";
        // Codes other than 1 and 2, including 0, print as the text null; this has no effect on
        // equality.
        if (responseCode == 1) {
            response = "OK";
        } else {
            if (responseCode == 2) {
                response = "BAD_CONFIG";
            }
        }
        String result = "InstallationResponse{uri=" + uri + ", fid=" + fid + ", refreshToken=" + refreshToken + ", authToken=" + authToken + ", responseCode=" + response + "}";
        return result;
    }
}
