/*
 * Abstract fragment that shows a Bluetooth permission prompt on the MessagingBinding layout. Each
 * subclass supplies a BasePermissionViewModel, which provides the title, body and continue-button
 * text and the screen name, and also serves as the screen tracker. onViewCreated fills in the
 * views and hands both button clicks to ClickDispatcher. Each time the fragment stops, the view
 * model re-checks the permission state.
 */
package app.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.ui.binding.MessagingBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

abstract class BluetoothPromptFragment : BaseViewBindingFragment<MessagingBinding>(), ScreenTrackable {
    abstract fun getViewModel(): BasePermissionViewModel

    final override fun getScreenName(): AnalyticsLabel = getViewModel().screenType()

    /**
     * The view model doubles as the tracker, so handleBackPressed reports the back press through it.
     */
    final override fun getScreenTracker(): ScreenTracker = getViewModel()

    /**
     * Final, so no subclass can drop the permission re-check that follows super.onStop.
     */
    public final override fun onStop() {
        super.onStop()
        getViewModel().checkPermissionState()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every binding access uses !!, so a null binding here throws NullPointerException.
        binding!!.illustrationView.setImageResource(R.drawable.pwl_os_bluetooth_prompt)

        binding!!.titleView.text = requireContext().getString(getViewModel().getTitleRes())

        binding!!.descView.text = requireContext().getString(getViewModel().getBodyRes())
        binding!!.descView.visibility = View.VISIBLE

        binding!!.learnMoreLink.text =
            requireContext().getString(R.string.bluetooth_one_time_permission_learn_why)
        binding!!.learnMoreLink.visibility = View.VISIBLE
        // The learn-more link dispatches with 0 and the secondary button with 1.
        binding!!.learnMoreLink.setOnClickListener(ClickDispatcher(this, 0))

        binding!!.actionButton.text =
            requireContext().getString(getViewModel().getContinueButtonRes())

        binding!!.secondaryButton.visibility = View.VISIBLE
        binding!!.secondaryButton.text =
            requireContext().getString(R.string.verified_push_deny_button_label)
        binding!!.secondaryButton.setOnClickListener(ClickDispatcher(this, 1))
    }

    final override fun handleBackPressed() {
        getScreenTracker().onBackPressed()
    }

    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MessagingBinding
        get() = MessagingBinding::inflate

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
