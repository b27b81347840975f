package unnamed

import app.ui.support.OwnerScopedLiveData
import com.welsarix.duomobile.ui.base.BaseViewModel

/**
 * The view model of the screen telling that a passwordless OS logon push can't be answered without
 * Bluetooth: its OK posts the event on which the screen ends the push flow.
 */
class OsPwlBluetoothNotAvailableViewModel : BaseViewModel() {
    @JvmField
    val navigationEvents: OwnerScopedLiveData = OwnerScopedLiveData()

    fun onOkTapped() {
        navigationEvents.value = null
    }
}
