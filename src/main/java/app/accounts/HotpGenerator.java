package app.accounts;

import com.welsarix.duokit.clock.DefaultClock;

import java.security.GeneralSecurityException;
import java.util.Objects;

import clock.Clock;

/**
 * Counter-based passcodes (HOTP). Each generate uses the counter and then advances it, so the
 * account must be saved afterwards. A code is shown for 15 seconds.
 */
public class HotpGenerator implements OtpGenerator {

    public static final long DISPLAY_MILLIS = 15000L;

    public final String secret;
    public long counter;
    public final Clock clock;
    public final int digits;

    public HotpGenerator(String secret, long counter, Clock clock) {
        this.secret = secret;
        this.counter = counter;
        this.clock = clock != null ? clock : new DefaultClock();
        this.digits = 6;
    }

    public HotpGenerator(String secret, long counter) {
        this(secret, counter, null);
    }

    /**
     * The form of Kotlin's default-argument constructor: the bits of defaults name the arguments
     * left to their default (4 the clock), so a null clock becomes a DefaultClock.
     */
    public HotpGenerator(String secret, long counter, Clock clock, int defaults) {
        this(secret, (defaults & 2) != 0 ? 0L : counter, (defaults & 4) != 0 ? null : clock);
    }

    @Override
    public synchronized OneTimePasscode generate(boolean fips) throws GeneralSecurityException {
        long current = counter;
        counter = current + 1;
        String code = HmacOtp.generate(secret, current, digits, fips);
        long now = clock.elapsedRealtime();
        return new OneTimePasscode(clock, code, now, now + DISPLAY_MILLIS);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HotpGenerator)) return false;
        HotpGenerator other = (HotpGenerator) o;
        return counter == other.counter && digits == other.digits && Objects.equals(secret, other.secret);
    }

    @Override
    public int hashCode() {
        return Objects.hash(secret, counter, digits);
    }

    @Override
    public String toString() {
        return "HotpGenerator{counter=" + counter + ", digits=" + digits + '}';
    }
}
