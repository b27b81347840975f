/*
 * Shows a preview card for one account with a paged palette of colours below it, plus a save
 * button. onCreateView inflates the layout and checks every required child by hand before building
 * the nested card, palette and root bindings. onViewCreated starts loading the account's colour,
 * fills the palette pager and observes three LiveData sources on the view model. Both the account
 * observer and the selection observer end in showSelection, which keeps the preview colour, the
 * logo and the save button's state in step. Saving runs as a job in the view model's scope, and
 * the navigation that follows arrives as a function on eventChannel.
 */
package com.welsarix.duomobile.ui.customize_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import accounts.OtpAccount
import app.accountselect.SelectableGridItem
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.customize.CustomizeAccountFragmentArgs
import app.customize.CustomizeAccountViewModel
import app.customize.LoadAccountColorJob
import app.customize.SaveCustomizationJob
import app.feedback.FeedbackConstant
import app.feedback.HapticHelper
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.ui.palette.GridPaletteAdapter
import app.ui.support.ColorPalettes
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import kotlinx.coroutines.launch
import unnamed.AccountCardBinding
import unnamed.FragmentCustomizeAccountBinding
import unnamed.GridPaletteBinding

/**
 * Lets the user pick the card colour of a third-party account from the colour palette; the card
 * preview shows the pick before it is saved.
 *
 * A non-null viewModelFactoryProducer replaces the default view model factory.
 */
