/*
 * Turns the push bar's status into one line of text and shows it in a tappable blue strip. Counts
 * for several kinds collapse into one total, a single kind gets its own plural string, and
 * fetching and no-pushes use fixed strings. The strip animates in and out depending on whether
 * there is a message, so zero counts make it disappear instead of showing an empty bar.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welsarix.duomobile.R

/** What the push bar above the account list reports. */
sealed interface PushBarStatus

/** The pending requests and alerts, by kind. */
data class PushCounts(
    val loginRequests: Int = 0,
    val deviceChangeAlerts: Int = 0,
    val bypassCodeAlerts: Int = 0,
    val passwordResetAlerts: Int = 0,
    val identityVerificationAlerts: Int = 0,
) : PushBarStatus

/** A pull to refresh is asking the service for pending pushes. */
object FetchingStatus : PushBarStatus

/** The last refresh found no pending pushes. */
object NoPushesStatus : PushBarStatus

/**
 * The push bar: a count message, a fetching text or a no-pushes text; tapping it calls [action].
 * It is shown only while there is a message: zero counts hide it.
 */
@Composable
fun PushBarMessage(status: PushBarStatus, action: () -> Unit, modifier: Modifier = Modifier) {
    // The when is exhaustive over the sealed interface, so a new PushBarStatus kind fails to
    // compile until it gets a branch here.
    val message: String? = when (status) {
        is PushCounts -> {
            // Counts how many kinds are non-zero, not how many items there are: 3 login requests
            // and 1 bypass code alert give 2.
            val kinds = listOf(
                status.loginRequests,
                status.deviceChangeAlerts,
                status.bypassCodeAlerts,
                status.passwordResetAlerts,
                status.identityVerificationAlerts,
            ).count { it != 0 }
            when {
                kinds == 0 -> null
                kinds > 1 -> {
                    // Mixed kinds are summed: for the 3 plus 1 above, total is 4 and the generic
                    // notifications plural is used.
                    val total = status.loginRequests + status.deviceChangeAlerts + status.bypassCodeAlerts +
                        status.passwordResetAlerts + status.identityVerificationAlerts
                    // The total is passed twice, once to pick the plural form and once as the
                    // format argument.
                    pluralStringResource(R.plurals.notifications_waiting, total, total)
                }
                // From here on exactly one kind is non-zero, so the branch order only decides
                // which field is tested first, never which message wins.
                status.loginRequests != 0 ->
                    pluralStringResource(R.plurals.login_requests_waiting, status.loginRequests, status.loginRequests)
                status.deviceChangeAlerts != 0 ->
                    pluralStringResource(R.plurals.device_change_alerts_waiting, status.deviceChangeAlerts, status.deviceChangeAlerts)
                status.passwordResetAlerts != 0 ->
                    pluralStringResource(R.plurals.password_reset_alerts_waiting, status.passwordResetAlerts, status.passwordResetAlerts)
                status.bypassCodeAlerts != 0 ->
                    pluralStringResource(R.plurals.bypass_code_alerts_waiting, status.bypassCodeAlerts, status.bypassCodeAlerts)
                else -> pluralStringResource(
                    R.plurals.identity_verification_alerts_waiting,
                    status.identityVerificationAlerts,
                    status.identityVerificationAlerts,
                )
            }
        }
        FetchingStatus -> stringResource(R.string.push_bar_fetching)
        NoPushesStatus -> stringResource(R.string.push_bar_fetched_no_pushes)
    }
    AnimatedVisibility(visible = message != null, modifier = modifier) {
        // Padding comes after background and clickable, so the blue area and the tap target both
        // include it.
        Box(
            Modifier.fillMaxWidth()
                .background(Color(0xFF1A73E8))
                .clickable(onClick = action)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The fallback covers recompositions while the bar animates out with a null message.
            BasicText(message ?: "", style = TextStyle(color = Color.White, fontSize = 16.sp))
        }
    }
}
