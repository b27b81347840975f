package app.restore3

import android.net.ConnectivityManager
import android.net.Network

/**
 * Keeps the no-network card of [monitor] in step with the default network.
 */
class NetworkCallbackHandler(private val monitor: RestoreStateMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.removeState(CallToActionType.NO_NETWORK)
    }

    override fun onLost(network: Network) {
        monitor.addState(CallToActionType.NO_NETWORK)
    }
}
