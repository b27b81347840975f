package app.main

import androidx.navigation.NavController
import com.welsarix.duomobile.R

/** Main-host event after an inline auth was answered: tells the user to return to the app they log into. */
object ShowReturnToAppMessage : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigate(R.id.inline_auth_success_or_bypass_destination)
    }
}
