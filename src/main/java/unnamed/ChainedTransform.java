/*
 * Joins two Transforms so they act as one, with first always visited before second. matches needs
 * both parts to match the predicate. apply feeds the accumulator returned by first into second.
 * toString folds the parts' names through apply in that same order.
 */
package unnamed;

public final class ChainedTransform implements Transform {
    public final Transform first;
    public final Transform second;

    public ChainedTransform(Transform first, Transform second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean matches(OneArgFunction predicate) {
        return first.matches(predicate) && second.matches(predicate);
    }

    @Override
    public final Object apply(TwoArgFunction operation, Object acc) {
        Object intermediate = first.apply(operation, acc);
        return second.apply(operation, intermediate);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ChainedTransform) {
            ChainedTransform that = (ChainedTransform) other;
            Transform thisOuter = first;
            Transform thatOuter = that.first;
            // Equality needs both parts to be equal in order, so chains holding the same
            // transforms in a different order are not equal.
            return thisOuter.equals(thatOuter) && EqualityChecks.areEqual(second, that.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes both parts, with second weighted by 31.
        return second.hashCode() * 31 + first.hashCode();
    }

    @Override
    public final String toString() {
        // Folds joinNames over both parts, starting from an empty string, and wraps the joined
        // result in square brackets.
        return ParcelLists.appendAndClose(new StringBuilder("["), (String) apply(FoldOperations.joinNames, ""), ']');
    }
}
