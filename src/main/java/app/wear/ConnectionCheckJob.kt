/*
 * Runs the wearable setup check as one suspend call, pushing a state into the view model before
 * each step. Any throw, including the two deliberate ones, is caught and ends the check in
 * TestFailed.
 */
package app.wear

import io.DebugLog

internal class ConnectionCheckJob(private val mgr: WearTesterViewModel) {
    suspend operator fun invoke() {
        try {
            val session = mgr.session
            mgr.updateState(Wear())
            mgr.updateState(Duo())
            val connectedNodes = session.countConnectedNodes()
            mgr.updateState(DuoWear(connectedNodes))
            // A count below one fails here; at least one connected node is needed.
            if (connectedNodes < 1) {
                throw Exception("Failed connected wearable check")
            }
            mgr.updateState(WearConnected())
            val hasDuoWear = session.hasWearAppCapability()
            mgr.updateState(DuoWearInstalled(hasDuoWear))
            // The device-info message, reply check and test notification run only when the wear
            // app capability is reported. They run in this order, and success is shown only after
            // all of them return.
            if (hasDuoWear) {
                mgr.sendDeviceInfoMessage()
                mgr.checkWearReply()
                mgr.sendTestNotification()
                mgr.showSetupSuccess()
            } else {
                throw Exception("Failed Duo Wear check")
            }
        } catch (error: Throwable) {
            DebugLog.failure()
            val state = mgr.state.value
            mgr.updateState(TestFailed())
        }
    }
}
