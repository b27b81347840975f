package com.welsarix.duomobile.ui.customize_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.welsarix.duomobile.R
import com.google.android.material.tabs.TabLayout
import unnamed.AccountCardBinding
import unnamed.BaseFragment
import com.welsarix.duomobile.ui.base.BaseViewModel
import unnamed.ClickAdapter
import unnamed.ConstantSupplier
import unnamed.CoroutineBuilders
import unnamed.CustomizeAccountFragmentArgs
import unnamed.EventSink3
import unnamed.ExceptionHelper
import unnamed.FragmentCustomizeAccountBinding
import unnamed.GridPaletteBinding
import unnamed.HasViewModel
import unnamed.LazyViewModel
import unnamed.ListenerAdapter
import unnamed.NoArgSupplier
import unnamed.OwnerFactory
import unnamed.ResumableTask
import unnamed.SelectionViewModel
import unnamed.StateActionHandler
import androidx.viewbinding.ViewBindings
import unnamed.ViewModelDelegate
import unnamed.ViewModelScopes

/**
 * A non-null viewModelFactoryProducer replaces the default view model factory; null keeps the
 * default.
 */
class CustomizeAccountFragment(
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null
) : BaseFragment(0), HasViewModel {

    var binding: FragmentCustomizeAccountBinding? = null
    override val viewModel: SelectionViewModel by ViewModelDelegate(
        SelectionViewModel::class,
        NoArgSupplier(OwnerFactory(0, this), 23),
        viewModelFactoryProducer ?: OwnerFactory(1, this),
        ConstantSupplier.DEFAULT
    )
    override val screenName: String = "accounts.customize"

    private val args: CustomizeAccountFragmentArgs by LazyViewModel(
        CustomizeAccountFragmentArgs::class,
        NoArgSupplier(this, 9),
        1
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Required views are checked one by one, and the first absent one ends inflation with an
        // error naming it.
        val view = inflater.inflate(R.layout.fragment_customize_account, container, false)
        // id tracks lookups under the root, cardId those inside the account card and paletteId
        // those inside the palette, so each error resolves the ID against the view it was searched
        // in.
        var id = R.id.account_card
        val accountCard = ViewBindings.findChildViewById(view, id)
        if (accountCard != null) {
            var cardId = R.id.account_label
            val accountLabel = ViewBindings.findChildViewById(accountCard, cardId) as TextView?
            if (accountLabel != null) {
                cardId = R.id.account_type_label
                val accountTypeLabel = ViewBindings.findChildViewById(accountCard, cardId) as TextView?
                if (accountTypeLabel != null) {
                    cardId = R.id.card_end_padding
                    // Both guidelines, customer_logo_background and logo_top_barrier are only
                    // checked for presence and are not kept in the binding.
                    if ((ViewBindings.findChildViewById(accountCard, cardId) as Guideline?) != null) {
                        cardId = R.id.card_start_padding
                        if ((ViewBindings.findChildViewById(accountCard, cardId) as Guideline?) != null) {
                            cardId = R.id.color_bar
                            val colorBar = ViewBindings.findChildViewById(accountCard, cardId)
                            if (colorBar != null) {
                                cardId = R.id.customer_logo
                                val customerLogo = ViewBindings.findChildViewById(accountCard, cardId) as ImageView?
                                if (customerLogo != null) {
                                    cardId = R.id.customer_logo_background
                                    if (ViewBindings.findChildViewById(accountCard, cardId) != null) {
                                        cardId = R.id.logo_top_barrier
                                        if ((ViewBindings.findChildViewById(accountCard, cardId) as Barrier?) != null) {
                                            // This is reached only after all eight card children
                                            // are found; accountCard must also be a CardView or
                                            // the cast throws.
                                            val card = AccountCardBinding(
                                                accountCard as CardView,
                                                accountLabel,
                                                accountTypeLabel,
                                                colorBar,
                                                customerLogo
                                            )
                                            // Reassigning id means a failure after this point
                                            // reports grid_palette or save_customization, not
                                            // account_card.
                                            id = R.id.grid_palette
                                            val gridPalette = ViewBindings.findChildViewById(view, id)
                                            if (gridPalette != null) {
                                                var paletteId = R.id.tab_layout
                                                val tabLayout =
                                                    ViewBindings.findChildViewById(gridPalette, paletteId) as TabLayout?
                                                if (tabLayout != null) {
                                                    paletteId = R.id.viewPager
                                                    val viewPager =
                                                        ViewBindings.findChildViewById(gridPalette, paletteId) as ViewPager2?
                                                    if (viewPager != null) {
                                                        // gridPalette must be a ConstraintLayout, or the
                                                        // cast throws.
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
                                                            // The layout root must be a ConstraintLayout, or the
                                                            // cast throws.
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
                                                        // Reached only when the save button is missing; id
                                                        // holds save_customization.
                                                        ExceptionHelper.raise(
                                                            "Missing required view with ID: " +
                                                                view.resources.getResourceName(id)
                                                        )
                                                        return null
                                                    }
                                                }
                                                // Reached when tab_layout or viewPager is missing
                                                // inside the palette; paletteId holds whichever was
                                                // not found.
                                                ExceptionHelper.raise(
                                                    "Missing required view with ID: " +
                                                        gridPalette.resources.getResourceName(paletteId)
                                                )
                                                return null
                                            }
                                            // Reached when grid_palette is missing under the root.
                                            ExceptionHelper.raise(
                                                "Missing required view with ID: " +
                                                    view.resources.getResourceName(id)
                                            )
                                            return null
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every missing card child ends here, with cardId naming the one that failed.
            ExceptionHelper.raise(
                "Missing required view with ID: " + accountCard.resources.getResourceName(cardId)
            )
            return null
        }
        // Reached only when account_card itself is missing, so id still holds its first value.
        ExceptionHelper.raise("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // added twice when the view is recreated.
        viewModel.viewMessage.observe(viewLifecycleOwner, ListenerAdapter(4, EventSink3(this, 0)))

        val model = viewModel
        // The load starts again each time the view is created, and it runs in a scope taken from
        // the view model, not from this view's lifecycle.
        val accountId = args.accountId
        CoroutineBuilders.launch(
            ViewModelScopes.scopeOf(model),
            null,
            null,
            ResumableTask(model, accountId, null, 6),
            3
        )

        // binding is non-null here because onCreateView set it before returning the root view.
        val card = binding!!.card as AccountCardBinding
        viewModel.keyPair.observe(viewLifecycleOwner, ListenerAdapter(4, StateActionHandler(this, 6, card)))

        viewModel.closeView.observe(viewLifecycleOwner, ListenerAdapter(4, EventSink3(this, 1)))

        (binding!!.saveButton as Button).setOnClickListener(ClickAdapter(EventSink3(this, 2)))
    }

    /**
     * The screen's view model is the same SelectionViewModel this fragment uses.
     */
    override val screenViewModel: BaseViewModel
        get() = viewModel
}
