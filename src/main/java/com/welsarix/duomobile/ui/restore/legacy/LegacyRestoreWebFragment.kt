/*
 * Shows the reactivation page from the navigation arguments in a WebView whose client is built
 * with this fragment, and keeps an AddAccountPresenter for it. The factory builds that presenter
 * from the application component, and ViewModelHolder keeps the class and the instance handed to
 * bindViewModel. The binding exists only between onCreateView and onDestroyView. An
 * error_dismissed flag set on this back stack entry closes the page.
 */
package com.welsarix.duomobile.ui.restore.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.accountadd.AddAccountPresenter
import app.accountadd.LegacyRestoreWebFragmentArgs
import app.accountadd.LegacyRestoreWebViewClient
import app.core.ViewModelHolder
import app.core.ViewModelHost
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.databinding.FragmentLegacyRestoreWebBinding
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * The legacy (reactivation) restore web page; its duo:// link adds the account again.
 */
class LegacyRestoreWebFragment : BackHandlingFragment(), ViewModelHost {

    /**
     * Non-null only between onCreateView and onDestroyView, which the !! uses in onViewCreated
     * rely on.
     */
    private var binding: FragmentLegacyRestoreWebBinding? = null

    /**
     * getViewModelClass and presenter both read this holder, so presenter is whatever
     * bindViewModel last stored.
     */
    private val viewModelDelegate = ViewModelHolder(AddAccountPresenter::class.java)

    private val urlArgs by navArgs<LegacyRestoreWebFragmentArgs>()

    private val webViewClient = LegacyRestoreWebViewClient(this)

    /** ViewModelFragmentCallbacks asks this factory for the view model before the fragment is created. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                // requireActivity means the factory can only run while the fragment is attached.
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                AddAccountPresenter(component.duoAccountActivator, component.pushTokenStore, component.errorMessageMapper)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentLegacyRestoreWebBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view be collected while the fragment itself
        // stays alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding root is the WebView itself: the page needs JavaScript, and local files are
        // kept out.
        binding!!.root.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
        }

        binding!!.root.webViewClient = webViewClient

        // The client is set first so that the initial load already goes through it.
        binding!!.root.loadUrl(urlArgs.reactivationUrl)

        // A dismissed error dialog leaves the web page.
        findNavController().getBackStackEntry(R.id.restore_old_flow_web).savedStateHandle
            .getLiveData<Boolean>("error_dismissed")
            .observe(viewLifecycleOwner, Observer { if (it == true) findNavController().navigateUp() })
    }

    override fun bindViewModel(viewModel: ViewModel) {
        return viewModelDelegate.bindViewModel(viewModel)
    }

    override fun getViewModelClass(): Class<*> {
        return viewModelDelegate.viewModelClass
    }

    /**
     * The cast assumes the bound view model is an AddAccountPresenter, as the holder's class says.
     */
    public override val presenter: AddAccountPresenter
        get() = viewModelDelegate.viewModel as AddAccountPresenter
}
