package unnamed

import androidx.navigation.NavController
import app.ui.support.OwnerScopedLiveData
import com.welsarix.duomobile.ui.base.BaseViewModel

/**
 * The view model of the screen telling that a passwordless OS logon push can't be answered without
 * Bluetooth: its OK goes back up from that screen.
 */
class OsPwlBluetoothNotAvailableViewModel : BaseViewModel() {
    /** The screen's navigation events, which its fragment runs on its NavController. */
    @JvmField
    val navigationEvents: OwnerScopedLiveData = events

    fun onOkTapped() {
        navigationEvents.value = { navController: NavController -> navController.navigateUp() }
    }
}
