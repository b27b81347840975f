package com.welsarix.duokit.clock;

import android.os.SystemClock;

import clock.Clock;

/**
 * The clock the app runs on: wall-clock time from the system, elapsed time since boot from
 * SystemClock.
 */
public class DefaultClock implements Clock {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
