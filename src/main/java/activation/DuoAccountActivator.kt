package activation

import app.push2.RegistrationResult

/**
 * Activates a Duo account from an activation code (AccountEnroller); failures come back as an
 * ErrorResult instead of being thrown.
 */
interface DuoAccountActivator {
    suspend fun activateAccountSafely(code: ActivationCode, fcmToken: String): RegistrationResult<*>
}
