package app.symmetric;

import app.keystore.SymmetricUtils;

import clock.Clock;

/**
 * The symmetric-key helper paired with the clock it time-stamps by (DuoKitComponent's backup
 * state, built by BackupFactory kind 0).
 */
public final class ClockedSymmetricStore {
    public final Clock clock;
    public final SymmetricUtils symmetricUtils;

    public ClockedSymmetricStore(Clock clock, SymmetricUtils symmetricUtils) {
        this.clock = clock;
        this.symmetricUtils = symmetricUtils;
    }
}
