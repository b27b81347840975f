/*
 * Runs an inline-auth trusted-endpoint check from a request URI and turns the server's answer into
 * UI events. On creation it parses the URI once. When the feature is enabled and the request asks
 * for a listener, it waits up to ten seconds for a localhost ping, then runs
 * verifyTrustedEndpoints. That method looks up accounts for the request's pkeys, pushes to the
 * endpoints, and maps the reply through buildVerifyResult or a failure through mapErrorToEvent.
 * The resulting event goes to mutableAlerts, eventChannel or mutableEvents, while a separate
 * collector watches queued push transactions for one whose urgId matches pendingLabel.
 */
package app.gardelia

import accounts.DuoAccount
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.account.store.AccountsRepository
import app.auth.errors.AuthFlowException
import app.di.FeatureImpl
import app.keyrotation.push.LocalhostCallResult
import app.keyrotation.push.LocalhostRequestParser
import endpoint.LocalhostCallNotReceived
import app.keyrotation.push.TrustedEndpointPusher
import app.keyrotation.push.UriValidationException
import app.push4.GardeLiaCache
import app.push4.PushTransactionRepository
import app.push4.TransactionStore
import app.ui.support.OwnerScopedLiveData
import androidx.navigation.NavController
import com.welsarix.duomobile.R
import com.welsarix.duokit.clock.DefaultClock
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.model.ReplyTrustedEndpoint
import com.welsarix.duomobile.ui.base.BaseViewModel
import com.welsarix.duomobile.ui.inline_auth.TrustedEndpointsVerifyMessagingEvent
import com.welsarix.duomobile.ui.inline_auth.ping_listener.GardeLiaPingListener
import io.Analytics
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class GardeLiaViewModel(
    private val trustedEndpointsUri: Uri,
    @JvmField val pushTransactionRepository: TransactionStore,
    @JvmField val gardeLiaTransactionState: GardeLiaCache,
    private val accountsRepository: AccountsRepository,
    private val trustVerifier: TrustedEndpointPusher,
    @JvmField val createLocalhostListenerEnabled: Boolean,
    createLocalhostListenerFeature: FeatureImpl,
    private val gardeLiaPingListener: GardeLiaPingListener,
) : BaseViewModel() {
    private val createLocalhostListenerFeature = createLocalhostListenerFeature

    companion object {
        /**
         * Bounds the ping wait; a timeout yields LocalhostCallNotReceived.instance rather than
         * null, so the push can tell a missed ping from no listener at all.
         */
        val timeoutMillis = 10.seconds
    }

    /**
     * Compared with the urgId of each queued push transaction to spot this flow's transaction.
     */
    @JvmField var pendingLabel: String? = null
    /**
     * Set from the first matched account; while null or empty, an AuthFlowException maps to
     * ACCOUNT_NOT_ACTIVATED instead of ACCOUNT_REACTIVATION.
     */
    @JvmField var reactivationPkey: String? = null
    @JvmField var isTrusted = false
    /** A null value ends the inline-auth flow: the host activity finishes and the task goes. */
    @JvmField val mutableEvents: OwnerScopedLiveData = OwnerScopedLiveData()
    val events: OwnerScopedLiveData = mutableEvents
    /** Actions the host activity runs on itself (one argument: the activity). */
    @JvmField val mutableAlerts: OwnerScopedLiveData = OwnerScopedLiveData()
    val alerts: OwnerScopedLiveData = mutableAlerts

    init {
        // Pre-parse the URI to check if the localhost listener is needed.
        // The full verifyTrustedEndpoints flow parses the URI again.
        val preParsed = runCatching {
            // A failed parse here only skips the ping wait; the same URI is parsed again in
            // verifyTrustedEndpoints, where a UriValidationException becomes UNKNOWN_ERROR.
            LocalhostRequestParser.parse(trustedEndpointsUri, null)
        }.getOrNull()

        viewModelScope.launch {
            // Wait for the ping only when the feature is enabled and the request asks for a localhost listener.
            val requestInfo = if (createLocalhostListenerFeature.isEnabled() && preParsed?.startLocalhostListener == true) {
                withTimeoutOrNull(timeoutMillis) {
                    gardeLiaPingListener.getRequestInfoFromPing(preParsed.txid)
                } ?: LocalhostCallNotReceived.instance
            } else {
                null
            }

            // Launched only after the ping wait, so requestInfo is settled before the push is
            // sent.
            viewModelScope.launch {
                Analytics.trackEvent()
                val event = verifyTrustedEndpoints(requestInfo)

                if (event is TransactionCreatedEvent) {
                    mutableAlerts.value = TrustedEndpointsVerifyStep(this@GardeLiaViewModel, event)
                } else if (event is TrustedEndpointsVerifyMessagingEvent) {
                    eventChannel.value = TrustedEndpointsVerifyStep(event, this@GardeLiaViewModel)
                } else if (event == VerifyEventObject.cancelled) {
                    // Bypassed while the origin app listens on localhost: the user is sent back to it.
                    eventChannel.value = { navController: NavController ->
                        navController.navigate(R.id.action_return_to_inline_auth_origin_app)
                    }
                } else if (event == VerifyEventObject.dismissed) {
                    mutableEvents.value = null
                }
            }

            // Starts alongside the verify job rather than after it, and keeps collecting until the
            // flow ends or viewModelScope is cancelled.
            viewModelScope.launch {
                // Once this inline auth's transaction is queued, the push flow takes it over and the
                // inline-auth screens close.
                (pushTransactionRepository as PushTransactionRepository).events.collect { transaction ->
                    if (transaction.urgId == pendingLabel) {
                        eventChannel.value = NavigationLambda.navigateGardeLiaFour
                    }
                }
            }
        }
    }

    /**
     * Checks run in order. A blank account pkey, or a transaction paired with a current_time of 0,
     * gives TRUST_CHECK_ERROR. With no transaction, bypass_auth wins over trusted_endpoint, and
     * neither flag gives UNTRUSTED_DEVICE. For example, a reply with no transaction, bypass_auth
     * true and the listener flag on yields cancelled. A null reply also ends in UNTRUSTED_DEVICE.
     */
    fun buildVerifyResult(
        account: DuoAccount,
        reply: ReplyTrustedEndpoint.Response?,
    ): VerifyEvent {
        val pkey = account.pkey
        if (pkey.isBlank()) {
            Analytics.trackEvent()
            return TrustedEndpointsVerifyMessagingEvent.TRUST_CHECK_ERROR
        }

        val serverTransaction = reply?.transaction
        val currentTime = reply?.current_time
        val trustedEndpoint = reply?.trusted_endpoint
        val bypassAuth = reply?.bypass_auth

        if (serverTransaction != null && currentTime == 0) {
            Analytics.trackEvent()
            return TrustedEndpointsVerifyMessagingEvent.TRUST_CHECK_ERROR
        }

        if (serverTransaction == null) {
            if (bypassAuth == true) {
                Analytics.trackEvent()
                return if (createLocalhostListenerEnabled) VerifyEventObject.cancelled else VerifyEventObject.dismissed
            } else if (trustedEndpoint == true) {
                Analytics.trackEvent()
                return TrustedEndpointsVerifyMessagingEvent.POLICY_ERROR
            } else {
                Analytics.trackEvent()
                return TrustedEndpointsVerifyMessagingEvent.UNTRUSTED_DEVICE
            }
        }

        return TransactionCreatedEvent(
            PushTransaction(
                pkey,
                currentTime?.toLong() ?: 0L,
                serverTransaction,
                DefaultClock(),
                PushTransaction.FetchMethodUsed.INLINE_AUTH
            )
        )
    }

    /**
     * A UriValidationException from parsing maps to UNKNOWN_ERROR. Failures from the push go
     * through mapErrorToEvent, which may rethrow.
     */
    suspend fun verifyTrustedEndpoints(
        requestInfo: LocalhostCallResult?,
    ): VerifyEvent {
        return try {
            val parsedRequest = LocalhostRequestParser.parse(trustedEndpointsUri, null)
            // Pkeys with no stored account are dropped; if none remain, the flow stops before any
            // push is sent.
            val accounts = parsedRequest.pkeys.mapNotNull { pkey -> accountsRepository.getDuoAccount(pkey) }

            if (accounts.isEmpty()) {
                Analytics.trackEvent()
                return TrustedEndpointsVerifyMessagingEvent.ACCOUNT_NOT_ACTIVATED
            }

            // The first matched account's name is kept so that mapErrorToEvent can later choose
            // reactivation over not-activated.
            reactivationPkey = accounts.first().name
            val urgservUrl = parsedRequest.method ?: "0"
            val txId = parsedRequest.txid

            Analytics.trackEvent()
            runCatching {
                val (account, reply) = trustVerifier.pushToEndpoints(
                    ArrayList(accounts),
                    txId,
                    urgservUrl,
                    requestInfo,
                    createLocalhostListenerEnabled,
                )

                buildVerifyResult(account, reply)
            }.getOrElse { throwable ->
                mapErrorToEvent(throwable)
            }
        } catch (e: UriValidationException) {
            Analytics.trackError()
            TrustedEndpointsVerifyMessagingEvent.UNKNOWN_ERROR
        }
    }

    /**
     * Only AuthFlowException is mapped: rememberDevice gives NETWORK_ERROR, otherwise
     * reactivationPkey decides. Any other throwable is rethrown. The catch in
     * verifyTrustedEndpoints handles only UriValidationException, so such a throwable escapes and
     * fails the coroutine that launched the check.
     */
    fun mapErrorToEvent(throwable: Throwable): TrustedEndpointsVerifyMessagingEvent {
        return if (throwable is AuthFlowException) {
            if (throwable.rememberDevice) {
                Analytics.trackEvent()
                TrustedEndpointsVerifyMessagingEvent.NETWORK_ERROR
            } else if (reactivationPkey.isNullOrEmpty()) {
                TrustedEndpointsVerifyMessagingEvent.ACCOUNT_NOT_ACTIVATED
            } else {
                Analytics.trackEvent()
                TrustedEndpointsVerifyMessagingEvent.ACCOUNT_REACTIVATION
            }
        } else {
            Analytics.trackError()
            throw throwable
        }
    }

}
