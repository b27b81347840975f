/*
 * Compose UI for setting up Wear OS. WearSetupRoute collects the view model's status and done
 * flows and passes its actions down as callbacks, so WearSetupScreen and everything under it holds
 * no state of its own. The screen picks the completion screen, a two-column layout or a
 * single-column one. Both layouts draw the steps through StepsOrLoading, which turns the status
 * into numbered step cards or a spinner. The view model's onResume is called at each resume of the
 * screen.
 */
package com.welsarix.duomobile.ui.wearable

import android.widget.ProgressBar
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.ScreenBody
import com.welsarix.duomobile.ui.enrollment.ScreenTitle
import com.welsarix.duomobile.ui.enrollment.StepScreen
import unnamed.InstallStepsState
import unnamed.NotInstalledState
import unnamed.ReadyState
import unnamed.WearSetupState
import unnamed.WearSetupViewModel

/**
 * The Wear OS setup screen of [viewModel]. Back reports the back press and leaves; the "no thanks"
 * button (also the done button of the completion screen) reports its click and leaves.
 */
@Composable
fun WearSetupRoute(viewModel: WearSetupViewModel, navController: NavController) {
    // Enabled unconditionally, so this handler takes every back press while the route is composed;
    // the press is reported before the pop.
    BackHandler(true) {
        viewModel.onBackPressed()
        navController.popBackStack()
    }
    // collectAsState recomposes the route whenever either flow emits.
    val wearStatus by viewModel.passcodeStatusState.collectAsState()
    val done by viewModel.doneState.collectAsState()
    // onEnableMobileDuoWear is wired to tracking a no_thanks click and popping the route. The
    // completion screen's OK button and the secondary button in every layout get this same action.
    WearSetupScreen(
        wearStatus = wearStatus,
        done = done,
        onInstall = viewModel::openPlayStore,
        onSetPin = viewModel::openPinSettings,
        onEnableNotifications = viewModel::openNotificationSettings,
        onEnableMobileDuoWear = {
            viewModel.trackButtonClick(viewModel, "no_thanks", emptyMap())
            navController.popBackStack()
        },
        onResume = viewModel::onResume,
    )
}

/**
 * [ReadyState] shows the completion message. Otherwise wide screens get two columns (the text on
 * the left, the steps on the right) and narrow ones a single column. [onResume] runs on every
 * resume, e.g. back from the Play Store or the settings.
 */
@Composable
fun WearSetupScreen(
    wearStatus: WearSetupState,
    done: Boolean,
    onInstall: () -> Unit,
    onSetPin: () -> Unit,
    onEnableNotifications: () -> Unit,
    onEnableMobileDuoWear: () -> Unit,
    onResume: () -> Unit,
) {
    // Keyed on Unit, so recomposition doesn't rerun it; onResume fires on each resume, including
    // the first one after the screen appears.
    LifecycleResumeEffect(Unit) {
        onResume()
        onPauseOrDispose { }
    }
    // Checked before the layout choice and returns early, so ReadyState never shows the steps,
    // whatever done is.
    if (wearStatus == ReadyState) {
        CompletionScreen(onEnableMobileDuoWear)
        return
    }
    Box(Modifier.fillMaxSize().padding(dimensionResource(R.dimen.spacing_3))) {
        // 600 dp is the switch point: a screen 411 dp wide gets one column, and one 600 dp or
        // wider gets two. The value follows the configuration, so rotation can change the layout.
        if (LocalConfiguration.current.screenWidthDp >= 600) {
            WearSetupContent(wearStatus, done, onInstall, onSetPin, onEnableNotifications, onEnableMobileDuoWear)
        } else {
            StateContent(wearStatus, done, onInstall, onSetPin, onEnableNotifications, onEnableMobileDuoWear)
        }
    }
}

/** The title, the body, [content] and the "no thanks" button, in one scrolling column. */
@Composable
fun EnablementContent(onEnableMobileDuoWear: () -> Unit, content: @Composable () -> Unit) {
    // The column scrolls on its own; the two-column layout passes empty content, so there only the
    // text and the button appear.
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
    ) {
        ScreenTitle(stringResource(R.string.duo_wear_enablement_title))
        ScreenBody(stringResource(R.string.duo_wear_enablement_body))
        // content sits between the body and the secondary button, so in one column the steps come
        // before that button.
        content()
        EnrollmentButton(stringResource(R.string.cta_duo_restore_negative_button), onEnableMobileDuoWear, primary = false)
    }
}

