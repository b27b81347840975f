/*
 * Serializable value holding an access token string, an optional expiry in milliseconds and a list
 * of scopes, compared and hashed over all three fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class AccessToken implements Serializable {
    public final String tokenValue;
    public final Long expirationTimeMillis;
    public final ArrayList scopes;

    /**
     * Builds a token with no expiry (null) and an empty scope list, so only tokenValue comes from
     * the caller.
     */
    public AccessToken(String tokenValue) {
        this.tokenValue = tokenValue;
        this.expirationTimeMillis = null;
        this.scopes = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        AccessToken accessToken;
        if (o instanceof AccessToken) {
            accessToken = (AccessToken) o;
            // The token strings are compared with equals on this side, while expiry and scopes go
            // through Objects.equals, so a null expiry matches another null expiry.
            return tokenValue.equals(accessToken.tokenValue)
                    && Objects.equals(
                    expirationTimeMillis, accessToken.expirationTimeMillis
            )
                    && Objects.equals(
                    scopes, accessToken.scopes
            );
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal tokens get equal hash codes.
        return Objects.hash(
                tokenValue, expirationTimeMillis, scopes
        );
    }

    @Override
    public String toString() {
        ToStringFormatter toStringHelper = new ToStringFormatter(AccessToken.class.getSimpleName());
        toStringHelper.add(tokenValue, "tokenValue");
        toStringHelper.add(expirationTimeMillis, "expirationTimeMillis");
        toStringHelper.add(scopes, "scopes");
        return toStringHelper.toString();
    }
}
