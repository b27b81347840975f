package app.accounts;

import com.welsarix.duokit.clock.DefaultClock;

import java.security.GeneralSecurityException;
import java.util.Objects;

import clock.Clock;

/**
 * Time-based passcodes (TOTP, 30-second steps). timeOffset (ms) corrects the device clock; a
 * code expires at the end of its step, measured on the elapsedRealtime base.
 */
public class TotpGenerator implements OtpGenerator {

    public static final long STEP_MILLIS = 30000L;

    public final String secret;
    public long timeOffset;
    public final Clock clock;
    public final int digits;

    public TotpGenerator(String secret, long timeOffset, Clock clock) {
        this.secret = secret;
        this.timeOffset = timeOffset;
        this.clock = clock != null ? clock : new DefaultClock();
        this.digits = 6;
    }

    public TotpGenerator(String secret, long timeOffset) {
        this(secret, timeOffset, null);
    }

    public TotpGenerator(String secret) {
        this(secret, 0L, null);
    }

    /**
     * The counter-based generator's form (unnamed.TotpGenerator): digits is not read, codes have 6.
     */
    public TotpGenerator(int digits, long timeOffset, Clock clock, String secret) {
        this(secret, timeOffset, clock);
    }

    /**
     * The form of Kotlin's default-argument constructor: the bits of defaults name the arguments
     * left to their default (2 the offset, 4 the clock).
     */
    public TotpGenerator(String secret, long timeOffset, Clock clock, int defaults) {
        this(secret, (defaults & 2) != 0 ? 0L : timeOffset, (defaults & 4) != 0 ? null : clock);
    }

    @Override
    public OneTimePasscode generate(boolean fips) throws GeneralSecurityException {
        long now = clock.currentTimeMillis() + timeOffset;
        long step = now / STEP_MILLIS;
        // RFC 6238: the counter-based code of unnamed.TotpGenerator (its base32 decoding with
        // fallback, HMAC and truncation) on the step number; null, as there, for an unusable key.
        OneTimePasscode code = new unnamed.TotpGenerator(step, clock, secret).generate(fips);
        // The code is shown until the end of its step instead of for 15 s.
        return code == null ? null : new OneTimePasscode(clock, code.code, code.timestamp, code.timestamp + (step + 1) * STEP_MILLIS - now);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TotpGenerator)) return false;
        TotpGenerator other = (TotpGenerator) o;
        return timeOffset == other.timeOffset && digits == other.digits && Objects.equals(secret, other.secret);
    }

    @Override
    public int hashCode() {
        return Objects.hash(secret, timeOffset, digits);
    }

    @Override
    public String toString() {
        return "TotpGenerator{timeOffset=" + timeOffset + ", digits=" + digits + '}';
    }
}
