/*
 * Chooses how a password retry proceeds from recoveryPasswordClient.getKeyVersion().
 */
package app.restore.thirdparty

import androidx.navigation.NavController
import com.welsarix.duomobile.R

internal suspend fun ThirdPartyRestoreViewModel.retryPassword(password: String) {
    val attemptsLeft = this.recoveryPasswordClient.getKeyVersion()
    // 2 to 6 checks at once; 1 first asks to confirm the last attempt; any other value throws.
    if (attemptsLeft in 2..6) {
        checkPassword(password)
    } else {
        if (attemptsLeft != 1) {
            throw IllegalStateException()
        }
        this.eventChannel.setValue(NavigationAction.confirmLastPasswordAttempt)
    }
}
