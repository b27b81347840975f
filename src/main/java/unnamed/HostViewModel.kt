package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The arguments of the identity verification screen: the verification the alert asks for. */
class HostViewModel(handle: SavedStateHandle) : ViewModel() {
    val identityVerificationId: String = checkNotNull(handle["idv_request_id"]) { "no idv_request_id" }
}
