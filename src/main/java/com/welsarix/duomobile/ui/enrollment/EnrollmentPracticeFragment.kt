/*
 * Shows one practice prompt, either approve or deny, from EnrollmentPracticeArgs using view
 * binding. isDenyPractice controls both the hint text and the tracked screen label, so the two
 * always match. onViewCreated first stores the arguments on the bound EnrollmentPracticeViewModel.
 * It then fills in the animation, description and hint, and gives each transaction button a
 * PracticeButtonListener, told apart by 0 and 1.
 */
package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.enrollment.EnrollmentPracticeArgs
import app.enrollment.EnrollmentPracticeBindingInflater
import app.enrollment.EnrollmentPracticeViewModel
import app.enrollment.PracticeButtonListener
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.databinding.FragmentEnrollmentPracticeBinding
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

/**
 * Fragment for practice prompt.
 */
class EnrollmentPracticeFragment :
    BaseViewBindingFragment<FragmentEnrollmentPracticeBinding>(), ViewModelHost, ScreenTrackable {
    val viewModelDelegate = ViewModelHolder(EnrollmentPracticeViewModel::class.java)
    val parentArgs: EnrollmentPracticeArgs by navArgs()

    override val presenter: EnrollmentPracticeViewModel
        get() = viewModelDelegate.getViewModel() as EnrollmentPracticeViewModel

    override fun bindViewModel(vm: ViewModel) {
        viewModelDelegate.bindViewModel(vm)
    }

    /**
     * The inflater's result is cast to this binding type, and any other type throws
     * ClassCastException.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnrollmentPracticeBinding =
        { inflater, parent, attach ->
            EnrollmentPracticeBindingInflater.INSTANCE.invoke(inflater, parent, attach) as FragmentEnrollmentPracticeBinding
        }

    /** A practice with no approve destination is the deny practice. */
    private val isDenyPractice: Boolean
        get() = parentArgs.approveButtonActionId == 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are copied into the view model before anything reads them; the button
        // listener navigates by them.
        presenter.args = parentArgs

        // The animation is the same for both variants, and only the description and hint change.
        binding!!.enrollmentAnimation.setAnimation(R.raw.practice)
        binding!!.enrollmentDescription.setText(parentArgs.descriptionStringId)
        // Example: an approveButtonActionId of 0 shows the deny hint, and any non-zero id shows
        // the approve hint.
        binding!!.practiceHint.setText(
            if (isDenyPractice) R.string.enrollment_practice_deny_hint else R.string.enrollment_practice_approve_hint
        )
        // 0 goes on the deny button and 1 on the approve button.
        binding!!.transactionDenyButton.setOnClickListener(PracticeButtonListener(this, 0))
        binding!!.transactionApproveButton.setOnClickListener(PracticeButtonListener(this, 1))
    }

    /**
     * Uses the same test as the hint, so a zero approveButtonActionId is tracked as PRACTICE_DENY.
     */
    override fun getScreenName(): AnalyticsLabel =
        if (isDenyPractice) ScreenLabel.PRACTICE_DENY else ScreenLabel.PRACTICE_APPROVE

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }

    override fun getViewModelClass(): Class<*> = viewModelDelegate.viewModelClass

    companion object {
        const val ZERO = 0
    }
}
