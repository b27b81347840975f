/*
 * Coalesces version notifications into at most one queued executor task. scheduleUpdate records
 * the highest version seen and submits this runnable only when none is pending. run then reads the
 * current source value, hands changed values to the consumer, and keeps looping while newer
 * versions arrived. The monitor guards maxVersion and isScheduled, while lastValue is read and
 * written by run after construction.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Delivers the newest value of {@code source} to the consumer on the executor,
 * skipping versions that were superseded before delivery.
 */
public final class LatestValueDispatcher implements Runnable {
    public static final Object NO_VALUE;

    public final AtomicReference source;
    public final Executor executor;
    public final DataObserver consumer;
    public final AtomicBoolean isActive;
    public Object lastValue;
    public int maxVersion;
    public boolean isScheduled;

    public LatestValueDispatcher(AtomicReference source, Executor executor, DataObserver consumer) {
        this.isActive = new AtomicBoolean(true);
        // The sentinel differs from every real value, so the first value, even null, is always
        // delivered.
        lastValue = NO_VALUE;
        // Starting at -1 lets version 0 be accepted as the first update.
        this.maxVersion = -1;
        this.isScheduled = false;
        this.source = source;
        this.executor = executor;
        this.consumer = consumer;
    }

    public final void scheduleUpdate(int version) {
        Executor executor;
        synchronized (this) {
            if (!isActive.get()) {
                return;
            }
            // Stale or repeated versions are dropped; with maxVersion 5, scheduleUpdate(3) and
            // scheduleUpdate(5) both return here.
            if (version <= maxVersion) {
                return;
            }
            maxVersion = version;
            // A run already queued rereads maxVersion before it finishes, so the newer version is
            // picked up without a second submission.
            if (isScheduled) {
                return;
            }
            isScheduled = true;
            executor = this.executor;
        }
        try {
            // Submission happens outside the monitor, so the lock is not held while the executor
            // accepts or runs the task.
            executor.execute(this);
        } catch (Throwable t) {
            // If submission throws, the flag is cleared so a later scheduleUpdate can submit
            // again. The recorded version stays, and the exception is swallowed.
            synchronized (this) {
                isScheduled = false;
            }
        }
    }

    @Override
    public final void run() {
        Object obj;
        int version;
        synchronized (this) {
            if (!isActive.get()) {
                // A deactivated dispatcher drops the queued run but clears the flag so state stays
                // consistent.
                isScheduled = false;
                return;
            }
            obj = source.get();
            version = maxVersion;
        }
        while (true) {
            // Consecutive equal values are delivered once. An ErrorValue goes to onError with the
            // error it holds instead of onValue.
            if (!Objects.equals(lastValue, obj)) {
                lastValue = obj;
                if (obj instanceof ErrorValue) {
                    consumer.onError(((ErrorValue) obj).error);
                } else {
                    consumer.onValue(obj);
                }
            }
            // Keep delivering while newer versions arrived during the callback.
            synchronized (this) {
                // Example: run captured version 4, and during the callback scheduleUpdate(6)
                // raised maxVersion without submitting; 4 != 6, so the loop rereads source for
                // version 6.
                if (version == maxVersion || !isActive.get()) {
                    isScheduled = false;
                    return;
                }
                obj = source.get();
                version = maxVersion;
            }
        }
    }

    static {
        NO_VALUE = new Object();
    }
}
