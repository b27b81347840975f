/*
 * Keeps a FragmentDelegate started or stopped in step with a LifecycleHolder's lifecycle, with a
 * manual pause/resume switch on top. The constructor syncs the delegate to the owner's current
 * state before registering as an observer. After that, ON_START and ON_STOP drive start and stop
 * unless paused, and ON_PAUSE and ON_RESUME toggle the delegate's controller. One lock guards the
 * stopped flag and item access.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LifecycleAwareController implements LifecycleAware, ControllerContract {

    public final LifecycleHolder    owner;
    public final FragmentDelegate   delegate;

    public final Object             lock            = new Object();
    /**
     * True after pause(); while set, lifecycle start and stop events do nothing.
     */
    public boolean                  stopped         = false;

    public LifecycleAwareController(LifecycleHolder owner, FragmentDelegate delegate) {
        this.owner = owner;
        this.delegate = delegate;

        LifecycleRegistry registry = owner.lifecycle;
        /* The owner may already be started - update state to match */
        if (registry.state.compareTo(LifecycleState.STARTED) >= 0) {
            delegate.start();
        } else {
            delegate.stop();
        }

        /* Begin listening for lifecycle events */
        registry.addObserver(this);
    }

    @Override
    public final LifecycleScope getScope() {
        return delegate.state;
    }

    public final List snapshot() {
        synchronized (lock) {
            return Collections.unmodifiableList(delegate.getItems());
        }
    }

    public final void pause() {
        synchronized (lock) {
            if (stopped)
                return;

            // onStop runs before stopped is set because onStop returns early once stopped is true;
            // swapping the two lines would skip delegate.stop(). The nested lock is reentrant.
            onStop(owner);
            stopped = true;
        }
    }

    /**
     * Clears stopped before calling onStart so its guard passes; if the owner is below STARTED,
     * the delegate stays stopped until the next ON_START.
     */
    public final void resume() {
        synchronized (lock) {
            if (!stopped)
                return;

            /* Update state */
            stopped = false;
            /* Only start automatically if the owner is started */
            if (owner.lifecycle.state
                    .compareTo(LifecycleState.STARTED) >= 0) {
                onStart(owner);
            }
        }
    }

    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        synchronized (lock) {
            FragmentDelegate delegate = this.delegate;
            delegate.setItems((ArrayList) delegate.getItems());
        }
    }

    /**
     * Controller activity is toggled without the lock and regardless of stopped.
     */
    @OnLifecycleEvent(LifecycleEvent.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        delegate.controller.setActive(false);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        delegate.controller.setActive(true);
    }


    @OnLifecycleEvent(LifecycleEvent.ON_START)
    public void onStart(LifecycleOwner owner) {
        synchronized (lock) {
            if (stopped)
                return;

            delegate.start();
        }
    }

    @OnLifecycleEvent(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        synchronized (lock) {
            if (stopped)
                return;

            delegate.stop();
        }
    }
}