/** Single column: a spinner until the watch was checked, then the steps. */
@Composable
fun StateContent(
    wearState: WearSetupState,
    done: Boolean,
    onInstall: () -> Unit,
    onSetPin: () -> Unit,
    onEnableNotifications: () -> Unit,
    onEnableMobileDuoWear: () -> Unit,
) {
    EnablementContent(onEnableMobileDuoWear) {
        StepsOrLoading(wearState, done, onInstall, onSetPin, onEnableNotifications)
    }
}

/** Two columns: the text and the button on the left, the steps on the right. */
@Composable
fun WearSetupContent(
    wearState: WearSetupState,
    done: Boolean,
    onInstall: () -> Unit,
    onSetPin: () -> Unit,
    onEnableNotifications: () -> Unit,
    onEnableMobileDuoWear: () -> Unit,
) {
    Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4))) {
        Column(Modifier.weight(1f)) {
            // Empty content: the steps go in the right-hand column instead.
            EnablementContent(onEnableMobileDuoWear) { }
        }
        // Each column scrolls separately with its own remembered scroll state.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            StepsOrLoading(wearState, done, onInstall, onSetPin, onEnableNotifications)
        }
    }
}

/**
 * Shared by both layouts, so the steps and the spinner behave the same in one or two columns.
 */
@Composable
private fun StepsOrLoading(
    wearState: WearSetupState,
    done: Boolean,
    onInstall: () -> Unit,
    onSetPin: () -> Unit,
    onEnableNotifications: () -> Unit,
) {
    // NotInstalledState shows the spinner only while done is false; with done true, or any other
    // state, nothing is drawn here.
    when (wearState) {
        is InstallStepsState -> InstallStepsContent(wearState, onInstall, onSetPin, onEnableNotifications)
        NotInstalledState -> if (!done) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The platform ProgressBar is embedded through AndroidView; its factory runs when
                // the node first enters composition, not on each recomposition.
                AndroidView(factory = { ProgressBar(it) })
            }
        }
        else -> Unit
    }
}

/** Steps 1 and 2 always appear; step 3 only when [InstallStepsState.notificationsComplete] is known. */
@Composable
fun InstallStepsContent(
    installStepsState: InstallStepsState,
    onInstall: () -> Unit,
    onSetPin: () -> Unit,
    onEnableNotifications: () -> Unit,
) {
    Column(
        Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
    ) {
        SetupStepCard(
            1, stringResource(R.string.install_duo_wear_title), stringResource(R.string.install_duo_wear_body),
            stringResource(R.string.install_duo_wear_action), onInstall, installStepsState.installComplete,
        )
        SetupStepCard(
            2, stringResource(R.string.set_pin_title), stringResource(R.string.set_pin_body),
            stringResource(R.string.set_pin_action), onSetPin, installStepsState.pinComplete,
        )
        // notificationsComplete is nullable: null leaves out step 3, false shows it open and true
        // shows it checked.
        installStepsState.notificationsComplete?.let { complete ->
            SetupStepCard(
                3, stringResource(R.string.enable_notifications_title), stringResource(R.string.enable_notifications_body),
                stringResource(R.string.enable_notifications_action), onEnableNotifications, complete,
            )
        }
    }
}

/**
 * One numbered step. The badge shows the step number, or a check mark once [completed]; the body
 * and the action are shown only until then.
 */
@Composable
fun SetupStepCard(stepNumber: Int, title: String, body: String, action: String, onClick: () -> Unit, completed: Boolean) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The badge is twice spacing_4 wide and high, ringed by a grey hairline circle.
            Box(
                Modifier.size(dimensionResource(R.dimen.spacing_4) * 2)
                    .border(dimensionResource(R.dimen.hairline_border), Color.Gray, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                BasicText(if (completed) "\u2713" else stepNumber.toString())
            }
            BasicText(
                title,
                Modifier.padding(start = dimensionResource(R.dimen.spacing_2)),
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
            )
        }
        // Body and action animate out separately but on the same flag, leaving only the badge and
        // title once the step is done; they return if completed goes back to false.
        AnimatedVisibility(!completed) { ScreenBody(body) }
        AnimatedVisibility(!completed) { EnrollmentButton(action, onClick) }
    }
}

/** Shown once every step is done; its button leaves the setup. */
@Composable
fun CompletionScreen(onDone: () -> Unit) {
    // The image slot is empty, so only the title, the text and the button show.
    StepScreen(
        title = stringResource(R.string.enrollment_congrats_title),
        description = stringResource(R.string.duo_wear_setup_complete),
        image = { },
    ) {
        EnrollmentButton(stringResource(R.string.dialog_OK), onDone)
    }
}
