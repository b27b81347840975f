/*
 * One lifecycle observer reused for six reactions, chosen by kind. Each branch casts first and
 * second to its own types, acts on specific events and ignores the rest. The branches restore
 * pending state on create, complete navigation transitions on resume or destroy, and run a held
 * action on a chosen event. Others unregister a listener on destroy, remove an entry observer on
 * destroy, and run resume or pause callbacks.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order is (first, kind, second). Callers must put the objects in the slots the
     * chosen branch casts them from.
     */
    public LifecycleEventHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                PendingState pendingState = (PendingState) obj2;
                StateSource stateSource = (StateSource) obj;
                if (event == LifecycleEvent.ON_CREATE) {
                    // On ON_CREATE the pending state takes the list built from stateSource; d is
                    // then called with its own g field.
                    pendingState.e = ParcelableLists.a(stateSource);
                    pendingState.d(pendingState.g);
                    return;
                }
                return;
            case 1:
                Navigator2 navigator2 = (FragmentNavigator) obj2;
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                // Resume completes the transition only while the entry is still in the list read
                // from b().e.a. Destroy completes it with no such check, so an entry already
                // dropped from the list is still completed when its view goes away.
                if (event == LifecycleEvent.ON_RESUME && ((List) navigator2.b().e.a.getValue()).contains(backStackEntry)) {
                    // Verbose logging happens only when FragmentNavigator.n() returns true.
                    if (FragmentNavigator.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + backStackEntry + " due to fragment " + source + " view lifecycle reaching RESUMED");
                    }
                    navigator2.b().c(backStackEntry);
                }
                if (event == LifecycleEvent.ON_DESTROY) {
                    if (FragmentNavigator.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + backStackEntry + " due to fragment " + source + " view lifecycle reaching DESTROYED");
                    }
                    navigator2.b().c(backStackEntry);
                    return;
                }
                return;
            case 2:
                // The target event is the one stored in first. The action is read from the holder
                // when the event arrives, so whatever value it holds at that moment is the one
                // that runs.
                if (event == ((LifecycleEvent) obj2)) {
                    ValueHolder valueHolder = (MutableValueHolder) obj;
                    ((Action) valueHolder.getValue()).invoke();
                    return;
                }
                return;
            case 3:
                ListenerRegistry listenerRegistry = (ListenerRegistry) obj2;
                RegistryListener registryListener = (RegistryListener) obj;
                // getClass forces a NullPointerException here if the registry is null, before any
                // event check.
                listenerRegistry.getClass();
                if (event == LifecycleEvent.ON_DESTROY) {
                    listenerRegistry.A(registryListener);
                    return;
                }
                return;
            case 4:
                BackStackEntry backStackEntry2 = (BackStackEntry) obj2;
                EntryObserver entryObserver = (EntryObserver) obj;
                if (event == LifecycleEvent.ON_DESTROY) {
                    ((LifecycleRegistry) backStackEntry2.h.k).f(entryObserver);
                    return;
                }
                return;
            default:
                Action action = (Action) obj2;
                Action action2 = (Action) obj;
                // first runs on resume and second on pause. Either may be null and is then
                // skipped; all other events do nothing.
                switch (event) {
                    case ON_RESUME:
                        Action action3 = action;
                        if (action3 != null) {
                            action3.invoke();
                            return;
                        }
                        return;
                    case ON_PAUSE:
                        Action action4 = action2;
                        if (action4 != null) {
                            action4.invoke();
                            return;
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
