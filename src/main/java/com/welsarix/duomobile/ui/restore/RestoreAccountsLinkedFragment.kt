package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import unnamed.BaseFragment
import unnamed.BaseViewModel
import unnamed.ContentStyle
import unnamed.RestoreSharedViewModel
import unnamed.Trackable
import unnamed.TrackedScreen
import unnamed.ViewModelHolder
import unnamed.ViewModelHolderOwner
import unnamed.ViewModelSource
import unnamed.setScreenContent

/**
 * viewModelFactoryProducer is optional. When it is null, sharedViewModel falls back to the default
 * factory.
 */
class RestoreAccountsLinkedFragment(
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null
) : BaseFragment(0), ViewModelHolderOwner, TrackedScreen {
    private val viewModelHolder = ViewModelHolder(RestoreAccountsLinkedViewModel::class.java)
    /**
     * Scoped to the activity, so every screen that asks for RestoreSharedViewModel with the
     * activity as owner gets the same instance.
     */
    private val sharedViewModel: RestoreSharedViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = viewModelFactoryProducer
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        setScreenContent(view, ContentStyle.DEFAULT) {
            RestoreAccountsLinkedScreen(this@RestoreAccountsLinkedFragment)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // restoreMode comes from the nav arguments and reaches the view model only here.
        // screenName reads the same argument separately.
        val restoreMode = navArgs<RestoreAccountsLinkedFragmentArgs>().value.restoreMode
        (viewModelHolder.get() as RestoreAccountsLinkedViewModel).restoreMode = restoreMode
        // trackingCtx is copied from the shared view model only in INSTANT_RESTORE mode. In
        // THIRD_PARTY mode it is left as it was.
        if (restoreMode == RestoreMode.INSTANT_RESTORE) {
            (viewModelHolder.get() as RestoreAccountsLinkedViewModel).trackingCtx = sharedViewModel.trackingCtx
        }
    }

    override fun bindViewModel(source: ViewModelSource) {
        viewModelHolder.bind(source)
    }

    override val trackable: Trackable
        get() = viewModelHolder.get() as RestoreAccountsLinkedViewModel
    override val baseViewModel: BaseViewModel
        get() = viewModelHolder.get() as RestoreAccountsLinkedViewModel
    override val viewModelClass: Class<*>
        get() = viewModelHolder.viewModelClass

    /**
     * This when has no else branch, so a new RestoreMode value will not compile until it is given
     * a screen name.
     */
    override val screenName: String
        get() = when (navArgs<RestoreAccountsLinkedFragmentArgs>().value.restoreMode) {
            RestoreMode.INSTANT_RESTORE -> "restore.ir.success"
            RestoreMode.THIRD_PARTY -> "restore.3pr.success"
        }

    enum class RestoreMode {
        INSTANT_RESTORE,
        THIRD_PARTY
    }
}
