/*
 * Shows a step screen naming the chosen third-party service, built from the list item passed in
 * the navigation arguments, with two buttons that start the next step. Each button runs a
 * HeadBackToAppClickListener with its own variant number. The navigation that follows arrives as a
 * function on the view model's eventChannel, which the fragment runs against its NavController.
 */
package com.welsarix.duomobile.ui.add_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavController
import app.addaccount.scan.HeadBackToAppClickListener
import app.addaccount.scan.HeadBackToAppFragmentArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen
import com.welsarix.duomobile.ui.enrollment.composeView

/**
 * Sends the user back to the third-party service picked in the type picker, to turn on two-factor
 * authentication there; its QR code is then scanned, or its key typed in.
 */
class HeadBackToAppFragment : Fragment(), ScreenTrackable {
    private val args: HeadBackToAppFragmentArgs by navArgs()
    /**
     * The view model is built from args.accountActivationItem, so the navigation arguments must
     * carry that item by the time viewModel is first read.
     */
    val viewModel: AddAccountListItemViewModel by viewModels {
        viewModelFactory { initializer { AddAccountListItemViewModel(args.accountActivationItem) } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        val item = viewModel.addAccountListItem
        // The service's own icon is the illustration when it has one; otherwise the generic phone
        // illustration is used.
        StepScreen(
            title = stringResource(R.string.head_back_to_app_title, item.name ?: ""),
            description = stringResource(R.string.head_back_to_app_description),
            image = { Illustration(item.iconDrawableResource ?: R.drawable.ill_phone_with_app) },
        ) {
            // Variant 0 scans the service's QR code, 1 types its key in instead.
            EnrollmentButton(stringResource(R.string.add_account_activation_scan), { HeadBackToAppClickListener(this@HeadBackToAppFragment, 0).onClick(null) })
            EnrollmentButton(stringResource(R.string.enter_code), { HeadBackToAppClickListener(this@HeadBackToAppFragment, 1).onClick(null) }, primary = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener posts a NavController block.
        viewModel.eventChannel.observe(viewLifecycleOwner) { event ->
            if (event is Function1<*, *>) {
                // The event is cleared before it runs, so a redelivered value cannot navigate
                // twice; the null this posts fails the Function1 check and is ignored.
                viewModel.eventChannel.value = null
                // Only the Function1 type is checked at runtime; the cast to a NavController block
                // is unchecked.
                @Suppress("UNCHECKED_CAST")
                (event as (NavController) -> Any?).invoke(findNavController())
            }
        }
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel("accounts.add.head_back")

    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }
}
