/*
 * Stateless workflow outcome: every instance equals every other, all instances share the hash of
 * true, and each prints a fixed text naming canReuseWorkflow=true.
 */
package unnamed;

public final class FinishedWithTransition implements WorkflowOutcome {

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof FinishedWithTransition)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "FinishedWithTransition(canReuseWorkflow=true)";
    }
}
