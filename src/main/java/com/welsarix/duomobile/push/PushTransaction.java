/*
 * Tracks one push's identity and how long it may still be answered, measuring that window against
 * the device's own clock. The transaction-based constructor converts the server's expiration into
 * local time, so a skew between server and device clocks does not change the window; the other
 * constructor uses a fixed default window and carries no Transaction. pushReceived is the only
 * field that can change after construction.
 */
package com.welsarix.duomobile.push;

import com.welsarix.duokit.model.Transaction;

import shared.common.util.Clock;

public class PushTransaction {
    /**
     * In seconds, added to the current time when no Transaction supplies an expiry.
     */
    public static final long DEFAULT_EXPIRATION_TIME = 60;
    public final Clock clock;
    public final String pkey;
    public boolean pushReceived;
    public final boolean requireSecondAuth;
    public final long serverResponseTime;
    public final Transaction transaction;
    public final long localExpirationTime;
    public final String urgId;

    public PushTransaction(String pkey, String urgid, boolean requireSecondAuth, Clock clock) {
        this.pkey = pkey;
        this.clock = clock;
        this.urgId = urgid;
        // All timestamps here are whole seconds; dividing milliseconds by 1000 truncates.
        this.serverResponseTime = clock.currentTimeMillis() / 1000;
        this.transaction = null;
        this.requireSecondAuth = requireSecondAuth;
        this.localExpirationTime = (clock.currentTimeMillis() / 1000) + DEFAULT_EXPIRATION_TIME;
    }

    public PushTransaction(String pkey, long serverResponseTime, Transaction transaction, Clock clock) {
        this.pkey = pkey;
        this.clock = clock;
        this.serverResponseTime = serverResponseTime;
        this.transaction = transaction;
        this.urgId = transaction.id;
        this.requireSecondAuth = transaction.require_second_auth;
        // The remaining lifetime the server gave is added to local now: server time 1000,
        // expiration 1090 and a local clock at 5000 s give 5090.
        this.localExpirationTime = (this.clock.currentTimeMillis() / 1000) + (transaction.getExpiration() - serverResponseTime);
    }

    public String getUrgId() {
        return this.urgId;
    }

    public Transaction getTransaction() {
        return this.transaction;
    }

    /**
     * A push with exactly zero seconds left already counts as expired.
     */
    public boolean isExpired() {
        return secondsUntilExpired() <= 0;
    }

    public long secondsUntilExpired() {
        return this.localExpirationTime - (this.clock.currentTimeMillis() / 1000);
    }

    public String getPkey() {
        return pkey;
    }

    public boolean requiresSecondAuth() {
        return requireSecondAuth;
    }

    public boolean hasTransaction() {
        return this.transaction != null;
    }

    public boolean requiresScreenLock() {
        if (hasTransaction()) {
            return this.transaction.require_lock;
        }
        return false;
    }

    public boolean getPushReceived() {
        return pushReceived;
    }

    public void setPushReceived(boolean received) {
        this.pushReceived = received;
    }
}
