/*
 * Receives accounts sent from another phone. On creation it makes a random 32-byte session key and
 * a pairing id, shows them in a QR code, and waits up to five minutes for that phone's encrypted
 * payload. The payload is decrypted with the key, parsed as a list of transferred accounts, turned
 * into stored accounts and written to the repository. Meanwhile stateFlow moves from preparing, to
 * QR code, to collecting, and ends with a received count or a failure message. collect must run
 * before handlePayload, because only collect sets sessionKey.
 */
package unnamed

import accounts.DuoAccount
import accounts.DuoAccountBuilder
import accounts.ServiceTypeLabel
import accounts.ThirdPartyAccount as StoredThirdPartyAccount
import android.os.Build
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.store.AccountsRepository
import app.accounts.OtpGenerator as CodeGenerator
import app.accounts.TotpGenerator as TimedCodeGenerator
import app.core.AppComponent
import app.vendors.AccountVendor
import com.google.gson.Gson
import com.welsarix.duomobile.restore.bluetooth.AccountListTypeToken
import com.welsarix.duomobile.ui.add_account.AddAccountItemsLoader
import io.DebugLog
import java.security.SecureRandom
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import pelrozo.AutoRestoreKeyStore
import transfer.NearbyPhones
import unnamed.TotpGenerator as CounterCodeGenerator
import unnamed.TransferredAccount.ImageAccount
import unnamed.TransferredAccount.ThirdPartyAccount

