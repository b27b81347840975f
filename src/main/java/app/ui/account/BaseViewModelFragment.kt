package app.ui.account

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import app.accountlist.AccountViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.welsarix.duomobile.DuoMobileApplication
import app.analytics2.NamedScreenSource
import app.analytics2.ScreenTracker
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * Shares viewModel across every fragment for the same account in the hosting activity, because it
 * is stored in the activity's ViewModelStore under that account's pkey.
 */
abstract class BaseViewModelFragment :
    BackHandlingFragment(),
    ViewModelHost,
    NamedScreenSource {

    private val viewModelHolder =
        ViewModelHolder(ReconnectAdminAccountViewModel::class.java)

    val viewModel: AccountViewModel by lazy {
        val pkey = getScreenTitle()
        ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory {
                initializer {
                    // The screen title is used as the pkey for the lookup; a missing account
                    // throws.
                    val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                    val account = appComponent.accountsRepository.getAccount(pkey)
                        ?: throw IllegalStateException("No account found for pkey: $pkey")
                    AccountViewModel(appComponent.app, account, appComponent.uriColorCache)
                }
            },
        )["${AccountViewModel::class.java.name}:$pkey", AccountViewModel::class.java]
    }

    /** Builds the presenter that ViewModelFragmentCallbacks binds before the fragment is created. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                val appComponent = (requireContext().applicationContext as DuoMobileApplication).appComponent
                ReconnectAdminAccountViewModel(appComponent.appNavigator, appComponent.accountsRepository)
            }
        }

    /** The pkey of the account this screen is about. */
    abstract fun getScreenTitle(): String

    /** Analytics name of this screen. */
    abstract fun getInstructionsKey(): String

    override fun getName(): String = getInstructionsKey()

    /**
     * The presenter doubles as the screen tracker, so it must be bound before tracking starts.
     */
    override fun getScreenTracker(): ScreenTracker? = presenter

    override fun getScreenName(): AnalyticsLabel {
        return FirebaseOnlyLabel(getInstructionsKey())
    }

    override fun handleBackPressed() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun bindViewModel(vm: ViewModel) {
        viewModelHolder.bindViewModel(vm)
    }

    override fun getViewModelClass(): Class<*> = viewModelHolder.viewModelClass

    /**
     * Throws if the model given to bindViewModel is not a ReconnectAdminAccountViewModel.
     */
    override val presenter: ReconnectAdminAccountViewModel
        get() = viewModelHolder.viewModel as ReconnectAdminAccountViewModel
}
