package fa

import a8.TransactionViewModel
import androidx.navigation.NavController
import app.core.AppNavigator
import app.ui.support.OwnerScopedLiveData
import com.welsarix.duomobile.R

/**
 * The Bluetooth permission step of a verified push: continue asks for the permissions (the
 * fragment launches the request on [requestBluetoothPermissions]), the privacy policy opens in the
 * browser, and "update later" goes to the screen that offers to try again.
 */
class PermissionsViewModel(private val appNavigator: AppNavigator) : TransactionViewModel() {
    @JvmField
    val requestBluetoothPermissions = OwnerScopedLiveData()

    fun continueButtonClicked() {
        requestBluetoothPermissions.setValue(Unit)
    }

    fun privacyPolicyButtonClicked() {
        appNavigator.openUrlResource(R.string.settings_privacy_link)
    }

    fun updateLaterButtonClicked() {
        postEvent { navController: NavController -> navController.navigate(R.id.bluetooth_update_later_destination) }
    }
}
