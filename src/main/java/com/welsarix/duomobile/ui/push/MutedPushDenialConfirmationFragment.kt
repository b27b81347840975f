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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.push.ui.MutedPushDenialConfirmationFragmentArgs
import com.welsarix.duomobile.R
import unnamed.ContainerFlowCompleter

/**
 * Confirmation shown after a push is denied as fraud while further pushes are muted: it tells the
 * user for how many minutes (navArgs), and its button ends the push flow.
 */
class MutedPushDenialConfirmationFragment(
    argsInTests: Lazy<MutedPushDenialConfirmationFragmentArgs>? = null,
    private val containerFlowCompleter: ContainerFlowCompleter = ContainerFlowCompleter()
) : Fragment() {

    /** Resolved on first read during composition. Tests can supply the arguments directly. */
    private val navArgs: MutedPushDenialConfirmationFragmentArgs by (argsInTests ?: navArgs())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MutedPushDenialContent(authMuteDuration = navArgs.authMuteDuration, onDone = ::finishContainer)
        }
    }

    /** Ends the push flow in the notification container. */
    fun finishContainer() {
        containerFlowCompleter.complete(this)
    }

    val analyticsEventName: String
        get() = "transaction.denied.fraud"
}

/** Says the request was reported and pushes are muted for [authMuteDuration] minutes. */
@Composable
fun MutedPushDenialContent(authMuteDuration: Int, onDone: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicText(
            text = stringResource(R.string.muted_push_denial_title),
            style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        BasicText(
            text = pluralStringResource(R.plurals.muted_push_denial_body, authMuteDuration, authMuteDuration),
            style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center),
        )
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
