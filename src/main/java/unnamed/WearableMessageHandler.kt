package unnamed

import com.welsarix.duokit.util.WearableMessage
import com.welsarix.duokit.util.WearableMessageType
import com.welsarix.duokit.util.WearableResponse
import kotlinx.coroutines.launch

internal class WearableMessageHandler(
	private val host: WearableNotifier,
	private val message: WearableMessage,
) {
	/**
	 * Handles a single incoming [WearableMessage] and returns the response for the wearable.
	 */
	suspend fun handle(): WearableResponse {
		// Logged before dispatch, so every message is recorded, including types that end in the
		// else branch.
		host.logEvent("Received ${message.type} message")

		return when (message.type) {
			// Hand the payload over to the pending job.
			WearableMessageType.RESPONSE -> {
				host.pendingJob.deliver(message.payload)
				WearableResponse.OK
			}

			WearableMessageType.SYNC_ACCOUNTS -> {
				// Returns from handle directly with the sync result; this is the one branch whose
				// reply is not fixed here.
				return host.sendAccounts(message)
			}

			// Runs in the background; the wearable gets OK right away.
			WearableMessageType.FETCH -> {
				host.scope.launch(host.dispatcher) {
					host.fetchAccounts()
				}
				WearableResponse.OK
			}

			WearableMessageType.OTP -> {
				// The response comes from respondWhenUnlocked; the handler runs only inside its block.
				host.respondWhenUnlocked(message) {
					OtpMessageHandler(host, message).handle()
				}
			}

			WearableMessageType.ZP -> {
				host.respondWhenUnlocked(message) {
					ZpMessageHandler(host, message).handle()
				}
			}

			else -> {
				// Unknown types are still answered with OK, so the wearable never gets an error
				// for them.
				host.logError("Unhandled message type: ${message.type}")
				WearableResponse.OK
			}
		}
	}
}
