/*
 * Returns SUCCESS when every item is true, PARTIAL_SUCCESS when some but not all are true, and
 * FAILURE when none are true or the collection is empty. INSTANCE is one shared function of a
 * single argument.
 */
package app.restore;

import pelrozo.InstantRestoreResult;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.Iterator;

/**
 * Collapses per-item booleans into one InstantRestoreResult. Unboxing throws NullPointerException if the
 * collection holds a null element.
 */
public final class ResultsAggregator extends Lambda implements Function1 {
    public static final ResultsAggregator INSTANCE;

    static {
        INSTANCE = new ResultsAggregator(1);
    }

    public ResultsAggregator(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        Collection<Boolean> iterable = (Collection<Boolean>) object;
        Intrinsics.checkNotNullParameter(iterable, "results");
        // An empty collection gives FAILURE and not SUCCESS, even though no item failed.
        if (iterable.isEmpty()) {
            return InstantRestoreResult.FAILURE;
        }
        boolean allSucceeded = true;
        Iterator<Boolean> it = iterable.iterator();
        while (it.hasNext()) {
            if (!(Boolean) it.next()) {
                allSucceeded = false;
                break;
            }
        }
        if (allSucceeded) {
            return InstantRestoreResult.SUCCESS;
        }
        // This point is reached only when at least one item is false, and this second pass looks
        // for any true item. Example: [true, false] gives PARTIAL_SUCCESS and [false, false] gives
        // FAILURE.
        Iterator<Boolean> it2 = iterable.iterator();
        while (it2.hasNext()) {
            if (((Boolean) it2.next()).booleanValue()) {
                return InstantRestoreResult.PARTIAL_SUCCESS;
            }
        }
        return InstantRestoreResult.FAILURE;
    }
}
