package com.welsarix.duomobile.ui.restore.autorestore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.events.ClearRevokedAccounts
import app.events.ReactivationClickListener
import app.events.RevokeReactivationViewModel
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Restore screen asking whether the user activated a new phone: this phone's Duo accounts were
 * just restored on another one. "It was me" removes them here; "it wasn't me" revokes the other
 * phone's restore and reports it.
 */
class RevokeReactivationFragment(
    viewModelInTests: Lazy<RevokeReactivationViewModel>? = null,
    val finishContainerFlow: (RevokeReactivationViewModel) -> Unit = { viewModel ->
        @Suppress("UNCHECKED_CAST")
        viewModel.applicationScope.launch(block = ClearRevokedAccounts(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
) : BackHandlingFragment(), ScreenTrackable {
    /** Read by the Java click listener on every click. Tests may inject a view model. */
    val viewModelDelegate: Lazy<RevokeReactivationViewModel> = viewModelInTests ?: viewModels {
        viewModelFactory {
            initializer {
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                RevokeReactivationViewModel(component.instantRestoreManager, component.coroutineScope)
            }
        }
    }

    override val presenter: RevokeReactivationViewModel
        get() = viewModelDelegate.value

    val screenName: String = "restore.did_you_activate_new_phone"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            StepScreen(
                title = stringResource(R.string.revoke_reactivation_title),
                description = stringResource(R.string.revoke_reactivation_description),
                image = { Illustration(R.drawable.ill_phone_with_app) },
            ) {
                EnrollmentButton(stringResource(R.string.revoke_reactivation_yes), { ReactivationClickListener(this@RevokeReactivationFragment, 1).onClick(view) })
                EnrollmentButton(stringResource(R.string.revoke_reactivation_no), { ReactivationClickListener(this@RevokeReactivationFragment, 0).onClick(view) }, primary = false)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base observes the navigation events (fraud reported, or back).
        super.onViewCreated(view, savedInstanceState)
        // Once either answer has been handled, the restored accounts are forgotten, so the
        // question is not asked again. Launched in the application scope, like the answers.
        presenter.events.observe(viewLifecycleOwner, Observer<Any?> { finishContainerFlow(presenter) })
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenName)

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        /** No result is asked of this screen. */
        const val REQUEST_ID = 0
    }
}
