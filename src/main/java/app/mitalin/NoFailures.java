/*
 * Singleton header state for a checkup with no failing items; the adapter recognizes it by
 * equality with INSTANCE.
 */
package app.mitalin;

public final class NoFailures extends PushAuthState {
    public static final NoFailures INSTANCE = new NoFailures();
}
