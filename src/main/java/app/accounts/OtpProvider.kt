package app.accounts

import accounts.OtpAccount
import app.account.store.AccountStore2
import app.analytics.AnalyticsLogger
import app.security.FipsModeChecker
import exceptions.ExceptionProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Hands out the passcodes of accounts. The last passcode of each account is kept while it is
 * valid; an HOTP passcode advances the counter, so the accounts are saved after it.
 */
class OtpProvider(
    private val fipsModeChecker: FipsModeChecker,
    val accountStore: AccountStore2,
    val ioDispatcher: CoroutineDispatcher,
) {
    private val lastPasscodes = HashMap<String, OneTimePasscode>()
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    val analytics: AnalyticsLogger
        get() = ExceptionProvider.manager

    /**
     * With refresh a new passcode is generated; otherwise the last one is returned while it has
     * not expired. Null when the account has no generator or its secret can't be used.
     */
    fun generate(account: OtpAccount, refresh: Boolean): OneTimePasscode? {
        val generator = account.otpGenerator ?: return null
        synchronized(lastPasscodes) {
            if (!refresh) {
                lastPasscodes[account.pkey]?.let { if (it.millisUntilExpiration > 0) return it }
            }
            val passcode = try {
                generator.generate(FipsModeChecker.isFipsActive())
            } catch (e: Exception) {
                return null
            }
            lastPasscodes[account.pkey] = passcode
            if (generator is unnamed.TotpGenerator) {
                scope.launch { AccountsSaveTask(this@OtpProvider).run() }
            }
            return passcode
        }
    }
}
