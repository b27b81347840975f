package com.welsarix.duomobile.ui.restore.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.accountadd.AddAccountPresenter
import app.accountadd.LegacyRestoreWebFragmentArgs
import app.accountadd.LegacyRestoreWebViewClient
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * The legacy (reactivation) restore web page; its duo:// link adds the account again.
 */
class LegacyRestoreWebFragment : BackHandlingFragment() {
    private var binding: WebView? = null

    public override val presenter: AddAccountPresenter by viewModels {
        viewModelFactory {
            initializer {
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                AddAccountPresenter(component.duoAccountActivator, component.pushTokenStore, component.errorMessageMapper)
            }
        }
    }
    private val urlArgs by navArgs<LegacyRestoreWebFragmentArgs>()
    private val webViewClient = LegacyRestoreWebViewClient(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WebView(requireContext()).also { binding = it }

    override fun onDestroyView() {
        // Drops the web view so the fragment does not hold the destroyed view; onCreateView makes
        // a new one.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript is on for the reactivation page, and file access is off so loaded pages
        // cannot read local files.
        binding!!.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
        }
        // The client is attached before loadUrl so that it also handles the first page load.
        binding!!.webViewClient = webViewClient
        binding!!.loadUrl(urlArgs.reactivationUrl)
        // A dismissed error dialog leaves the web page.
        findNavController().getBackStackEntry(R.id.restore_old_flow_web).savedStateHandle
            .getLiveData<Boolean>("error_dismissed")
            .observe(viewLifecycleOwner, Observer { if (it == true) findNavController().navigateUp() })
    }
}
