/*
 * Two-argument test over untyped objects that returns true or false.
 */
package unnamed;

public interface BiPredicate {
    public abstract boolean test(Object o, Object p1);
}
