package app.nav.args

import app.analytics2.AnalyticsInputs
import app.analytics2.CollectStateJob
import com.welsarix.duomobile.DuoMobileApplication
import kotlinx.coroutines.Dispatchers

/**
 * Returns only when the collected flow completes or the coroutine is cancelled.
 */
suspend fun ApplicationInitCoroutine(application: DuoMobileApplication) {
    val accounts = application.appComponent.baseComponent.accountsRepository.stateFlow
    // Each accounts snapshot is counted by kind and logged as one AccountCountsEvent.
    accounts.collect { snapshot ->
        val component = application.appComponent
        CollectStateJob(AnalyticsInputs(snapshot.accounts, component.ioDispatcher, Dispatchers.Main, component.userPropertyLogger))()
    }
}
