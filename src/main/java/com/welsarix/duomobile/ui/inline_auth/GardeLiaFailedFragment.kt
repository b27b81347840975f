package com.welsarix.duomobile.ui.inline_auth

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
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.UiActionHandler
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import app.gardelia.GardeLiaFailedArgLambda
import app.gardelia.GardeLiaFailedFragmentArgs
import app.gardelia.GardeLiaViewModel
import app.gardelia.NavigationLambda
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * Failure screen for inline auth (untrusted device, account not activated, network, policy ...).
 * It observes the GardeLiaViewModel state and reads the failure from its navArgs.
 */
class GardeLiaFailedFragment: BackHandlingFragment() {
    /** Shared with the loading dialog of the inline-auth graph. */
    val viewModel by gardeLiaViewModels()
    /**
     * The navArgs (the message event and the account name), read by GardeLiaFailedArgLambda.
     */
    @JvmField
    val args: NavArgsLazy<GardeLiaFailedFragmentArgs> = navArgs()

    /**
     * The account name (0) and the message event (1) of the args, read on first use and then reused.
     */
    val accountName by lazy { GardeLiaFailedArgLambda(this, 0).invoke() as String? }
    val messageEvent by lazy { GardeLiaFailedArgLambda(this, 1).invoke() as TrustedEndpointsVerifyMessagingEvent }

    override val presenter: GardeLiaViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent { GardeLiaFailed(messageEvent, onDismiss = ::onDismissClicked) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle rather than the fragment's, so a recreated view does not add
        // a second observer.
        // A null event ends the flow: the task goes, back to the app that asked.
        val handler = UiActionHandler(28, this)
        viewModel.mutableEvents.observe(viewLifecycleOwner, Observer<Any?> { handler.invoke(it) })
    }

    /**
     * Only the first click acts. With the localhost listener the inline-auth screens close and the
     * app stays; without it the task ends.
     */
    fun onDismissClicked() {
        val gardeLiaViewModel = presenter
        if (!gardeLiaViewModel.isTrusted) {
            gardeLiaViewModel.isTrusted = true
            if (gardeLiaViewModel.createLocalhostListenerEnabled) {
                gardeLiaViewModel.eventChannel.value = NavigationLambda.navigateGardeLiaTwo
            } else {
                gardeLiaViewModel.mutableEvents.value = null
            }
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}

/** The failure's title and message, and one button that closes the flow. */
@Composable
fun GardeLiaFailed(messageEvent: TrustedEndpointsVerifyMessagingEvent, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicText(
            text = stringResource(messageEvent.title),
            style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        BasicText(
            text = stringResource(messageEvent.message),
            style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center),
        )
        BasicText(
            text = stringResource(R.string.dialog_OK),
            style = TextStyle(fontSize = 16.sp, color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF1A73E8))
                .clickable(onClick = onDismiss)
                .padding(horizontal = 24.dp, vertical = 12.dp),
        )
    }
}
