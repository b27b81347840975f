/*
 * Runs an inline trust check for a URI. The URI is parsed once at construction to start a launch
 * task. verifyInline parses it again, matches its account keys to stored accounts and asks the
 * push repository for trust. buildResult turns the repository's answer into one verification
 * outcome. handleError maps thrown trust errors, using the accountId that verifyInline stored.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope

import com.welsarix.duokit.model.OriginCheckFailureReason
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.model.ReplyTrustedEndpoint
import com.welsarix.duomobile.ui.inline_auth.TrustedEndpointsVerifyMessagingEvent
import com.welsarix.duomobile.ui.inline_auth.ping_listener.GardeLiaPingListener

import kotlinx.coroutines.launch

class GardeLiaViewModel(
    val gardeLiaUri: Uri,
    val accountsListUpdater: AccountsListUpdater,
    val rootedDeviceDetector: RootedDeviceDetector,
    val accountStore: AccountStore,
    val pushRepository: PushRepository,
    val requireSecureTrustChecksEnabled: Boolean,
    val networkCallErrorPassthrough: NetworkCallErrorPassthrough,
    val userActionListener: GardeLiaPingListener,
    val resourceProvider: ResourceProvider,
) : BaseViewModel2() {
    /**
     * Set to the first matched account's id before the trust request, so handleError can tell a
     * known account from none.
     */
    var accountId: String? = null

    var text: String? = null

    var flag: Boolean = false

    val _state = EventEmitter()

    val state: EventEmitter = _state

    val _events = EventEmitter()

    val events: EventEmitter = _events

    init {
        // A URI that cannot be parsed leaves the request null.
        val request = runCatching { GardeLiaRequest.parse(gardeLiaUri, null) }.getOrNull()
        // Launched in viewModelScope, so the task is cancelled when the view model is cleared; it
        // gets the request even when parsing failed.
        viewModelScope.launch(block = LaunchTask(this, request, 26))
    }

    companion object {
        val DEFAULT_HANDLER = SimpleHandler(22)
        val gardeLiaReqLock = RequestLock()
    }

    suspend fun verifyInline(trustRun: TrustRunState): VerifyResult {
        try {
            val response = GardeLiaRequest.parse(this.gardeLiaUri, null)
            // Keys that match no stored account are dropped, so a request with three keys and one
            // known account gives a one-item list.
            val accountList = response.accountKeys.mapNotNull {
                (accountStore as DefaultAccountStore).repository.findAccount(it)
            }
            if (accountList.isEmpty()) {
                LogTrace.info()
                return TrustedEndpointsVerifyMessagingEvent.ACCOUNT_NOT_ACTIVATED
            }
            this.accountId = accountList.first().accountId
            LogTrace.info()
            try {
                val trustedTransactionResult = this.pushRepository.requestTrust(
                    accountList,
                    response.transactionData,
                    trustRun,
                    this.requireSecureTrustChecksEnabled,
                )
                return this.buildResult(trustedTransactionResult.first, trustedTransactionResult.second)
            } catch (error: Throwable) {
                // Catches any throwable from requestTrust or buildResult; handleError rethrows
                // every one that is not a TrustRequestException.
                return this.handleError(error)
            }
        } catch (error: GardeLiaParseException) {
            LogTrace.error()
            return TrustedEndpointsVerifyMessagingEvent.UNKNOWN_ERROR
        }
    }

    /**
     * A network error wins. Otherwise a non-empty accountId from verifyInline gives
     * ACCOUNT_REACTIVATION, and a null or empty one gives ACCOUNT_NOT_ACTIVATED.
     */
    private fun handleError(error: Throwable): VerifyResult {
        if (error !is TrustRequestException) {
            LogTrace.error()
            throw error
        }
        if (error.isNetworkError) {
            LogTrace.info()
            return TrustedEndpointsVerifyMessagingEvent.NETWORK_ERROR
        }
        if ((this.accountId?.length ?: 0) > 0) {
            LogTrace.info()
            return TrustedEndpointsVerifyMessagingEvent.ACCOUNT_REACTIVATION
        }
        return TrustedEndpointsVerifyMessagingEvent.ACCOUNT_NOT_ACTIVATED
    }

    /**
     * Checks run in a fixed order: blank account path, transaction, bypass_auth, incorrect origin,
     * trusted_endpoint, with UNTRUSTED_DEVICE last. A null response skips every field check and
     * reaches that fallback.
     */
    fun buildResult(
        account: AccountRecord,
        response: ReplyTrustedEndpoint.Response?,
    ): VerifyResult {
        val accountId = account.accountPath
        if (accountId.isBlank()) {
            LogTrace.info()
            return TrustedEndpointsVerifyMessagingEvent.TRUST_CHECK_ERROR
        }
        val trans = response?.transaction
        val currentTime = response?.current_time
        val bypassResult = response?.let { it.trusted_endpoint }
        val policyCheckBypassed = response?.let { it.bypass_auth } ?: null as Boolean?
        val failureReason = response?.getOriginCheckFailureReason()
        // A transaction with a current time of exactly 0 is an error, but a null time passes here
        // and becomes 0 in the PushTransaction.
        if (trans != null && currentTime == 0) {
            LogTrace.info()
            return TrustedEndpointsVerifyMessagingEvent.TRUST_CHECK_ERROR
        }
        if (trans != null) {
            return PushTransactionResult(
                PushTransaction(
                    accountId,
                    (currentTime ?: 0).toLong(),
                    trans,
                    this.resourceProvider,
                    PushTransaction.FetchMethodUsed.INLINE_AUTH,
                )
            )
        }
        // Only an explicit true counts; the returned allowance then follows the secure-checks
        // flag.
        if (policyCheckBypassed == true) {
            LogTrace.info()
            return if (this.requireSecureTrustChecksEnabled) TrustCheckAllowed.SECURE else TrustCheckAllowed.DEFAULT
        }
        if (failureReason == OriginCheckFailureReason.INCORRECT_ORIGIN) {
            LogTrace.info()
            return TrustedEndpointsVerifyMessagingEvent.PHISHING_WARNING
        }
        if (bypassResult == true) {
            LogTrace.info()
            return TrustedEndpointsVerifyMessagingEvent.POLICY_ERROR
        }
        LogTrace.info()
        return TrustedEndpointsVerifyMessagingEvent.UNTRUSTED_DEVICE
    }
}
