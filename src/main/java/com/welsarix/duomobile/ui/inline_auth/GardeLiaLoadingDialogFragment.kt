/*
 * Provides the inline-auth GardeLiaViewModel scoped to the inline_auth_navigation graph, plus a
 * non-cancelable loading dialog that drives navigation from it. Every fragment calling
 * gardeLiaViewModels inside that graph shares one instance, built from the graph's back stack
 * arguments and app graph services. The dialog shows a spinner with the title from its own
 * arguments and observes three streams. Functions arriving on eventChannel are applied to the
 * NavController. Values on events and alerts are handed to LoadingDialogDismissLambda with
 * selectors 0 and 1.
 */
package com.welsarix.duomobile.ui.inline_auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.gardelia.GardeLiaLoadingDialogFragmentArgs
import app.gardelia.GardeLiaViewModel
import app.gardelia.LoadingDialogDismissLambda
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.inline_auth.ping_listener.GardeLiaPingListener

/**
 * The inline-auth view model, shared by the screens of the inline-auth graph and built from that
 * graph's arguments (the trusted-endpoints URI and whether the request came from a web view).
 */
fun Fragment.gardeLiaViewModels(): Lazy<GardeLiaViewModel> = navGraphViewModels(R.id.inline_auth_navigation) {
    viewModelFactory {
        initializer {
            // A graph entry without arguments is read as an empty Bundle rather than null.
            val args = GardeLiaLoadingDialogFragmentArgs.fromBundle(
                findNavController().getBackStackEntry(R.id.inline_auth_navigation).arguments ?: Bundle()
            )
            val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
            GardeLiaViewModel(
                args.trustedEndpointsUri, graph.transactionStore, graph.gardeLiaCache, graph.baseComponent.accountsRepository,
                graph.trustedEndpointPusher, args.isAuthFromWebView, graph.keyStore.createLocalhostListenerDuringGardeLia,
                graph.`gardeLiaPingListener$delegate`.value as GardeLiaPingListener,
            )
        }
    }
}

/**
 * Spinner shown while an inline-auth request is checked. The view model then opens the created
 * transaction, a failure message, or the way back to the origin app; a null event finishes the task.
 */
class GardeLiaLoadingDialogFragment : DialogFragment() {
    @JvmField
    val loadingViewModelHolder: NavArgsLazy<GardeLiaLoadingDialogFragmentArgs> = navArgs()

    val viewModel: GardeLiaViewModel by gardeLiaViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps do not dismiss the spinner while the request is checked.
        isCancelable = false
        return ComposeView(requireContext()).apply {
            // The title is a string resource id from this dialog's own arguments, not from the
            // graph's arguments used by the view model.
            setContent { GardeLiaLoading(loadingViewModelHolder.value.title) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value is cast to a function of NavController and called with this dialog's
        // controller, so the view model chooses the destination.
        viewModel.eventChannel.observe(viewLifecycleOwner) { event ->
            @Suppress("UNCHECKED_CAST")
            (event as (NavController) -> Any?).invoke(findNavController())
        }
        // All three observers are bound to viewLifecycleOwner, so a recreated view does not leave
        // earlier observers attached.
        viewModel.events.observe(viewLifecycleOwner) { LoadingDialogDismissLambda(this, 0).invoke(it) }
        viewModel.alerts.observe(viewLifecycleOwner) { LoadingDialogDismissLambda(this, 1).invoke(it) }
    }
}

/** A spinner with the dialog's title below it. */
@Composable
fun GardeLiaLoading(titleRes: Int) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The classic ProgressBar view is created by the factory and embedded through AndroidView.
        AndroidView(factory = { context -> android.widget.ProgressBar(context) })
        BasicText(text = stringResource(titleRes), style = TextStyle(fontSize = 16.sp))
    }
}
