package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AccountTransferReceiver(
    val gson: Gson,
    val payloadStore: BluetoothGattClient,
    val accountStore: AccountRepository,
    val pushSender: AutoRestoreHelper,
    val pushRouter: SavedTransactionCollector,
    val cipher: PayloadCipher,
    val fallback: Function0<Unit>,
    val scope: TransferConfig?,
    val logger: EventBridge?,
) : ViewModel() {
    var sessionKey: ByteArray? = null
    val initialState: Function0<Unit> = SharedLambdas.defaultAction
    val pending = ContinuationOwner(2)
    val stateFlow = MutableStateFlow<Any?>(WaitingState)
    val resultFlow = stateFlow
    var job: Job? = null

    init {
        job?.cancel()
        // The collecting job runs in viewModelScope and is cancelled in onCleared.
        job = viewModelScope.launch(block = SuspendFunction2Call(this, null, 0))
    }

    companion object {
        val TIMEOUT = 5.toDuration(DurationUnit.MINUTES)
    }

    override fun onCleared() {
        job?.cancel(null)
    }

    suspend fun handlePayload(encryptedPayload: String) {
        try {
            // Without a session key nothing is decrypted, and the payload ends in the decryption
            // error state.
            val decrypted = if (sessionKey != null) cipher.decrypt(encryptedPayload, sessionKey!!) else null

            if (decrypted == null) {
                DebugLog.warn()
                stateFlow.value = ErrorState("Decryption failed")
                return
            }

            // Malformed JSON throws here and is reported through the catch below with the
            // exception text.
            val accounts: List<TransferredAccount> =
                gson.fromJson(decrypted, object : TypeToken<List<TransferredAccount>>() {}.type)
            accounts.size
            accounts.toString()
            DebugLog.info()
            dispatchAccounts(accounts)
            // The count is of parsed accounts, including ones skipped as already active.
            stateFlow.value = AccountsState(accounts.size)
        } catch (e: Exception) {
            DebugLog.error()
            stateFlow.value = ErrorState("Error receiving accounts: $e")
        }
    }

    suspend fun dispatchAccounts(accounts: List<TransferredAccount>) {
        // Image accounts are indexed by pkey so their restore token can be found after conversion;
        // a repeated pkey keeps the last one.
        val autoRestoredMap = mutableMapOf<String, ImageAccount>()
        for (account in accounts) {
            when (account) {
                is ImageAccount -> {
                    autoRestoredMap.put(account.pkey, account)
                }
            }
        }
        // Every account is converted before any is stored, so a missing push host or pkey aborts
        // the whole batch with nothing added.
        val duoAccounts = accounts.map {
            when (it) {
                is ImageAccount -> {
                    DuoAccountBuilder(
                        it.pkey,
                        it.displayName(),
                        it.isEnabled()
                    ).apply {
                        address = it.address()
                        deviceId = it.deviceId
                        pushHost = it.pushHost() ?: throw IllegalArgumentException("PushHost cannot be null!")
                        pushPkey = it.pushPkey()
                    }.build()
                }
                is ThirdPartyAccount -> {
                    val context = pushRouter.context
                    val counter = it.counter
                    val clock = pushRouter.clock
                    // A counter selects counter-based codes; without one, codes are time-based.
                    val generator: CodeGenerator = if (counter != null) {
                        CounterCodeGenerator(0, counter, clock, it.secret())
                    } else {
                        TimedCodeGenerator(12, 0L, clock, it.secret())
                    }
                    val appType = AccountTypes.all.firstOrNull { type -> type.name == it.typeName() }
                    val pkey = it.pkey ?: throw IllegalArgumentException("Pkey cannot be null!")
                    val accountName = it.accountName()
                    val label = if (appType != null) {
                        (if (appType.labelRes != -1) context.getString(appType.labelRes) else null) ?: it.typeName()
                    } else {
                        it.typeName()
                    }
                    val logoUri = if (appType != null) {
                        ResourceUris.uriFor(context, appType.logoRes)?.toString()
                    } else {
                        null
                    }
                    val otpAccount = OtpAccount(logoUri, null, "", accountName, pkey, generator)
                    otpAccount.label = LabelText(label, false)
                    otpAccount
                }
            }
        }
        var numberAdded = 0

        for (someAccount in duoAccounts) {
            val nextAccountKey = someAccount.pkey
            val accountFromSecondary = accountStore.find(nextAccountKey)
            // An active account with the same pkey is kept; a missing or inactive one is added.
            if (accountFromSecondary != null && accountFromSecondary.isActive()) {
                DebugLog.info()
            } else {
                accountStore.add(someAccount)
                numberAdded++
                val autoRestore = autoRestoredMap.get(nextAccountKey)?.autoRestoreToken()
                // Restore runs only for newly added DuoAccount entries that carry a token.
                if (someAccount is DuoAccount && autoRestore != null) {
                    pushSender.restore(someAccount, autoRestore)
                }
            }
        }
        duoAccounts.size
        DebugLog.info()
    }
}
