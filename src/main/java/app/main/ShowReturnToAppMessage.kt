package app.main

import androidx.navigation.NavController
import timber.log.Timber

/**
 * Main-host event after the push of an inline auth was answered: shows the instruction to return to
 * the app the user is logging into (NavActionLambda.RETURN_TO_APP).
 */
object ShowReturnToAppMessage : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        Timber.i(NavActionLambda.RETURN_TO_APP.invoke(navController) as String)
    }
}