class AccountTransferReceiver(
    val gson: Gson,
    val payloadStore: NearbyPhones,
    val accountStore: AccountsRepository,
    val pushSender: AutoRestoreKeyStore,
    val pushRouter: AppComponent,
    val cipher: PayloadCipher,
    val fallback: Function0<Unit>,
    val scope: Any?,
    val logger: Any?,
) : ViewModel() {
    /**
     * Set only by collect. handlePayload reads it, so a payload handled before any key exists ends
     * as "Decryption failed".
     */
    var sessionKey: ByteArray? = null
    val initialState: Function0<Unit> = {}
    val pending = ContinuationOwner(2)
    /**
     * Starts at PreparingStage until collect publishes the QR code. resultFlow is the same
     * instance, so observers of either one see the same updates.
     */
    val stateFlow = MutableStateFlow<TransferStage>(PreparingStage)
    val resultFlow = stateFlow
    var job: Job? = null

    init {
        job?.cancel()
        // Launching in viewModelScope ties the transfer to the ViewModel's lifetime. The job is
        // kept so that onCleared can cancel a wait that is still running.
        job = viewModelScope.launch { collect() }
    }

    /**
     * Shows the QR code that pairs the sending phone (a new pairing id, a new session key and this
     * phone's name), waits for that phone over Bluetooth and takes in the payload it serves. No
     * phone within [TIMEOUT] fails the transfer.
     */
    suspend fun collect() {
        // Within this class, the key bytes go only into the QR content below and into
        // cipher.decrypt, so the sender gets the key by scanning the code.
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        sessionKey = key
        val pairingId = UUID.randomUUID()
        // The flags give URL-safe Base64 with no padding and no line breaks, so the 32 key bytes
        // become one 43-character string.
        val content = gson.toJson(
            mapOf(
                "pairingId" to pairingId.toString(),
                "encodedKey" to Base64.encodeToString(key, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
                "deviceName" to Build.MODEL,
            )
        )
        stateFlow.value = QrCodeStage(content, pushRouter.viewUtils.createBitmap(content))
        // If TIMEOUT (five minutes) passes first, the wait is cancelled and payload is null. The
        // callback moves the screen to CollectingStage whenever awaitPayload invokes it.
        val payload = withTimeoutOrNull(TIMEOUT) {
            payloadStore.awaitPayload(pairingId) { stateFlow.value = CollectingStage }
        }
        if (payload == null) {
            stateFlow.value = FailedStage("No phone connected")
            return
        }
        handlePayload(payload)
    }

    companion object {
        val TIMEOUT = 5.toDuration(DurationUnit.MINUTES)
    }

    override fun onCleared() {
        job?.cancel(null)
    }

    suspend fun handlePayload(encryptedPayload: String) {
        try {
            // With no session key, decryption is not attempted, and that case is reported the same
            // way as a failed decrypt.
            val decrypted = if (sessionKey != null) cipher.decrypt(encryptedPayload, sessionKey!!) else null

            if (decrypted == null) {
                DebugLog.warn()
                stateFlow.value = FailedStage("Decryption failed")
                return
            }

            // The type token makes Gson build a list of TransferredAccount entries. Malformed JSON
            // throws and ends in the catch below with a FailedStage message.
            val accounts: List<TransferredAccount> =
                gson.fromJson(decrypted, AccountListTypeToken().type)
            accounts.size
            accounts.toString()
            DebugLog.info()
            // ReceivedStage reports how many accounts arrived, not how many were added. If
            // dispatchAccounts throws, for example on a missing push host or pkey, the catch sets
            // FailedStage instead.
            dispatchAccounts(accounts)
            stateFlow.value = ReceivedStage(accounts.size)
        } catch (e: Exception) {
            DebugLog.error()
            stateFlow.value = FailedStage("Error receiving accounts: $e")
        }
    }

    suspend fun dispatchAccounts(accounts: List<TransferredAccount>) {
        // Indexes image accounts by pkey so that each one's auto-restore token can be found after
        // conversion. If two share a pkey, the later one wins.
        val autoRestoredMap = mutableMapOf<String, ImageAccount>()
        for (account in accounts) {
            when (account) {
                is ImageAccount -> {
                    autoRestoredMap.put(account.pkey, account)
                }
                is ThirdPartyAccount -> {}
            }
        }
        // Every account is converted before any is stored, so one failed conversion stops the
        // whole list from being written.
        val duoAccounts = accounts.map {
            when (it) {
                is ImageAccount -> {
                    DuoAccountBuilder(
                        it.pkey,
                        it.displayName(),
                        it.isEnabled()
                    ).apply {
                        metadata = hashMapOf("address" to it.address(), "deviceId" to it.deviceId)
                        pushHost = it.pushHost() ?: throw IllegalArgumentException("PushHost cannot be null!")
                        pushKey = it.pushPkey()
                    }.build()
                }
                is ThirdPartyAccount -> {
                    val context = pushRouter.app
                    val counter = it.counter
                    val clock = pushRouter.clock
                    // A non-null counter selects the counter-based generator, built from that
                    // counter. Without one, the time-based generator is used with the fixed
                    // arguments shown.
                    val generator: CodeGenerator = if (counter != null) {
                        CounterCodeGenerator(0, counter, clock, it.secret())
                    } else {
                        TimedCodeGenerator(12, 0L, clock, it.secret())
                    }
                    // The vendor is matched by enum name against typeName. An unknown name leaves
                    // appType null, so the label falls back to the raw typeName and there is no
                    // logo.
                    val appType = AccountVendor.values().firstOrNull { type -> type.name == it.typeName() }
                    val pkey = it.pkey ?: throw IllegalArgumentException("Pkey cannot be null!")
                    val accountName = it.accountName()
                    // A labelRes of -1 means the vendor has no label resource, and typeName is
                    // used instead.
                    val label = if (appType != null) {
                        (if (appType.labelRes != -1) context.getString(appType.labelRes) else null) ?: it.typeName()
                    } else {
                        it.typeName()
                    }
                    val logoUri = if (appType != null) {
                        AddAccountItemsLoader.resourceUri(context, appType.iconRes)?.toString()
                    } else {
                        null
                    }
                    val otpAccount = StoredThirdPartyAccount(logoUri, null, "", accountName, pkey, generator)
                    otpAccount.serviceTypeLabel = ServiceTypeLabel(label, false)
                    otpAccount
                }
            }
        }
        var numberAdded = 0

        for (someAccount in duoAccounts) {
            val nextAccountKey = someAccount.pkey
            val accountFromSecondary = accountStore.getAccount(nextAccountKey)
            // An active account with the same pkey is kept; a missing or inactive one (a restored
            // account still without its secret) is added.
            if (accountFromSecondary != null && !accountFromSecondary.hasNoOtpGenerator()) {
                DebugLog.info()
            } else {
                accountStore.onAccountChanged(someAccount)
                numberAdded++
                val autoRestore = autoRestoredMap.get(nextAccountKey)?.autoRestoreToken()
                // Only accounts built from image accounts that carry a token get credentials
                // restored. This runs after onAccountChanged, so the account is already stored
                // when the restore starts.
                if (someAccount is DuoAccount && autoRestore != null) {
                    pushSender.restoreCredentials(someAccount, autoRestore)
                }
            }
        }
        duoAccounts.size
        DebugLog.info()
    }
}
