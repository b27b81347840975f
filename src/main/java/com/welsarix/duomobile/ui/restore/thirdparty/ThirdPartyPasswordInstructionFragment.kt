/*
 * Shows the third-party restore explanation from a binding made by a shared inflater object, and
 * routes both buttons to one click listener class that tells them apart by an index. A
 * SetPasswordAnalyticsViewModel, built lazily from the application component's
 * enrollmentNavigationFactory, serves as presenter, screen tracker and back-press handler. The
 * listener reaches it through the public field.
 */
package com.welsarix.duomobile.ui.restore.thirdparty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.restore.thirdparty.SetPasswordAnalyticsViewModel
import app.restore.thirdparty.ThirdPartyInstructionBindingInflater
import app.restore.thirdparty.ThirdPartyInstructionClickListener
import app.ui.binding.FragmentThirdPartyInstructionBinding
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

/**
 * Enrollment: explains third-party restore; one button goes on to set the recovery password,
 * the other continues enrollment without it.
 */
class ThirdPartyPasswordInstructionFragment :
    BaseViewBindingFragment<FragmentThirdPartyInstructionBinding>(),
    ScreenTrackable {

    /** Read by the Java click listener on every click. */
    @JvmField
    val viewModelDelegate: Lazy<SetPasswordAnalyticsViewModel> = viewModels {
        // The factory runs only when no instance is already stored for this fragment.
        // requireActivity throws if the fragment is not attached at that moment.
        viewModelFactory {
            initializer {
                // The cast throws if the running application is not a DuoMobileApplication.
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                SetPasswordAnalyticsViewModel(component.enrollmentNavigationFactory)
            }
        }
    }

    override val presenter: SetPasswordAnalyticsViewModel
        get() = viewModelDelegate.value

    /**
     * Passes the inflater, parent and attach flag unchanged to the shared inflater instance.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThirdPartyInstructionBinding =
        { inflater, parent, attach -> ThirdPartyInstructionBindingInflater.INSTANCE.invoke(inflater, parent, attach) }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        // binding!! throws if the base class has not set the binding by now. Index 0 marks the
        // set-password button and 1 the maybe-later button.
        binding!!.btnSetPassword.setOnClickListener(ThirdPartyInstructionClickListener(this, 0))
        binding!!.btnMaybeLater.setOnClickListener(ThirdPartyInstructionClickListener(this, 1))
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel("enrollment.third_party.restore_education")

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        /** No result is asked of this screen. */
        const val REQUEST_CODE = 0
    }
}
