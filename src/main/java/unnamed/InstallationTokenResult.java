/*
 * Holds an installation token with its expiration and creation timestamps and compares, hashes and
 * prints by all three fields.
 */
package unnamed;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public InstallationTokenResult(
            String token,
            long tokenExpirationTimestamp,
            long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationTokenResult)) {
            return false;
        }
        InstallationTokenResult other = (InstallationTokenResult) obj;
        // The token must be non-null, since equals and hashCode call methods on it.
        return this.token.equals(other.token)
                && this.tokenExpirationTimestamp == other.tokenExpirationTimestamp
                && this.tokenCreationTimestamp == other.tokenCreationTimestamp;
    }

    public final int hashCode() {
        // Each long is folded to an int by xoring its two halves, then mixed in with multiplier
        // 1000003, using the same three fields as equals so equal objects hash alike.
        return ((((this.token.hashCode() ^ 1000003) * 1000003)
                ^ (int) (this.tokenExpirationTimestamp ^ (this.tokenExpirationTimestamp >>> 32)))
                * 1000003)
                ^ (int) (this.tokenCreationTimestamp ^ (this.tokenCreationTimestamp >>> 32));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        return AnchorUtils.appendWithSuffix(sb, "}", this.tokenCreationTimestamp);
    }
}
