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

/**
 * Lets the user pick the card colour of a third-party account from the colour palette; the card
 * preview shows the pick before it is saved.
 *
 * A non-null viewModelFactoryProducer replaces the default view model factory.
 */
class CustomizeAccountFragment(
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null
) : Fragment(), ScreenTrackable {

    private val args: CustomizeAccountFragmentArgs by navArgs()

    val viewModel: CustomizeAccountViewModel by viewModels(
        factoryProducer = viewModelFactoryProducer ?: {
            viewModelFactory {
                initializer {
                    val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                    CustomizeAccountViewModel(
                        appComponent.accountsRepository,
                        appComponent.`appService16$delegate`.value as ColorPalettes,
                        appComponent.logoCreator,
                        appComponent.uriColorCache,
                        appComponent.`appService11$delegate`.value as HapticHelper,
                    )
                }
            }
        }
    )

    private var card: CardView? = null
    private var logo: ImageView? = null
    private var saveButton: Button? = null

    fun getPresenter(): CustomizeAccountViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Required views are checked one by one, and the first absent one ends inflation with an
        // error naming it.
        val view = inflater.inflate(R.layout.fragment_customize_account, container, false)
        var id = R.id.account_card
        val accountCard = ViewBindings.findChildViewById<CardView>(view, id)
        if (accountCard != null) {
            id = R.id.customer_logo
            val customerLogo = ViewBindings.findChildViewById<ImageView>(view, id)
            if (customerLogo != null) {
                id = R.id.save_customization
                val save = ViewBindings.findChildViewById<Button>(view, id)
                if (save != null) {
                    card = accountCard
                    logo = customerLogo
                    saveButton = save
                    return view
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        card = null
        logo = null
        saveButton = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // The load starts again each time the view is created, and it runs in the view model's
        // scope, not in this view's lifecycle.
        model.viewModelScope.launch { LoadAccountColorJob(model, args.accountKey, null).invoke(this, null) }

        model.accountLiveData.observe(viewLifecycleOwner) { value ->
            val account = value as OtpAccount? ?: return@observe
            view.findViewById<TextView>(R.id.account_label)?.text = account.label
            view.findViewById<TextView>(R.id.account_type_label)?.text = account.name
            showSelection(model.selectedColorLiveData.value as SelectableGridItem?)
        }

        @Suppress("UNCHECKED_CAST")
        val pages = (model.colorPalettesLiveData.value as List<Any?>?).orEmpty()
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)!!
        pager.adapter = GridPaletteAdapter(requireContext(), pages, model)
        // The tabs are plain page dots, so a tab needs no setup.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tab_layout)!!, pager) { _, _ -> }.attach()

        model.selectedColorLiveData.observe(viewLifecycleOwner) { item -> showSelection(item as SelectableGridItem?) }

        // The save ends on the account list.
        model.eventChannel.observe(viewLifecycleOwner) { event ->
            if (event is Function1<*, *>) {
                model.eventChannel.value = null
                @Suppress("UNCHECKED_CAST")
                (event as (NavController) -> Any?).invoke(findNavController())
            }
        }

        saveButton!!.isEnabled = false
        saveButton!!.setOnClickListener {
            model.trackButtonClick(model, "save", emptyMap<String, String>())
            // Feedback fires before the save job starts. The job runs in the view model scope, so
            // it is tied to the view model's lifetime, not the view's.
            model.hapticFeedbackManager.performFeedback(FeedbackConstant.PRIMITIVE_CREAK)
            model.viewModelScope.launch { SaveCustomizationJob(model, null).invoke(this) }
        }
    }

    /**
     * A selected tile colours the preview and enables save; with nothing selected, the original
     * colour is shown and save is disabled.
     */
    private fun showSelection(item: SelectableGridItem?) {
        val model = viewModel
        if (model.accountLiveData.value == null) return
        card?.setCardBackgroundColor(item?.color ?: model.originalAccountColor)
        logo?.setImageBitmap(model.createLogo())
        saveButton?.isEnabled = item != null
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel("accounts.customize")

    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun onDismiss2() {
        viewModel.onBackPressed()
    }
}
