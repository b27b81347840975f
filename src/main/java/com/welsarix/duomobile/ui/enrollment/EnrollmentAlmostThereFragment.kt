/*
 * Builds the "almost there" screen in Compose: a title, a description, a Lottie animation sized
 * from a dimension resource, and an OK button. The button logs an "ok" click and then navigates to
 * the account list. The analytics screen name depends on the account type in the navigation
 * arguments. One EnrollmentPracticeViewModel2, made by the optional factory producer, serves as
 * both the presenter and the screen tracker.
 */
package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.enrollment.EnrollmentAlmostThereFragmentArgs
import app.enrollment.EnrollmentPracticeViewModel2
import app.labels.AnalyticsLabel
import app.nav.args.ActionNavToAccounts
import com.welsarix.duokit.accounts.OtpAccount.AccountType
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * Every parameter has a default, so a no-argument constructor exists. A null
 * viewModelProviderFactory falls back to the fragment's own producer. "Almost there" after a Duo
 * account is added: the user finishes in the service's own log-in, and OK goes to the account
 * list.
 */
class EnrollmentAlmostThereFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null
) : BackHandlingFragment(), ScreenTrackable {
    /**
     * The view model is created lazily, on the first access through presenter or getScreenTracker,
     * and both return this one instance.
     */
    private val viewModelLazy = viewModels<EnrollmentPracticeViewModel2>(
        factoryProducer = viewModelProviderFactory
    )
    /**
     * The arguments are read only when getScreenName runs, so missing arguments fail there rather
     * than when the fragment is created.
     */
    private val args: EnrollmentAlmostThereFragmentArgs by navArgs()

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view = ComposeView(requireContext())
        // The composition is disposed when the view tree's lifecycle owner is destroyed, that is
        // together with the fragment's view, not when the view is detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            StepScreen(
                title = stringResource(R.string.enrollment_almost_there_title),
                description = stringResource(R.string.enrollment_almost_there_description),
                image = {
                    LottieAnimation(
                        R.raw.almost_there,
                        Modifier.size(dimensionResource(R.dimen.enrollment_almost_there_animation_size))
                    )
                },
            ) {
                EnrollmentButton(stringResource(R.string.dialog_OK), ::onOkButtonClick)
            }
        }
        return view
    }

    /**
     * Logs the "ok" click with no extra parameters, then navigates to the account list with the
     * generated action, passing null and false.
     */
    private fun onOkButtonClick() {
        presenter.trackButtonClick(presenter, "ok", emptyMap())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }

    /**
     * This when is an expression with no else, so it must cover every AccountType, and a new type
     * will not compile until it is mapped. For example, THIRD_PARTY_ACCOUNT gives ALMOST_THERE_3P,
     * while the Windows and Mac offline types share ALMOST_THERE_OFFLINE.
     */
    override fun getScreenName(): AnalyticsLabel =
        when (args.accountType) {
            AccountType.DUO_ACCOUNT -> ScreenLabel.ALMOST_THERE_DUO
            AccountType.THIRD_PARTY_ACCOUNT -> ScreenLabel.ALMOST_THERE_3P
            AccountType.WIN_OFFLINE_ACCOUNT,
            AccountType.MAC_OFFLINE_ACCOUNT -> ScreenLabel.ALMOST_THERE_OFFLINE
        }

    override fun getScreenTracker(): ScreenTracker = viewModelLazy.value

    override val presenter: EnrollmentPracticeViewModel2
        get() = viewModelLazy.value

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
