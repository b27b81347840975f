/*
 * Wraps an Observer so each emission is forwarded only when a supplied predicate returns true at
 * that moment, and remembers the owner it was registered with.
 */
package app.ui.support;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Observer wrapper that only forwards incoming emissions to the delegate when a shouldChange predicate is true. */
public final class ConditionalObserver implements Observer {
    public final Observer observer;
    public final LifecycleOwner owner;
    /**
     * Invoked once per emission, before forwarding; when it consumes state, such as a flag shared
     * by several wrappers, only the first wrapper to get a true result forwards the value.
     */
    public final Function0 shouldChange;

    public ConditionalObserver(Observer observer, LifecycleOwner owner, Function0 shouldChange) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Intrinsics.checkNotNullParameter(shouldChange, "shouldChange");
        this.observer = observer;
        this.owner = owner;
        this.shouldChange = shouldChange;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        if (((Boolean) this.shouldChange.invoke()).booleanValue()) {
            this.observer.onChanged(value);
            return;
        }
    }
}
