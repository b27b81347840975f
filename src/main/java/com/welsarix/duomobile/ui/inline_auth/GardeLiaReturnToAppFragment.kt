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
import androidx.navigation.fragment.findNavController
import app.ui.binding.MessagingBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that guides users to return to the other app.
 */
class GardeLiaReturnToAppFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses below rely on that.
     */
    var binding: MessagingBinding? = null

    // Set on the first resume, when the sheet is shown, so only a later resume leaves.
    private var hasResumedOnce = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MessagingBinding.inflate(inflater, container, false)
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

        if (!hasResumedOnce) {
            hasResumedOnce = true
            return
        }

        // This is only expected on the inline auth success or bypass destination, which is then left.
        val navController = findNavController()
        // The top back stack entry is the current destination.
        val entry = navController.currentBackStackEntry
        // Throws IllegalStateException if the back stack is empty or its top is any other
        // destination.
        check(entry != null && entry.destination.id == R.id.inline_auth_success_or_bypass_destination)
        // Leaves the destination on a later resume that is not a configuration change.
        navController.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.background = null

        (binding!!.actionButton as Button).visibility = View.GONE
        (binding!!.titleView as TextView).setText(R.string.inline_auth_return_to_app_title)
        // Set and made visible explicitly, so the layout's default visibility does not matter.
        binding!!.descView.setText(R.string.inline_auth_return_to_app_description)
        binding!!.descView.visibility = View.VISIBLE
        (binding!!.illustrationView as ImageView).setImageDrawable(requireContext().getDrawable(R.drawable.go_back))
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

        val bottomSheetDialog: BottomSheetDialog = this.dialog as BottomSheetDialog

        // getBehavior creates the behavior on demand if the dialog has none yet.
        val behavior = bottomSheetDialog.behavior

        behavior.isFitToContents = false
        behavior.skipCollapsed = true
        behavior.isHideable = false
        behavior.isDraggable = false
        // Below 1 the sheet opens half expanded at that ratio, e.g. 0.6. At 1 or more it opens
        // fully expanded.
        if (heightPercent < 1.0f) {
            behavior.halfExpandedRatio = heightPercent
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Reserve space at the top of the sheet in proportion to the nav host height.
        val duoNavHostFragment = requireActivity().findViewById<FragmentContainerView>(
            R.id.nav_host_push_fragment
        )
        // For example, a 2000 px nav host with 0.6 gives a 1200 px spacer. toInt truncates. If the
        // nav host is not yet measured, its height and so the spacer are 0.
        val topSpaceSize =
            (duoNavHostFragment?.height ?: 0) * heightPercent

        (binding!!.root as ConstraintLayout).addView(
            View(
                context,
            ),
            0,
            topSpaceSize.toInt(),
        )
    }
}
