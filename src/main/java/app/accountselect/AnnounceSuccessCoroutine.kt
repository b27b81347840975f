package app.accountselect

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.ui.theme.ApprovalHost

/**
 * When [expected] is true: sets [status] to [ProgressState.SUCCESS], animates [api] to the
 * divider color of the scheme chosen by [announce] over 600 ms, then announces [message]
 * for accessibility.
 */
private class AnnounceSuccessCoroutine(
    private val expected: Boolean?,
    private val status: MutableState<ProgressState>,
    private val api: Animatable<Color, *>,
    private val announce: Boolean,
    private val view: View,
    private val message: String,
) {
    suspend fun run() {
        // A null or false expected leaves status unchanged and announces nothing.
        if (expected == true) {
            status.value = ProgressState.SUCCESS
            // animateTo suspends until the 600 ms tween finishes, so the announcement follows the
            // animation; cancellation skips it.
            api.animateTo(
                ApprovalHost.colorSchemeFor(announce).divider,
                tween(600, easing = FastOutSlowInEasing),
            )
            view.announceForAccessibility(message)
        }
    }
}
