/*
 * A single lifecycle observer type whose three behaviours are chosen by the constructor through
 * `kind`. Kind 0 maps each event to the matching callbacks method, then forwards the event to an
 * optional second observer. Kind 1 waits for ON_START, removes itself from the registry and
 * resumes the continuation owner. Kind 2 looks up handlers for the observer's class in a shared
 * cache, then runs the handlers registered for the event followed by those registered for ON_ANY.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverWrapper implements LifecycleEventObserver {
    public final Object helper;
    public final Object target;
    public final int kind;

    public LifecycleObserverWrapper(LifecycleCallbacks callbacks, LifecycleEventObserver observer) {
        this.kind = 0;
        callbacks.getClass();
        this.target = callbacks;
        this.helper = observer;
    }

    public LifecycleObserverWrapper(LifecycleRegistry lifecycleRegistry, ContinuationOwner continuationOwner) {
        this.kind = 1;
        this.target = lifecycleRegistry;
        this.helper = continuationOwner;
    }

    public LifecycleObserverWrapper(ObserverTarget observerTarget) {
        this.kind = 2;
        this.target = observerTarget;
        CallbackInfoCache cache = CallbackInfoCache.INSTANCE;
        Class<?> cls = observerTarget.getClass();
        EventCallbacks eventCallbacks = (EventCallbacks) cache.callbacksByClass.get(cls);
        // Handlers are looked up by the target's runtime class; on a miss, `createCallbacks`
        // builds them for that class.
        this.helper = eventCallbacks == null ? cache.createCallbacks(cls, null) : eventCallbacks;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        switch (this.kind) {
            case 0:
                LifecycleCallbacks callbacks = (LifecycleCallbacks) this.target;
                switch (lifecycleEvent) {
                    case ON_CREATE:
                        // ON_CREATE calls no callbacks method but still reaches the forwarding
                        // below.
                        callbacks.getClass();
                        break;
                    case ON_START:
                        callbacks.onStart(lifecycleOwner);
                        break;
                    case ON_RESUME:
                        callbacks.onResume(lifecycleOwner);
                        break;
                    case ON_PAUSE:
                        callbacks.onPause(lifecycleOwner);
                        break;
                    case ON_STOP:
                        callbacks.onStop(lifecycleOwner);
                        break;
                    case ON_DESTROY:
                        callbacks.onDestroy(lifecycleOwner);
                        break;
                    case ON_ANY:
                        // Receiving ON_ANY raises an error, and nothing is forwarded to the second
                        // observer.
                        ExceptionThrowers2.throwIllegalArgumentMessage("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Assertions.unreachable();
                        return;
                }
                // Runs after the callbacks method, so the wrapped observer sees each event second;
                // a null observer is allowed and skipped.
                LifecycleEventObserver lifecycleEventObserver = (LifecycleEventObserver) this.helper;
                if (lifecycleEventObserver != null) {
                    lifecycleEventObserver.onStateChanged(lifecycleOwner, lifecycleEvent);
                    return;
                }
                return;
            case 1:
                // The observer removes itself on the first ON_START, so the continuation is
                // resumed at most once per registration; all other events are ignored.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    ((LifecycleRegistry) this.target).removeObserver(this);
                    ((ContinuationOwner) this.helper).resume();
                    return;
                }
                return;
            default:
                EventCallbacks eventCallbacks = (EventCallbacks) this.helper;
                HashMap hashMap = eventCallbacks.handlersByEvent;
                // Event-specific handlers run before the ON_ANY handlers; an event with no entry
                // gives `invoke` a null list from the map.
                EventCallbacks.invoke((List) hashMap.get(lifecycleEvent), lifecycleOwner, lifecycleEvent, this.target);
                EventCallbacks.invoke((List) hashMap.get(LifecycleEvent.ON_ANY), lifecycleOwner, lifecycleEvent, this.target);
                return;
        }
    }
}
