package com.welsarix.duomobile.ui.inline_auth

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.welsarix.duomobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BottomSheetFragment
import unnamed.BottomSheetHostDialog
import unnamed.LegacyMessagingBinding
import unnamed.NavHelper

/**
 * Bottom sheet that guides users to return to the other app.
 */
class GardeLiaReturnToAppFragment : BottomSheetFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses below rely on that.
     */
    var binding: LegacyMessagingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LegacyMessagingBinding.bind(
            inflater.inflate(R.layout.fragment_legacy_messaging, container, false)
        )
        return requireNotNull(binding).root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after its view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // We don't want to do navigation on rotation
        if (activity?.isChangingConfigurations == true) return

        // This is only expected on the inline auth success or bypass destination, which is then left.
        val navController = NavHelper.navController(this)
        // The last back-queue entry is the current destination.
        val entry = navController.backQueue.lastOrNull()
        // Throws IllegalStateException if the back stack is empty or its top is any other
        // destination.
        check(entry != null && entry.destination.id == R.id.inline_auth_success_or_bypass_destination)
        // Leaves the destination on the first resume that is not a configuration change.
        navController.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.background = null

        (binding!!.button as Button).visibility = View.GONE
        (binding!!.title as TextView).setText(R.string.inline_auth_return_to_app_title)
        // Set and made visible explicitly, so the layout's default visibility does not matter.
        binding!!.description.setText(R.string.inline_auth_return_to_app_description)
        binding!!.description.visibility = View.VISIBLE
        (binding!!.icon as ImageView).setImageDrawable(requireContext().getDrawable(R.drawable.go_back))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val tv = TypedValue()
        // Reads the dimension as a raw float ratio, with references resolved.
        resources.getValue(
            R.dimen.inline_auth_height_percent,
            tv,
            true,
        )
        // Sheet height as a fraction of the nav host height.
        val heightPercent = tv.float

        val bottomSheetDialog: BottomSheetHostDialog = this.dialog as BottomSheetHostDialog

        // The behavior is created on demand if the dialog has none yet.
        if (bottomSheetDialog.behavior == null) {
            bottomSheetDialog.ensureBehavior()
        }
        val behavior = bottomSheetDialog.behavior

        behavior.I(false)
        behavior.T = true
        behavior.K(false)
        behavior.X = false
        // Below 1 the sheet opens half expanded at that ratio, e.g. 0.6. At 1 or more it opens
        // fully expanded.
        if (heightPercent < 1.0f) {
            behavior.J(heightPercent)
            behavior.M(BottomSheetBehavior.STATE_HALF_EXPANDED)
        } else {
            behavior.M(BottomSheetBehavior.STATE_EXPANDED)
        }

        // Reserve space at the top of the sheet in proportion to the nav host height.
        val duoNavHostFragment = requireActivity().findViewById<FragmentContainerView>(
            R.id.nav_host_push_fragment
        )
        // For example, a 2000 px nav host with 0.6 gives a 1200 px spacer. toInt truncates. If the
        // nav host is not yet measured, its height and so the spacer are 0.
        val topSpaceSize =
            duoNavHostFragment.height * heightPercent

        (binding!!.root as ConstraintLayout).addView(
            View(
                context,
            ),
            0,
            topSpaceSize.toInt(),
        )
    }
}
