/*
 * A post-denial screen built in Compose: a title from the presenter and two buttons, where the
 * fraud button calls PushDenialClickListener with 0 and the mistake button calls it with 1, each
 * passing the hosting view. TransactionDeniedViewModel is built from application component
 * services plus the shared pushData view model, or injected by tests. It serves as presenter,
 * screen tracker and back handler. A separate timeout view model is observed only after
 * startTimeout runs, and each state it emits goes to PushDenialCallback.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.navGraphViewModels
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.push.ui.GardeLiaViewModel
import app.push.ui.pushDataViewModels
import app.push.ui.PushDenialCallback
import app.push.ui.PushDenialClickListener
import app.push.ui.PushDenialViewModel
import app.push.ui.TransactionDeniedViewModel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * Asks, after a push was denied, whether it was fraud (reported, and muted when the account mutes
 * reported pushes) or a mistake (a plain deny; the screen then times out and the flow ends).
 */
class PushDenialFragment(
    pushDenialViewModelInTests: Lazy<TransactionDeniedViewModel>? = null
) : BackHandlingFragment(), ScreenTrackable {

    /** The push being answered, with its account; the notification container scopes it to its graph. */
    private val pushData: GardeLiaViewModel by pushDataViewModels()

    /**
     * A view model supplied by a test takes precedence; otherwise the factory's initializer runs
     * once per ViewModelStore and reads pushData at that moment, which resolves the graph-scoped
     * view model too.
     */
    private val denialViewModel: Lazy<TransactionDeniedViewModel> = pushDenialViewModelInTests
        ?: viewModels {
            viewModelFactory {
                initializer {
                    // The application context must be a DuoMobileApplication, or this cast throws
                    // on first creation.
                    val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
                    TransactionDeniedViewModel(graph.transactionStore, graph.pushNotificationHelper, graph.errorMessageMapper, pushData, graph.userPropertyLogger)
                }
            }
        }

    /**
     * Every read goes through the same lazy, so the presenter, the tracker and the back handler
     * are one instance.
     */
    override val presenter: TransactionDeniedViewModel
        get() = denialViewModel.value

    /** Built once the push is denied: its timeout ends the push flow. */
    private val timeoutViewModel: PushDenialViewModel by viewModels()

    /** Starts the timeout of the denied screen; when it runs out, the push flow ends. */
    fun startTimeout() {
        // The observer is bound to the fragment, not viewLifecycleOwner, so it lasts until the
        // fragment is destroyed; each call to startTimeout adds another observer.
        timeoutViewModel.state.observe(this) { PushDenialCallback(this, 1).invoke(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The view is captured during composition so that both click handlers receive the
                // ComposeView that hosts this content.
                val view = LocalView.current
                TransactionDeniedMessage(
                    titleResId = presenter.titleResId,
                    onFraud = { PushDenialClickListener(this@PushDenialFragment, 0).onClick(view) },
                    onMistake = { PushDenialClickListener(this@PushDenialFragment, 1).onClick(view) },
                )
            }
        }
    }

    override fun getScreenTracker(): ScreenTracker = getViewModelOrNull()

    override fun getScreenName(): AnalyticsLabel {
        // Resolving the view model creates it if it does not exist yet
        getViewModelOrNull()
        return ScreenLabel.TRANSACTION_DENIED
    }

    override fun handleBackPressed() {
        getViewModelOrNull().onBackPressed()
    }

    /**
     * This never returns null; the first call creates the view model.
     */
    fun getViewModelOrNull(): TransactionDeniedViewModel = denialViewModel.value

    companion object {
        @JvmField
        val defaultValue: Int = 0
    }
}

/** The denied screen: its title, the question, and one button per answer. */
@Composable
fun TransactionDeniedMessage(titleResId: Int, onFraud: () -> Unit, onMistake: () -> Unit) {
    // The children are spaced 16 dp apart and centred together vertically inside a 24 dp padded
    // box that fills the screen.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicText(
            text = stringResource(titleResId),
            style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        BasicText(
            text = stringResource(R.string.push_denial_question),
            style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center),
        )
        // The fraud answer is placed above the mistake answer.
        DenialButton(stringResource(R.string.push_denial_fraud), onFraud)
        DenialButton(stringResource(R.string.push_denial_mistake), onMistake)
    }
}

@Composable
private fun DenialButton(text: String, onClick: () -> Unit) {
    // The modifiers apply in order: the background and the clickable come before the padding, so
    // the whole padded full-width box is coloured and responds to taps, not just the text.
    BasicText(
        text = text,
        style = TextStyle(fontSize = 16.sp, color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1A73E8))
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
    )
}
