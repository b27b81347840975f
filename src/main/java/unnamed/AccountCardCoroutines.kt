/*
 * Three suspend extensions on AccountCardViewModel pick a screen and post it to the view model's
 * navigation. loadThirdPartyAccounts shows a loading dialog, fetches from pageRepository, clears
 * the dialog on both outcomes, stores a successful result in BackupConfigHolder and then routes.
 * refreshAfterDelay resets the copied label after two seconds and starts a card refresh.
 * reconnectAccount sends an analytics event, then routes by account type, and hands online
 * third-party accounts to loadThirdPartyAccounts.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.welsarix.duomobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun AccountCardViewModel.loadThirdPartyAccounts() {
        val loadingDialogArgs = LoadingDialogArgs(R.string.loading_third_party_backup_message)
        // The dialog is posted before the network call so it stays up while the fetch suspends,
        // and each result branch posts ClearLoading before it navigates.
        navigation.post(NavigateWithBundle(R.id.nav_main_networking_loading_dialog, loadingDialogArgs.toBundle()))
        when (val fetchResult = pageRepository.fetchFromNetwork()) {
            is PageResultSuccess -> {
                navigation.post(ClearLoading())
                // The assignment holds the class object's lock, so code that locks on the same
                // object never sees it halfway through.
                synchronized(BackupConfigHolder::class.java) {
                    BackupConfigHolder.current = fetchResult.value
                }
                // All three checks must pass to reach the restore screen. A result that is
                // available and supported but has null restoreData takes the same pkey route as a
                // failure.
                if (fetchResult.value.isAvailable() &&
                        fetchResult.value.isSupported() &&
                        fetchResult.value.restoreData != null) {
                    val destination = NavActionDirections(R.id.action_accounts_to_3pr)
                    navigation.post(NavigateAction(destination))
                } else {
                    val accountId = getAccountKey()
                    val destination = ActionAccountsToPkey(accountId)
                    navigation.post(NavigateAction(destination))
                }
            }
            is Failure -> {
                navigation.post(ClearLoading())
                // On failure the dialog is cleared and stop is called, then the user lands on the
                // same pkey screen as the non-restorable success case.
                CiStaticFacade.stop()
                val accountId = getAccountKey()
                val destination = ActionAccountsToPkey(accountId)
                navigation.post(NavigateAction(destination))
            }
        }
}

suspend fun AccountCardViewModel.refreshAfterDelay() {
    delay(2000L)
    // The label is reset only when copyState's value equals copiedLabelId, and any other value,
    // null included, leaves it unchanged.
    copyState.d()?.takeIf{ it == AccountCardViewModel.copiedLabelId }?.apply {
        copiedLabel.m(AccountCardViewModel.notTappedLabelId)
    }
    // The refresh runs in a new scope built from scope, so this function returns without waiting
    // for refreshAccountCard.
    CoroutineScope(scope).launch {
        refreshAccountCard()
    }
}

suspend fun AccountCardViewModel.reconnectAccount() {
        val network = connectivityChecker
        val manager = accountReconnectManager

        val acct = this.account
        val currentNavigation = navigation

        // Only non-admin DuoAccounts get the is_irable property ("yes" when instantRestoreData is
        // non-null), and every other account sends an empty map.
        val properties = if (acct is DuoAccount && !acct.isAdmin) {
                mapOf("is_irable" to if (acct.instantRestoreData != null) "yes" else "no")
            } else emptyMap()
        trackEvent("reconnect_account", properties)

        // For a DuoAccount an available reconnect manager wins, so the branches below run only
        // when it is unavailable or the account is another type.
        if (acct is DuoAccount && manager.isAvailable()) {
            manager.startReconnect()
        } else {
            when (acct) {
                is DuoAccount -> {
                    val isActionable = acct.isReconnectable()
                    val hasAdminApi = acct.isAdmin
                    // The order decides the screen: a reconnectable account with network gets the
                    // prompt, otherwise an admin gets the admin screen with a "pkey" bundle, and
                    // everyone else gets the simple prompt. For example, a reconnectable admin
                    // that is offline lands on the admin screen.
                    if (isActionable && network.isConnected()) {
                        val deactivatedTime = acct.identifier
                        val reconnectFragment = ReconnectPrompt(false, true, deactivatedTime, hasAdminApi, false, false)
                        currentNavigation.post(NavigateAction(reconnectFragment))
                    } else if (hasAdminApi) {
                        val str = getAccountKey()
                        val bundle = Bundle().apply { putString("pkey", str) }
                        currentNavigation.post(NavigateWithBundle(R.id.reconnect_admin_account_destination, bundle))
                    } else {
                        val str = getAccountKey()
                        val reconnectPrompt = ReconnectPromptSimple(str)
                        currentNavigation.post(NavigateAction(reconnectPrompt))
                    }
                }
                is ThirdPartyAccount -> {
                    val hasNet = network.isConnected()
                    if (hasNet) {
                        // The load is launched separately on viewModelScope, so reconnectAccount
                        // does not wait for the fetch or its navigation.
                        viewModelScope.launch {
                            loadThirdPartyAccounts()
                        }
                    } else {
                        // Without network the fetch and loading dialog are skipped and the user
                        // goes straight to the pkey screen.
                        val str = this.getAccountKey()
                        val navAcct = ActionAccountsToPkey(str)
                        currentNavigation.post(NavigateAction(navAcct))
                    }
                }
                is OfflineAccount -> {
                    // Offline accounts always go to the offline screen whatever the connectivity.
                    val str = this.getAccountKey()
                    val navAcct = ActionAccountsToOffline(str)
                    currentNavigation.post(NavigateAction(navAcct))
                }
            }
        }
}
