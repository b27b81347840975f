/*
 * Holds one shared log tag built by Logger3.tagWithPrefix.
 */
package unnamed;

public abstract class ConstraintTrackerLog {
    public static final String TAG = Logger3.tagWithPrefix("ConstraintTracker");
}
