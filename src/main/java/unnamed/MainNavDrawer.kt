package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.main.FeatureMenuTapListener
import kotlin.jvm.internal.Ref

import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.main.V4MainActivity

/**
 * The main activity's drawer content: the main menu, with the entry of the current destination of
 * the main host highlighted. The help entry never navigates; it is logged and opens the help guide.
 * Every other entry navigates the main host. The drawer closes on both paths.
 */
@Composable
fun MainNavDrawer(navController: NavController, activity: V4MainActivity) {
    // With no current back stack entry, 0 is the starting value for the observed destination id.
    val selectedId by produceState(navController.currentBackStackEntry?.destination?.id ?: 0, navController) {
        navController.currentBackStackEntryFlow.collect { value = it.destination.id }
    }
    val onSelect: (Int) -> Unit = remember(activity, navController) {
        { dest ->
            if (dest == R.id.nav_help) {
                val mainViewModel = activity.viewModel()
                mainViewModel.logMenuItemSelected("help")
                mainViewModel.externalActivityLauncher.openUrl("https://guide.app.example/android")
            } else {
                navController.navigate(dest, null, null)
            }
            activity.binding.drawerLayout.close()
        }
    }
    val menuState = activity.appComponent().menuState.value as MainMenuViewModel
    // Kept with the activity, so the version's tap count carries from one tap to the next.
    val versionTaps = remember(activity) { FeatureMenuTapListener(Ref.LongRef(), Ref.IntRef(), activity) }
    FooterSection(selectedId, onSelect, menuState) { versionTaps.onClick(activity.navView) }
}
