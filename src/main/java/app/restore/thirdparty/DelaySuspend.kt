package app.restore.thirdparty

import pelrozo.NormalizedText
import kotlinx.coroutines.delay

internal suspend fun JsonValues.delayThenStore(password: String, confirmation: String): Any? {
    // Waits 500 ms, then checks the password against its confirmation.
    delay(500L)
    return store.check(NormalizedText(password), NormalizedText(confirmation))
}
