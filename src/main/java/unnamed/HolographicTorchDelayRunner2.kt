/*
 * Waits on delay with the state's k value, then passes the state's government ID, ID config and
 * camera properties, along with the alert store, input and context, to a helper whose last
 * argument is false.
 */
package unnamed

import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import kotlinx.coroutines.delay

suspend fun HolographicTorchDelayRunner2(
    delayState: GovernmentIdState.HolographicTorchDelay,
    alertStore: SecurityAlertStore,
    input: GovernmentIdWorkflow.Input,
    context: WorkflowContext,
) {
    // delay is cancellable, so cancelling the caller during the wait means the helper below is
    // never called.
    delay(delayState.k)
    val governmentId: GovernmentId = delayState.i
    val idConfig: IdConfig = delayState.h
    val cameraProperties: CameraProperties = delayState.j
    com.jalrador.sdk2.inquiry.governmentid.x.i(
        delayState,
        alertStore,
        input,
        governmentId,
        idConfig,
        context,
        cameraProperties,
        false,
    )
}
