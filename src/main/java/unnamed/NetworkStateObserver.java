/*
 * A view model that tracks network state. The constructor seeds `pendingStates` with the settings'
 * current state and registers a default-network listener; both of that listener's callbacks call
 * `updateState`. `onCleared` unregisters that same listener, so each instance keeps receiving
 * connectivity callbacks until it is cleared. Logging calls are forwarded to an EventChannel2,
 * with the supplied map always replaced by an empty selection.
 */
package unnamed;

import android.net.ConnectivityManager;

import java.util.Map;

public final class NetworkStateObserver extends BaseViewModel2 implements EventSink3 {
    public final NetworkSettings settings;
    public final boolean restricted;
    public final MutableSelection pendingStates;
    public final AccountSource preferences;
    public final ConnectivityChecker dispatcher;
    public final AutoRestorePolicy policy;
    public final EventChannel2 listenerSet = new EventChannel2();
    public final DefaultNetworkListener networkListener;

    public NetworkStateObserver(NetworkSettings networkSettings, AccountSource accountSource, ConnectivityChecker connectivityChecker, AutoRestorePolicy autoRestorePolicy) {
        // The null checks run first, so a missing dependency fails before any network callback is
        // registered.
        networkSettings.getClass();
        accountSource.getClass();
        connectivityChecker.getClass();
        autoRestorePolicy.getClass();
        this.settings = networkSettings;
        this.preferences = accountSource;
        this.dispatcher = connectivityChecker;
        this.policy = autoRestorePolicy;
        // True only when the account source has linked accounts but no accounts, for example when
        // linked accounts exist and the account list is empty.
        this.restricted = ((AccountRepository2) accountSource).hasLinkedAccounts() && !((AccountRepository2) accountSource).hasAccounts();
        this.pendingStates = new MutableSelection();
        this.pendingStates.setValue(networkSettings.getState());
        // One reference to `updateState` is shared by both callbacks, so either network event
        // refreshes the state through the same method.
        BoundMethodRef updateState = new BoundMethodRef(0, this, NetworkStateObserver.class, "updateState", "updateState()V", 0, 2);
        ServiceHolder connectivity = networkSettings.connectivity;
        NetworkStateCallback primaryCallback = new NetworkStateCallback(networkSettings, updateState, 0);
        NetworkStateCallback secondaryCallback = new NetworkStateCallback(networkSettings, updateState, 1);
        // The listener is kept in a field because `onCleared` must unregister this exact instance.
        this.networkListener = new DefaultNetworkListener(primaryCallback, secondaryCallback);
        ((ConnectivityManager) connectivity.service).registerDefaultNetworkCallback(this.networkListener);
    }

    @Override
    public final void onCleared() {
        ((ConnectivityManager) this.settings.connectivity.service).unregisterNetworkCallback(this.networkListener);
    }

    @Override
    public final void flush() {
        this.listenerSet.flush();
    }

    @Override
    public final void log(EventData eventData, String str, Map map) {
        eventData.getClass();
        str.getClass();
        // The caller's map is dropped; only the event and the string reach the channel.
        this.listenerSet.log(eventData, str, Selection.EMPTY);
    }

    @Override
    public final void logAction(ActionData actionData, Map map) {
        actionData.getClass();
        this.listenerSet.logAction(actionData, Selection.EMPTY);
    }
}
