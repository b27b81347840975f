package restore

import android.content.Intent
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException

/**
 * The intent that lets the user grant Drive access again, when [e] or one of its causes is a
 * recoverable Google auth failure; null otherwise.
 */
fun extractResolutionIntent(e: Throwable?): Intent? =
    generateSequence(e) { it.cause }.filterIsInstance<UserRecoverableAuthIOException>().firstOrNull()?.intent
