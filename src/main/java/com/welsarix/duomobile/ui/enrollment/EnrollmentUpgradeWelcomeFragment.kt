package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.enrollment.EnrollmentPracticeViewModel2
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.R

/**
 * Welcome shown after an upgrade of the app, for a Duo account user (Lee) or a third-party account
 * user (Terry); its button goes on to the account list.
 */
class EnrollmentUpgradeWelcomeFragment : BackHandlingFragment(), ScreenTrackable {
    /**
     * The user type comes from the "userType" argument; a Duo account user when it is absent.
     */
    val userType: UserType
        get() = (arguments?.getSerializable("userType") as? UserType) ?: UserType.Lee

    override val presenter: EnrollmentPracticeViewModel2 by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            StepScreen(
                title = stringResource(R.string.enrollment_upgrade_welcome_title),
                description = stringResource(R.string.enrollment_upgrade_welcome_description),
                image = {
                    Illustration(
                        when (userType) {
                            UserType.Lee -> R.drawable.ill_upgrade_welcome_lee
                            UserType.Terry -> R.drawable.ill_upgrade_welcome_terry
                        }
                    )
                },
            ) {
                EnrollmentButton(stringResource(R.string.enrollment_upgrade_welcome_button), ::onContinueClick)
            }
        }

    private fun onContinueClick() {
        presenter.trackButtonClick(presenter, "continue", emptyMap())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }

    /**
     * Screen name follows the user type.
     */
    override fun getScreenName(): AnalyticsLabel =
        FirebaseOnlyLabel(
            when (userType) {
                UserType.Lee -> "enrollment.duo_account_welcome"
                UserType.Terry -> "enrollment.third_party_welcome"
            }
        )

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun onDismiss2() {
        presenter.onBackPressed()
    }

    @Keep
    enum class UserType {
        Lee,
        Terry
    }
}
