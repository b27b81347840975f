package app.restore3

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import analytics.events.CtaShownEvent
import app.ui.binding.ReconnectAccountBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * Displays a CTA card with an icon, title, text and optional buttons.
 */
abstract class CallToActionFragment : BackHandlingFragment(0) {

    companion object {
        /**
         * Marks a style field with no resource. 0 is never a valid Android resource ID.
         */
        const val DEFAULT_ID = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses in onViewCreated depend on
     * this.
     */
    private var binding: ReconnectAccountBinding? = null

    abstract fun getViewModel(): BaseCallToActionViewModel

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(
            R.layout.call_to_action_fragment,
            container,
            false
        )
        // Every required child is looked up up front. A missing one throws NullPointerException
        // naming its resource. The two Space views are checked but not kept.
        val detailTextView = ViewBindings.findChildViewById<TextView>(view, R.id.cta_description)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cta_description)
            )
        val dividerView = ViewBindings.findChildViewById<View>(view, R.id.cta_divider)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cta_divider)
            )
        val headerBackgroundView = ViewBindings.findChildViewById<ImageView>(view, R.id.cta_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cta_icon)
            )
        val primaryActionButton = ViewBindings.findChildViewById<Button>(view, R.id.cta_primary_action_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.cta_primary_action_button)
            )
        val secondaryActionButton = ViewBindings.findChildViewById<Button>(view, R.id.cta_secondary_action_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.cta_secondary_action_button)
            )
        ViewBindings.findChildViewById<Space>(view, R.id.cta_space_below_buttons)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.cta_space_below_buttons)
            )
        ViewBindings.findChildViewById<Space>(view, R.id.cta_space_below_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cta_space_below_text)
            )
        val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.cta_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cta_title)
            )

        // The layout root must be a ConstraintLayout, or this cast throws.
        binding = ReconnectAccountBinding(
            view as ConstraintLayout,
            detailTextView,
            dividerView,
            headerBackgroundView,
            primaryActionButton,
            secondaryActionButton,
            titleTextView
        )
        return view
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The reference is dropped so the fragment does not hold a destroyed view.
        binding = null
    }

    final override fun onResume() {
        super.onResume()
        val viewModel = getViewModel()
        // This runs on every resume, not only the first display. The CtaShownEvent below is sent
        // again each time too.
        viewModel.trackAction(3, 0)
        // Only types listed in ids emit CtaShownEvent.
        if (BaseCallToActionViewModel.ids.contains(viewModel.getType())) {
            val e = CtaShownEvent(viewModel.getType())
            viewModel.analyticsEmitter.emit(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.primaryButton.setOnClickListener {
            getViewModel().performAction()
        }

        binding!!.secondaryButton.setOnClickListener {
            getViewModel().performAction()
        }

        // The style fields are used as follows: iconRes is the title text, buttonRes the detail
        // text, descriptionRes the header image, titleRes the primary button label and
        // backgroundRes the secondary button label.
        val style = getViewModel().style
        val title = binding!!.title
        // With no title resource, the title is GONE, so it takes no space.
        if (style.iconRes == DEFAULT_ID) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.setText(style.iconRes)
        }

        binding!!.detailText.setText(style.buttonRes)
        val deny = ColorStateList.valueOf(
            view.context.getColor(R.color.red_deny)
        )
        binding!!.headerView.isVisible = style.descriptionRes != DEFAULT_ID
        binding!!.headerView.setImageResource(style.descriptionRes)
        // The header image and the title share the same deny color tint.
        binding!!.headerView.imageTintList = deny
        binding!!.title.setTextColor(deny)

        // A button with no label resource is GONE rather than shown empty, so it reserves no
        // space.
        if (style.titleRes != DEFAULT_ID) {
            binding!!.primaryButton.isVisible = true
            binding!!.primaryButton.setText(style.titleRes)
        } else
            binding!!.primaryButton.isGone = true

        if (style.backgroundRes != DEFAULT_ID) {
            binding!!.secondaryButton.isVisible = true
            binding!!.secondaryButton.setText(style.backgroundRes)
        } else
            binding!!.secondaryButton.isGone = true
    }
}
