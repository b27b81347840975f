/*
 * Stateless value type: every instance equals any other instance, all share one hash, and each
 * prints as Assertive.
 */
package unnamed;

public final class AssertivePolicy {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AssertivePolicy;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "Assertive";
    }
}
