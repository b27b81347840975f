package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AnalyticsLabel
import unnamed.AnalyticsStateHolder
import unnamed.ArgumentsLazy
import unnamed.BindingFragment
import unnamed.BindingInflater
import unnamed.BindingScope
import unnamed.IndexedProducer
import unnamed.PracticeArgs
import unnamed.PracticeBinding
import unnamed.PracticeBindingInflater
import unnamed.PracticeClicks
import unnamed.PracticeViewModel
import unnamed.TrackedScreen
import unnamed.ViewModelDelegate
import unnamed.ViewModelHost

/**
 * Fragment for practice prompt.
 */
class EnrollmentPracticeFragment : BindingFragment<PracticeBinding>(), ViewModelHost, TrackedScreen {
    val viewModelDelegate = ViewModelDelegate(PracticeViewModel::class.java)
    val parentArgs = ArgumentsLazy(PracticeArgs::class, IndexedProducer(this, 19), 1)

    override fun getViewModel(): PracticeViewModel = viewModelDelegate.current() as PracticeViewModel

    override fun bindState(state: BindingScope) {
        viewModelDelegate.bind(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are copied into the view model before anything reads them. screenLabel
        // reads parentViewData from the view model, so it reports PRACTICE_APPROVE until this line
        // has run.
        getViewModel().parentViewData = parentArgs.value as PracticeArgs

        binding!!.animation.setAnimation(R.raw.practice)
        binding!!.title.setText((parentArgs.value as PracticeArgs).title)
        val hint: TextView = binding!!.hint
        val parentViewData = getViewModel().parentViewData
        // promptType 0 selects the approve hint, and any other value the deny hint. Null view data
        // also falls back to approve.
        hint.setText(
            if (parentViewData != null && parentViewData.promptType != 0)
                R.string.enrollment_practice_deny_hint
            else
                R.string.enrollment_practice_approve_hint
        )
        binding!!.denyButton.setOnClickListener(PracticeClicks(this, 0))
        binding!!.approveButton.setOnClickListener(PracticeClicks(this, 1))
    }

    /**
     * This uses the same rule as the hint in onViewCreated, so the label and hint agree. Change
     * both together.
     */
    override fun screenLabel(): AnalyticsLabel {
        val parentViewData = getViewModel().parentViewData
        return if (parentViewData != null && parentViewData.promptType != 0)
            ScreenLabel.PRACTICE_DENY
        else
            ScreenLabel.PRACTICE_APPROVE
    }

    override fun getStateHolder(): AnalyticsStateHolder = getViewModel()

    override fun getBindingInflater(): BindingInflater = PracticeBindingInflater.INSTANCE

    override fun getViewModelClass(): Class<*> = viewModelDelegate.viewModelClass
}
