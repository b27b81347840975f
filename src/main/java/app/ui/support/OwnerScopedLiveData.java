/*
 * Delivers each value to only one wrapped observer: setValue raises a pending flag that the shared
 * predicate clears on the first forwarded emission. Unlike removal of a single observer,
 * removeObservers drains the owner's wrappers from the registry and detaches each from the
 * superclass.
 */
package app.ui.support;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.welsarix.duomobile.ui.base.ViewLifecycleOwner;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import io.Analytics;
import kotlin.jvm.internal.Intrinsics;

/** LiveData notifying its wrapped observers only when a new value was set; removing observers by owner drops the wrappers bound to that owner or to none. */
public final class OwnerScopedLiveData extends MutableLiveData {
    public final AtomicBoolean pending;
    public final ObserverRegistry registry;

    public OwnerScopedLiveData() {
        AtomicBoolean pendingInit = new AtomicBoolean(false);
        this.pending = pendingInit;
        // Kind 1 takes the same compare-and-set path in FlagConsumer as kind 0.
        this.registry = new ObserverRegistry(new FlagConsumer(pendingInit, 1));
    }

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (hasActiveObservers()) {
            Analytics.logError();
        }
        ObserverRegistry registry = this.registry;
        registry.getClass();
        ConditionalObserver guarded = new ConditionalObserver(observer, owner, registry.shouldChange);
        // Keyed by the raw observer; registering the same observer again replaces its entry in the
        // map.
        registry.observers.put(observer, guarded);
        super.observe(owner, guarded);
    }

    @Override
    public final void observeForever(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (hasActiveObservers()) {
            Analytics.logError();
        }
        ObserverRegistry registry = this.registry;
        registry.getClass();
        ConditionalObserver guarded = new ConditionalObserver(observer, null, registry.shouldChange);
        registry.observers.put(observer, guarded);
        super.observeForever(guarded);
    }

    @Override
    public final void removeObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        ObserverRegistry registry = this.registry;
        registry.getClass();
        // Either the raw observer or its wrapper is accepted; unknown observers only log an error.
        Observer actual = observer instanceof ConditionalObserver ? (Observer)registry.observers.remove(((ConditionalObserver)observer).observer) : (Observer)registry.observers.remove(observer);
        if (actual != null) {
            super.removeObserver(actual);
        } else {
            observer.toString();
            Analytics.logError();
        }
    }

    @Override
    public final void removeObservers(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The owner must be a ViewLifecycleOwner or the cast throws ClassCastException. Wrappers
        // added through observeForever have no owner, so they are drained and removed here too.
        Iterator iterator = this.registry.drainObserversFor((ViewLifecycleOwner)owner).iterator();

        while(iterator.hasNext()) {
            ConditionalObserver observer = (ConditionalObserver)iterator.next();
            // Wrappers are removed from the superclass, which only ever received wrappers; they
            // are already gone from the registry map.
            super.removeObserver(observer);
        }

    }

    @Override
    public final void setValue(Object value) {
        // Raising the flag first lets the synchronous dispatch inside super.setValue pass the
        // predicate once.
        this.pending.set(true);
        super.setValue(value);
    }
}
