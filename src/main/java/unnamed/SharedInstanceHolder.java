/*
 * Holds one mutable static SessionState reference shared across the process.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static SessionState sharedInstance;
}
