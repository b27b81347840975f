package app.push4

import accounts.DuoAccount
import app.push2.RegistrationResult
import com.welsarix.duokit.model.FetchPushTransaction
import com.welsarix.duokit.model.PushTransaction

/**
 * The pending push transactions of all accounts, as the screens see them.
 */
interface TransactionStore {
    fun findByUrgId(urgId: String): PushTransaction?

    fun removeByUrgId(urgId: String)

    suspend fun fetchTransaction(
        account: DuoAccount,
        urgId: String,
        isStartupPush: Boolean
    ): RegistrationResult<FetchPushTransaction>
}
