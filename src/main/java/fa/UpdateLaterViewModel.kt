package fa

import a8.TransactionViewModel
import androidx.navigation.NavController
import com.welsarix.duomobile.R

/**
 * "Update later" of the Bluetooth permission step: try again goes back to the permission screen,
 * cancel leaves the push flow for the container's resting screen.
 */
class UpdateLaterViewModel : TransactionViewModel() {
    fun tryAgainButtonClicked() {
        goBackEvent.setValue(Unit)
    }

    fun cancelButtonClicked() {
        postEvent { navController: NavController -> navController.popBackStack(R.id.noti_container_inactive_destination, false) }
    }
}
