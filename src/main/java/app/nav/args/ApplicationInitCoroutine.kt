package app.nav.args

import androidx.compose.ui.platform.a3_2
import com.welsarix.duomobile.DuoMobileApplication

/**
 * Returns only when the collected flow completes or the coroutine is cancelled.
 */
suspend fun ApplicationInitCoroutine(application: DuoMobileApplication) {
    val accounts = application.appComponent.baseComponent.clientCache.stateFlow
    accounts.collect(a3_2(1, application))
}
