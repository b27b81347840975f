/*
 * Abstract base with no members, so subclasses only need to implement hf3.
 */
package unnamed;

public abstract class AbstractUnaryFunction implements hf3 {}
