/*
 * A ComponentSpec with no state or behavior of its own.
 */
package unnamed;

public final class EmptyComponentSpec implements ComponentSpec {}
