/*
 * Checks token format and freshness. TOKEN_PATTERN matches exactly an A followed by 38 word
 * characters or hyphens, and needsRefresh compares a token's issue time plus lifetime against the
 * current time.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
    public static TokenValidator instance;
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final UtcClock clock;

    public TokenValidator(UtcClock clock) {
        this.clock = clock;
    }

    // A token needs refreshing when it is missing or expires within the next hour.
    public final boolean needsRefresh(TokenEntry token) {
        boolean empty = TextUtils.isEmpty(token.authToken);
        boolean refresh = true;
        // Issue time plus lifetime, minus 3600 seconds. Issued at 1000 with lifetime 7200 gives
        // 4600, so refresh starts once now passes 4600, and at exactly 4600 it is not yet due.
        long expirationTime = (token.issuedAtSeconds + token.expiresInSeconds) - 3600L;
        // The current time comes from the system clock in whole seconds, matching the token's
        // seconds fields.
        long now = System.currentTimeMillis() / 1000L;
        if (!empty) {
            if (expirationTime < now) {
            } else {
                refresh = false;
            }
        }
        return refresh;
    }
}
