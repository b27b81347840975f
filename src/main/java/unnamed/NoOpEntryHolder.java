/*
 * Concrete BaseEntry subclass that adds no fields or behaviour.
 */
package unnamed;

public final class NoOpEntryHolder extends BaseEntry {}