class CustomizeAccountFragment(
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null
) : Fragment(), ScreenTrackable {

    /**
     * Supplies accountKey for the colour load started in onViewCreated.
     */
    private val args: CustomizeAccountFragmentArgs by navArgs()

    val viewModel: CustomizeAccountViewModel by viewModels(
        factoryProducer = viewModelFactoryProducer ?: {
            // The default factory builds the view model from the application component; the two
            // delegate values are read and cast at that point.
            viewModelFactory {
                initializer {
                    val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                    CustomizeAccountViewModel(
                        appComponent.accountsRepository,
                        appComponent.`colorPalettes$delegate`.value as ColorPalettes,
                        appComponent.logoCreator,
                        appComponent.uriColorCache,
                        appComponent.`hapticHelper$delegate`.value as HapticHelper,
                    )
                }
            }
        }
    )

    /**
     * Non-null only from onCreateView to onDestroyView; showSelection checks for null, while
     * onViewCreated assumes it is set.
     */
    var binding: FragmentCustomizeAccountBinding? = null

    /**
     * Returns the same instance as viewModel, not a separate object.
     */
    fun getPresenter(): CustomizeAccountViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_customize_account, container, false)
        // Three variables track the last lookup: id in the root, cardId in the card and paletteId
        // in the palette. Each throw names the view that was missing in its own container. For
        // example, if customer_logo is absent, cardId is still customer_logo when the check fails,
        // and the exception names that view.
        var id = R.id.account_card
        val accountCard = ViewBindings.findChildViewById<View>(view, id)
        if (accountCard != null) {
            var cardId = R.id.account_label
            val accountLabel = ViewBindings.findChildViewById(accountCard, cardId) as TextView?
            if (accountLabel != null) {
                cardId = R.id.account_type_label
                val accountTypeLabel = ViewBindings.findChildViewById(accountCard, cardId) as TextView?
                if (accountTypeLabel != null) {
                    cardId = R.id.card_end_padding
                    // The guidelines, the logo background and the barrier are checked only for
                    // presence and are not kept in the card binding.
                    if ((ViewBindings.findChildViewById(accountCard, cardId) as Guideline?) != null) {
                        cardId = R.id.card_start_padding
                        if ((ViewBindings.findChildViewById(accountCard, cardId) as Guideline?) != null) {
                            cardId = R.id.color_bar
                            val colorBar = ViewBindings.findChildViewById<View>(accountCard, cardId)
                            if (colorBar != null) {
                                cardId = R.id.customer_logo
                                val customerLogo = ViewBindings.findChildViewById(accountCard, cardId) as ImageView?
                                if (customerLogo != null) {
                                    cardId = R.id.customer_logo_background
                                    if (ViewBindings.findChildViewById<View>(accountCard, cardId) != null) {
                                        cardId = R.id.logo_top_barrier
                                        if ((ViewBindings.findChildViewById(accountCard, cardId) as Barrier?) != null) {
                                            val card = AccountCardBinding(
                                                accountCard as CardView,
                                                accountLabel,
                                                accountTypeLabel,
                                                colorBar,
                                                customerLogo
                                            )
                                            id = R.id.grid_palette
                                            val gridPalette = ViewBindings.findChildViewById<View>(view, id)
                                            if (gridPalette != null) {
                                                var paletteId = R.id.tab_layout
                                                val tabLayout =
                                                    ViewBindings.findChildViewById(gridPalette, paletteId) as TabLayout?
                                                if (tabLayout != null) {
                                                    paletteId = R.id.viewPager
                                                    val viewPager =
                                                        ViewBindings.findChildViewById(gridPalette, paletteId) as ViewPager2?
                                                    if (viewPager != null) {
                                                        // The palette binding keeps the container, the tabs
                                                        // and the pager; save_customization is looked up in
                                                        // the root view, not in the palette.
                                                        val palette = GridPaletteBinding(
                                                            gridPalette as ConstraintLayout,
                                                            tabLayout,
                                                            viewPager,
                                                            1
                                                        )
                                                        id = R.id.save_customization
                                                        val saveButton =
                                                            ViewBindings.findChildViewById(view, id) as Button?
                                                        if (saveButton != null) {
                                                            // Only when every lookup succeeds is binding set and
                                                            // the root returned; any failure throws before
                                                            // binding is assigned.
                                                            val root = view as ConstraintLayout
                                                            binding = FragmentCustomizeAccountBinding(
                                                                root,
                                                                card,
                                                                palette,
                                                                saveButton,
                                                                1
                                                            )
                                                            return root
                                                        }
                                                        throw NullPointerException(
                                                            "Missing required view with ID: " +
                                                                view.resources.getResourceName(id)
                                                        )
                                                    }
                                                }
                                                throw NullPointerException(
                                                    "Missing required view with ID: " +
                                                        gridPalette.resources.getResourceName(paletteId)
                                                )
                                            }
                                            throw NullPointerException(
                                                "Missing required view with ID: " +
                                                    view.resources.getResourceName(id)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + accountCard.resources.getResourceName(cardId)
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // The load starts again each time the view is created, and it runs in the view model's
        // scope, not in this view's lifecycle.
        model.viewModelScope.launch { LoadAccountColorJob(model, args.accountKey, null).invoke(this, null) }

        // The card binding is captured once here, so the account observer below writes into the
        // views of this view instance.
        val card = binding!!.card as AccountCardBinding
        // A null account is ignored. After the labels are filled, showSelection runs again,
        // because it returns early while no account is loaded. A colour picked before the account
        // arrives is therefore still shown once the account appears.
        model.accountLiveData.observe(viewLifecycleOwner) { value ->
            val account = value as OtpAccount? ?: return@observe
            card.accountLabel.text = account.label
            card.accountTypeLabel.text = account.name
            showSelection(model.selectedColorLiveData.value as SelectableGridItem?)
        }

        @Suppress("UNCHECKED_CAST")
        val pages = (model.colorPalettesLiveData.value as List<Any?>?).orEmpty()
        val palette = binding!!.palette as GridPaletteBinding
        val pager = palette.viewPager
        pager.adapter = GridPaletteAdapter(requireContext(), pages, model)
        // The tabs are plain page dots, so a tab needs no setup.
        TabLayoutMediator(palette.tabLayout, pager) { _, _ -> }.attach()

        // A null item means nothing is selected, which restores the original colour and disables
        // save.
        model.selectedColorLiveData.observe(viewLifecycleOwner) { item -> showSelection(item as SelectableGridItem?) }

        // The save ends on the account list.
        model.eventChannel.observe(viewLifecycleOwner) { event ->
            if (event is Function1<*, *>) {
                // LiveData gives its latest value to every new observer, so the value is cleared
                // before navigating. This keeps a recreated view from running the same navigation
                // again. The null set here comes back to this observer and fails the function
                // check.
                model.eventChannel.value = null
                @Suppress("UNCHECKED_CAST")
                (event as (NavController) -> Any?).invoke(findNavController())
            }
        }

        (binding!!.saveButton as Button).isEnabled = false
        (binding!!.saveButton as Button).setOnClickListener {
            // The click is tracked and gives haptic feedback before the save job starts, and each
            // tap starts a new job in the view model's scope.
            model.trackButtonClick(model, "save", emptyMap<String, String>())
            model.hapticFeedbackManager.performFeedback(FeedbackConstant.PRIMITIVE_CREAK)
            model.viewModelScope.launch { SaveCustomizationJob(model, null).invoke(this) }
        }
    }

    /**
     * A selected tile colours the preview and enables save; with nothing selected, the original
     * colour is shown and save is disabled.
     */
    private fun showSelection(item: SelectableGridItem?) {
        // Example: with the account loaded and an item selected, the card takes item.color and
        // save is enabled. With item null, the card takes originalAccountColor and save is
        // disabled. The logo is rebuilt from createLogo on every call.
        val model = viewModel
        if (model.accountLiveData.value == null) return
        val binding = binding ?: return
        binding.card.root.setCardBackgroundColor(item?.color ?: model.originalAccountColor)
        binding.card.customerLogo.setImageBitmap(model.createLogo())
        binding.saveButton.isEnabled = item != null
    }

    /**
     * Screen analytics use the label accounts.customize.
     */
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel("accounts.customize")

    /**
     * The view model itself acts as the screen tracker.
     */
    override fun getScreenTracker(): ScreenTracker = viewModel

    /**
     * Back presses are passed straight to the view model.
     */
    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }
}
