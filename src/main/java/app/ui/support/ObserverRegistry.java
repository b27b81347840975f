/*
 * Keeps, in insertion order, each raw Observer mapped to the ConditionalObserver wrapper created
 * for it, and hands one shared predicate to every wrapper. The LiveData subclasses in this package
 * add entries when observing, look wrappers up by raw observer when removing, and call
 * drainObserversFor to detach everything tied to one owner.
 */
package app.ui.support;

import androidx.lifecycle.LifecycleOwner;

import com.welsarix.duomobile.ui.base.ViewLifecycleOwner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Registry tracking registered Observer/ConditionalObserver pairs so a ConditionalObserver can be gated by a shouldChange predicate before its Observer fires. */
public final class ObserverRegistry {
    /**
     * A single predicate object reused by every wrapper, so its state, such as a consumed flag, is
     * common to all of them.
     */
    public final Function0 shouldChange;
    public final LinkedHashMap observers;

    public ObserverRegistry(FlagConsumer shouldChange) {
        this.shouldChange = shouldChange;
        this.observers = new LinkedHashMap();
    }

    /** Removes and returns the wrapped observers bound to the given owner or to no owner. */
    public final ArrayList drainObserversFor(ViewLifecycleOwner fragmentLifecycleOwner) {
        Intrinsics.checkNotNullParameter(fragmentLifecycleOwner, "owner");
        Map observersWithLivecycle = this.observers;
        LinkedHashMap matched = new LinkedHashMap();
        Iterator destination = observersWithLivecycle.entrySet().iterator();
        while (destination.hasNext()) {
            Map.Entry entry = (Map.Entry) destination.next();
            ConditionalObserver conditionalObserver = (ConditionalObserver) entry.getValue();
            boolean matchedOwner;
            if (conditionalObserver == null) {
                throw null;
            } else {
                LifecycleOwner ownerToCompare = conditionalObserver.owner;
                // A null owner marks a wrapper registered through observeForever, so those are
                // drained together with the given owner's wrappers, while wrappers of other owners
                // stay.
                if (ownerToCompare == null || Intrinsics.areEqual(ownerToCompare, fragmentLifecycleOwner)) {
                    matchedOwner = true;
                } else {
                    matchedOwner = false;
                }
                if (matchedOwner == true) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    matched.put(key, value);
                }
            }
        }

        // Removal happens in a second loop over the copy, since removing from observers while
        // iterating its entry set would break that iteration.
        Iterator observersIterator = matched.entrySet().iterator();
        while (observersIterator.hasNext()) {
            Map.Entry nextObserver = (Map.Entry) observersIterator.next();
            observersWithLivecycle.remove(nextObserver.getKey());
        }
        // The result keeps the registry's insertion order; an owner with no matching wrappers
        // yields an empty list.
        Collection result = new ArrayList(matched.size());
        Iterator observerConsumerIterator = matched.entrySet().iterator();
        while (observerConsumerIterator.hasNext()) {
            Map.Entry entrySet = (Map.Entry) observerConsumerIterator.next();
            ConditionalObserver conditionalObserver = (ConditionalObserver) entrySet.getValue();
            result.add(conditionalObserver);
        }
        return (ArrayList) result;
    }
}
