package app.keyrotation

import accounts.DuoAccount
import app.auth.errors.DuoHelpException
import app.push2.PushRegistrar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Base of the Duo API repositories: runs a call on [dispatcher] and, when the server reports the
 * push key locked out, re-registers the key with [keyRotator] and runs the call once more.
 */
abstract class KeyRotationBase(
    @JvmField val keyRotator: PushRegistrar,
    @JvmField val dispatcher: CoroutineDispatcher
) {
    suspend fun <T> executeWithKeyRotation(block: () -> T, account: DuoAccount): T =
        withContext(dispatcher) {
            try {
                block()
            } catch (e: DuoHelpException) {
                if (e.isLockedOut && keyRotator.register(account)) block() else throw e
            }
        }
}
