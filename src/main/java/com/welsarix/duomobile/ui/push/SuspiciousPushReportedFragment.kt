/*
 * A confirmation screen in Compose with a title, a body and a done button. The button calls
 * finishContainer, which completes the container flow through the injected completer. The view
 * model comes from viewModels with an optional factory producer and serves as screen tracker and
 * back handler. The screen name is a Firebase-only label built from a fixed key.
 */
package com.welsarix.duomobile.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewModel
import unnamed.ContainerFlowCompleter
import unnamed.SuspiciousPushReportedFragmentArgs
import unnamed.SuspiciousPushReportedViewModel

/**
 * Shown after a push was reported as suspicious: tells the user the report was sent, and its
 * button ends the push flow.
 */
class SuspiciousPushReportedFragment(
        viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null,
        private val containerFlowCompleter: ContainerFlowCompleter = ContainerFlowCompleter()
) : Fragment(), ScreenTrackable {

    /**
     * When no factory producer is passed, viewModels falls back to the fragment's default factory.
     */
    private val viewModel: SuspiciousPushReportedViewModel by viewModels(
        factoryProducer = viewModelProviderFactory
    )
    private val args: SuspiciousPushReportedFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The function reference makes the done button complete the flow with this
                // fragment as the argument.
                SuspiciousPushReported(onDone = ::finishContainer)
            }
        }
    }

    /** Ends the push flow in the notification container. */
    fun finishContainer() {
        containerFlowCompleter.complete(this)
    }

    override fun getScreenTracker(): ScreenTracker = viewModel

    /**
     * This never returns null; it exposes the view model only through its BaseViewModel type.
     */
    fun getViewModelOrNull(): BaseViewModel = viewModel

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * This is an instance property, so each fragment holds its own copy of the fixed key that
     * getScreenName wraps.
     */
    val analyticsKey: String = "transaction.denied.fraud"

    /**
     * Each call builds a new label object from the same key.
     */
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(analyticsKey)
}

/** Title and body of the reported screen, with one button that closes it. */
@Composable
fun SuspiciousPushReported(onDone: () -> Unit) {
    // The layout matches the denial screen: 24 dp of padding, 16 dp spacing and the children
    // centred as a group.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicText(
            text = stringResource(R.string.suspicious_push_reported_title),
            style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        BasicText(
            text = stringResource(R.string.suspicious_push_reported_body),
            style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center),
        )
        // The background and clickable come before the padding, so the padded area is coloured and
        // tappable; with no width modifier, the button only wraps its text, unlike the full-width
        // denial buttons.
        BasicText(
            text = stringResource(R.string.suspicious_push_reported_done),
            style = TextStyle(fontSize = 16.sp, color = Color.White, fontWeight = FontWeight.Bold),
            modifier = Modifier
                .background(Color(0xFF1A73E8))
                .clickable(onClick = onDone)
                .padding(horizontal = 24.dp, vertical = 12.dp),
        )
    }
}
