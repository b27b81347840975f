/*
 * Singleton header state meaning no troubleshoot check failed.
 */
package app.troubleshoot;

public final class PassingState extends FailureState {
    public static final PassingState INSTANCE = new PassingState();
}
