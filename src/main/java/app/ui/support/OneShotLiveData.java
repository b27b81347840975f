/*
 * Delivers each value set through setValue to at most one of its observers, once. setValue raises
 * the pending flag, every observer is wrapped in a ConditionalObserver whose predicate atomically
 * reads and clears that flag, and the registry maps raw observers to wrappers so removal works
 * with either.
 */
package app.ui.support;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import io.Analytics;
import kotlin.jvm.internal.Intrinsics;

/** LiveData whose observers are wrapped so they are notified only when a new value was set. */
public final class OneShotLiveData extends MutableLiveData {
    public final AtomicBoolean pending;
    public final ObserverRegistry registry;

    public OneShotLiveData() {
        AtomicBoolean pendingInit = new AtomicBoolean(false);
        this.pending = pendingInit;
        this.registry = new ObserverRegistry(new FlagConsumer(pendingInit, 0));
    }

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Attaching while an active observer already exists is only logged; the new observer is
        // still registered.
        if (hasActiveObservers()) {
            Analytics.logError();
        }
        ObserverRegistry registry = this.registry;
        registry.getClass();
        ConditionalObserver guarded = new ConditionalObserver(observer, owner, registry.shouldChange);
        // Keyed by the raw observer so removeObserver can find the wrapper the superclass actually
        // holds.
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
        // Accepts either the raw observer or its wrapper; an observer never registered here gets
        // no removal, only a logged error.
        Observer actual = observer instanceof ConditionalObserver ? (Observer)registry.observers.remove(((ConditionalObserver)observer).observer) : (Observer)registry.observers.remove(observer);
        if (actual != null) {
            super.removeObserver(actual);
        } else {
            observer.toString();
            Analytics.logError();
        }
    }

    // Removing observers by owner is not supported.
    @Override
    public final void removeObservers(LifecycleOwner owner) {
        throw null;
    }

    @Override
    public final void setValue(Object value) {
        // The flag must be raised before super.setValue, which dispatches to active observers
        // right away; a value replayed later, for example when an owner restarts, meets a cleared
        // flag and is dropped.
        this.pending.set(true);
        super.setValue(value);
    }
}
