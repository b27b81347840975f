package app.main

import android.widget.Toast
import androidx.navigation.NavController
import com.welsarix.duomobile.R

/**
 * Main-host event after the push of an inline auth was answered: tells the user to return to the app
 * they are logging into.
 */
object ShowReturnToAppMessage : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        Toast.makeText(navController.context, R.string.inline_auth_return_to_app_description, Toast.LENGTH_LONG).show()
    }
}
