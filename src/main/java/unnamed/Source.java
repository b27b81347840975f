/*
 * A supplier-like interface whose single method returns an untyped Object.
 */
package unnamed;

public interface Source {
    public abstract Object get();
}
