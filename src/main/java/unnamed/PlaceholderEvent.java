/*
 * Empty EventBase subclass that adds no fields or behavior to its base.
 */
package unnamed;

public final class PlaceholderEvent extends EventBase {}
