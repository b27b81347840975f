/*
 * Shared atomic counter seeded from the low 32 bits of the device uptime in milliseconds.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {
   public static final AtomicInteger counter = new AtomicInteger((int)SystemClock.elapsedRealtime());
}
