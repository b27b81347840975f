/*
 * Keeps one shared EventLogger in a static field and hands it out through getEmitter, which fails
 * instead of returning null; the static initializer sets a TestEventLogger only when
 * EntryMatcher.matches accepts the build fingerprint against "robolectric".
 */
package unnamed;

import android.os.Build;

public final class Analytics {
    public static final Analytics INSTANCE;
    public static EventLogger emitter;

    static {
        INSTANCE = new Analytics();
        if (EntryMatcher.matches(Build.FINGERPRINT, "robolectric")) {
            emitter = new TestEventLogger();
        }
    }

    public static EventLogger getEmitter() {
        EventLogger current = emitter;
        if (current != null) {
            return current;
        }
        EntryMatcher.fail("analyticsEmitter");
        throw null;
    }
}
