package unnamed

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrador.sdk2.inquiry.Inquiry
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.ScreenBody
import com.welsarix.duomobile.ui.enrollment.StepScreen

/**
 * The identity verification prompt: continue starts the inquiry in the identity-verification SDK
 * (once per request), deny turns it down, and the help link explains it. An inquiry that could not
 * be completed is said so above the buttons, which stay for another try.
 */
@Composable
fun IdentityVerificationContent(state: PushChannel, onBack: () -> Unit) {
    val uiState by state.stateFlow.collectAsState()
    val inquiry by state.inquiry.collectAsState()
    BackHandler(onBack = onBack)
    val launcher = rememberLauncherForActivityResult(Inquiry.Contract(), state::onInquiryResult)
    LaunchedEffect(inquiry) {
        inquiry?.let {
            state.onPersonaLaunchConsumed()
            launcher.launch(it)
        }
    }
    StepScreen(
        title = stringResource(R.string.idv_title),
        description = stringResource(R.string.idv_body),
        image = { Illustration(R.drawable.ic_info_circle) },
    ) {
        (uiState as? InquiryFailedState)?.let { ScreenBody(stringResource(R.string.idv_failed)) }
        ScreenBody(stringResource(R.string.idv_learn_more), Modifier.clickable(onClick = state::onLearnMoreClick))
        EnrollmentButton(stringResource(R.string.continue_button_label), {
            state.logClick("continue")
            state.onContinueClick()
        })
        EnrollmentButton(stringResource(R.string.idv_deny), {
            state.logClick("deny")
            state.denyIdv()
        }, primary = false)
    }
}
