/*
 * Holds one generated passcode with the time it was made and the moment it stops being valid, and
 * reports the remaining validity using the injected clock. Equality and hashing cover the passcode
 * text and both times but not the clock.
 */
package com.welsarix.duokit;

import clock.Clock;

/**
 * An OTP passcode that contains the passcode, when it was generated and
 * when it expires.
 */
public class OneTimePasscode {
    String passcode;
    long timestamp;
    /**
     * Compared against clock.elapsedRealtime(), so it must be on that same time base, in
     * milliseconds.
     */
    long expirationDate;
    Clock clock;

    public OneTimePasscode(Clock clock, String passcode, long timestamp, long expirationDate) {
        this.clock = clock;
        this.passcode = passcode;
        this.timestamp = timestamp;
        this.expirationDate = expirationDate;
    }

    public String getPasscode() {
        return passcode;
    }

    long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the amount of milliseconds remaining until this token is no
     * longer valid.
     *
     * @return milliseconds until expiration
     */
    public long getMillisUntilExpiration() {
        // Reaches zero or below once expired; e.g. expirationDate 30000 at elapsed time 31000
        // gives -1000.
        return expirationDate - clock.elapsedRealtime();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OneTimePasscode)) return false;

        OneTimePasscode passcode1 = (OneTimePasscode) o;

        return expirationDate == passcode1.expirationDate
                && timestamp == passcode1.timestamp
                && passcode.equals(passcode1.passcode);
    }

    @Override
    public int hashCode() {
        int result = passcode.hashCode();
        // Each long is folded into an int by XORing its high and low 32 bits, the same folding
        // Long.hashCode uses.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (expirationDate ^ (expirationDate >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "OneTimePasscode{"
                + "passcode='" + passcode + '\''
                + ", timestamp=" + timestamp
                + ", expirationDate=" + expirationDate
                + '}';
    }
}
