/*
 * Shows one call-to-action card and ties it to the view model of its type. newInstance picks the
 * fragment class and stores the type in the arguments, and the view-model factory reads the type
 * back to build the matching view model through createViewModel. onCreateView builds the binding,
 * onViewCreated fills the card from the style and wires the buttons, and onDestroyView drops the
 * binding. Each onResume records the card as shown again.
 */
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import analytics.events.CtaShownEvent
import app.core.AppComponent
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.databinding.CallToActionFragmentBinding
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * Displays a CTA card with an icon, title, text and optional buttons.
 */
open class CallToActionFragment : BackHandlingFragment() {

    companion object {
        /**
         * Resource id 0 means no resource in Android; any style field equal to it hides the
         * matching title, header image or button in onViewCreated.
         */
        const val DEFAULT_ID = 0

        /**
         * The card for [type]; the cards that need more than the common card (activity results,
         * navigation) have their own fragment class.
         */
        @JvmStatic
        fun newInstance(type: CallToActionType): CallToActionFragment =
            when (type) {
                // These three types get subclasses that hold a typed view model; every other type
                // uses the plain card.
                CallToActionType.DRIVE_FAILURE -> DriveAuthFragment()
                CallToActionType.ENABLE_THIRD_PARTY_RESTORE -> AutoRestoreFragment()
                CallToActionType.DRIVE_OUT_OF_SPACE -> DriveRestoreFragment()
                else -> CallToActionFragment()
            }.apply {
                // The type is the card's only argument; the type getter reads it with
                // requireArguments, so a fragment built without newInstance throws when type is
                // first read.
                arguments = Bundle().apply { putSerializable("type", type) }
            }
    }

    /** The card's type, from the arguments newInstance set. */
    val type: CallToActionType
        get() = requireArguments().getSerializable("type") as CallToActionType

    /**
     * viewModels() builds through defaultViewModelProviderFactory below; the three subclasses
     * override this property to read from their ViewModelHolder instead.
     */
    override val presenter: BaseCallToActionViewModel by viewModels()

    /**
     * Builds the view model of this card's type, whichever class is asked for: the card's own
     * presenter, or the class a ViewModelHost card reports.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            // modelClass does not choose what is built: createViewModel decides by type, and cast
            // throws ClassCastException if the result is not a modelClass, so for DRIVE_FAILURE a
            // request for DriveFailureCallToAction or for BaseCallToActionViewModel gets the same
            // object.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(createViewModel((requireActivity().application as DuoMobileApplication).appComponent))!!
        }

    /** The view model of this card's type. */
    open fun createViewModel(component: AppComponent): BaseCallToActionViewModel {
        val repository = component.callToActionRepository
        val analyticsEmitter = component.userPropertyLogger
        // The when has no else branch, so each CallToActionType needs its own case here or this
        // does not compile; every view model gets the repository and analytics emitter.
        return when (type) {
            CallToActionType.NO_NETWORK -> NoNetworkViewModel(component.appNavigator, repository, analyticsEmitter)
            CallToActionType.ENABLE_NOTIFICATIONS ->
                EnableNotificationsCallToAction(component.appNavigator, component.notificationComponents, repository, analyticsEmitter)
            CallToActionType.DRIVE_FAILURE ->
                DriveFailureCallToAction(component.restoreErrorChecker, repository, component.restoreManagerFactory.build(), analyticsEmitter)
            CallToActionType.DRIVE_OUT_OF_SPACE -> DriveOutOfSpaceViewModel(component.appNavigator, repository, analyticsEmitter)
            CallToActionType.PLAY_SERVICES_UPDATE -> PlayServicesUpdateViewModel(component.appModule, repository, analyticsEmitter)
            CallToActionType.ENABLE_RESTORE -> AccountsBackupViewModel(repository, analyticsEmitter)
            CallToActionType.ENABLE_THIRD_PARTY_RESTORE ->
                ThirdPartyRestoreCallToAction(repository, component.backupSettings, analyticsEmitter)
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! reads in onViewCreated
     * depend on that order.
     */
    private var binding: CallToActionFragmentBinding? = null

    open fun getViewModel(): BaseCallToActionViewModel = presenter

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.call_to_action_fragment,
            container,
            false
        )
        // A missing child throws NullPointerException naming the resource; the two Space views
        // below are only checked, since the binding has no field for them.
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

        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        binding = CallToActionFragmentBinding(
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
        // Dropping the binding stops the fragment holding the destroyed view hierarchy while it
        // stays alive without a view.
        binding = null
    }

    final override fun onResume() {
        super.onResume()
        val viewModel = getViewModel()
        // Runs on every resume, so a card coming back to the foreground is tracked again.
        viewModel.trackAction(3, 0)
        // Only the backup types emit CtaShownEvent.
        if (BaseCallToActionViewModel.BACKUP_TYPES.contains(viewModel.getType())) {
            // The event carries the view model's type and goes out through that view model's
            // analyticsEmitter, once per resume.
            val e = CtaShownEvent(viewModel.getType())
            viewModel.analyticsEmitter.logEvent(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getViewModel is called at click time, so a subclass override returns its typed view
        // model here.
        binding!!.primaryButton.setOnClickListener {
            getViewModel().performAction()
        }

        binding!!.secondaryButton.setOnClickListener(CallToActionClickListener(this, 1))

        // The style maps as follows: iconRes gives the title text, buttonRes the description text,
        // descriptionRes the header image, titleRes the primary label and backgroundRes the
        // secondary label.
        val style = getViewModel().style
        val title = binding!!.title
        if (style.iconRes == DEFAULT_ID) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.setText(style.iconRes)
        }

        binding!!.detailText.setText(style.buttonRes)
        // The deny colour tints both the header image and the title text, for every card type.
        val deny = ColorStateList.valueOf(
            view.context.getColor(R.color.red_deny)
        )
        binding!!.headerView.isVisible = style.descriptionRes != DEFAULT_ID
        binding!!.headerView.setImageResource(style.descriptionRes)
        binding!!.headerView.imageTintList = deny
        binding!!.title.setTextColor(deny)

        // Each button is shown with its label only when its resource is set, otherwise isGone
        // removes it from the layout; a style with titleRes 0 and backgroundRes 0 shows no
        // buttons.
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
