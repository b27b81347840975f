/*
 * Holds one shared log tag, built once through Logger3.tag.
 */
package unnamed;

public abstract class BatteryTrackerConstants {
    public static final String TAG = Logger3.tag("BatteryChrgTracker");
}
