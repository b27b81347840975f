/*
 * Lays out a stateless confirmation screen whose only inputs are the mute period and the OK
 * action. The period is formatted into two string resources. The only interactive element is a
 * styled text that runs the given action when tapped, and recomposing with a new period just
 * reformats both texts.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welsarix.duomobile.R

/**
 * The muted-push confirmation, written from MutedPushDialogContent.java (Compose in Java, out of
 * the build): the title, the body and an info box naming the mute period in minutes, and the OK
 * button.
 */
@Composable
fun MutedPushDialogContent(mutePeriod: Int, primaryButtonAction: () -> Unit) {
    // The column fills its space inside 24 dp of padding. spacedBy with CenterVertically puts 16
    // dp between the children and centres the whole group vertically instead of pinning it to the
    // top.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicText(
            text = stringResource(R.string.suspicious_push_reported_title),
            style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        // The period goes through String.valueOf, as the strings take it as text.
        BasicText(
            text = stringResource(R.string.suspicious_muted_push_reported_body, mutePeriod.toString()),
            style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null content description makes accessibility services skip the icon, so the text
            // beside it carries the meaning.
            Image(painter = painterResource(R.drawable.ic_info), contentDescription = null)
            // Uses the same period text as the body, so a period of 15 shows as 15 in both places.
            BasicText(
                text = stringResource(R.string.suspicious_muted_push_reported_info_box_content, mutePeriod.toString()),
                style = TextStyle(fontSize = 14.sp),
            )
        }
        // The OK button is plain text with modifiers. Padding comes last, so the blue background
        // and the tap target both cover the 24 by 12 dp of padding around the label.
        BasicText(
            text = stringResource(R.string.dialog_OK),
            style = TextStyle(fontSize = 16.sp, color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF1A73E8))
                .clickable(onClick = primaryButtonAction)
                .padding(horizontal = 24.dp, vertical = 12.dp),
        )
    }
}
