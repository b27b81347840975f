/*
 * Tracks attachment of a saved-state registry to its owner's lifecycle, plus restore flags and an
 * ordered map of providers. attach runs onReattach and registers a LifecycleCallback at most once.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * Attaches to the owner's lifecycle once, while the owner is still in its INITIALIZED state.
 */
public final class SavedStateRegistryAttacher {

  public final SessionProvider stateOwner;
  public final ClosureInvoker onReattach;
  public Bundle restoredState;
  public boolean attached;
  public boolean restored;
  public final ToggleEventMapper providerList;
  public boolean canRestore;
  public final LinkedHashMap providerMap;

  public SavedStateRegistryAttacher(
      SessionProvider stateOwner,
      ClosureInvoker onReattach) {
    this.stateOwner = stateOwner;
    this.onReattach = onReattach;
    providerList = new ToggleEventMapper(1);
    providerMap = new LinkedHashMap();
    // restored and attached start false, and restoredState starts null.
    canRestore = true;
  }

  public final void attach() {
    LifecycleHolder snapshotReattacher = stateOwner;
    // A lifecycle that is past INITIALIZED is reported through DebugLog.fail, and nothing is
    // attached.
    if (snapshotReattacher.getLifecycle().state != LifecycleState.INITIALIZED) {
      DebugLog.fail("Restarter must be created only during owner's initialization stage");
      return;
    }
    if (attached) {
      DebugLog.fail("SavedStateRegistry was already attached.");
    } else {
      // onReattach runs before the observer is added, and attached is set last.
      onReattach.invoke();
      snapshotReattacher.getLifecycle().addObserver(
          new LifecycleCallback(this, 2));
      attached = true;
    }
  }
}
