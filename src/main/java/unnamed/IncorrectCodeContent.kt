/*
 * Draws the incorrect-code screen as a centered column of title, body and an OK button. It keeps
 * no state of its own. The fragment's view model is read only when OK is tapped.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.step_up_auth.IncorrectVerificationCodeFragment

/**
 * The incorrect-code screen of verified push: the typed code was rejected. OK is tracked and posted
 * on the view model's events, which end the push flow.
 */
@Composable
fun IncorrectCodeContent(fragment: IncorrectVerificationCodeFragment) {
    // The column puts 16dp between its children and centers the group vertically inside the 24dp
    // padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicText(
            text = stringResource(R.string.incorrect_verification_code_title),
            style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        BasicText(
            text = stringResource(R.string.incorrect_verification_code_body),
            style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center),
        )
        // The modifier order matters here. Because background and clickable come before padding,
        // both the blue fill and the tap area take in the 24dp by 12dp padding around the text.
        BasicText(
            text = stringResource(android.R.string.ok),
            style = TextStyle(fontSize = 16.sp, color = Color.White, fontWeight = FontWeight.Bold),
            modifier = Modifier
                .background(Color(0xFF1A73E8))
                .clickable {
                    // The view model is fetched on each tap rather than during composition.
                    val viewModel = fragment.getViewModel()
                    // The click is tracked before finishEvent is posted, so it is logged before
                    // the push flow ends.
                    viewModel.trackButtonClick(viewModel, "ok", emptyMap<String, String>())
                    // The value posted is null.
                    viewModel.finishEvent.setValue(null)
                }
                .padding(horizontal = 24.dp, vertical = 12.dp),
        )
    }
}
