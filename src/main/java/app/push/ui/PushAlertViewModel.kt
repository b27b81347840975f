package app.push.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The push or security alert that the notification container is showing: the container's inactive
 * screen hands it the container graph's arguments when it is attached with one.
 */
class PushAlertViewModel : ViewModel() {
    /** The arguments of the flow being shown; null while the container is idle. */
    val containerArgs = MutableStateFlow<NotiContainerInactiveArgs?>(null)

    suspend fun applyContainerArgs(args: NotiContainerInactiveArgs) = containerArgs.emit(args)
}

/** A short id of the object for breadcrumbs: its identity hash in hex. */
fun instanceId(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
