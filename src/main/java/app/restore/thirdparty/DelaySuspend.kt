/*
 * Waits half a second, then returns the strength validator's verdict on both normalized entries.
 */
package app.restore.thirdparty

import kotlinx.coroutines.delay
import pelrozo.NormalizedText

internal suspend fun SetPasswordViewModel.delayThenStore(password: String, confirmation: String): Any? {
    delay(500L)
    return strength.validate(NormalizedText(password), NormalizedText(confirmation))
}
