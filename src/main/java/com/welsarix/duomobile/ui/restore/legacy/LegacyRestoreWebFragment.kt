package com.welsarix.duomobile.ui.restore.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.accountadd.AddAccountPresenter
import app.accountadd.LegacyRestoreWebFragmentActivity
import app.accountadd.LegacyRestoreWebFragmentArgs
import app.accountadd.LegacyRestoreWebViewClient
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.navigation.DefaultNavResultProvider
import com.welsarix.duomobile.R
import com.welsarix.duomobile.databinding.FragmentLegacyRestoreWebBinding
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.base.NavResultProvider

/**
 * The provider must be a DefaultNavResultProvider, because onViewCreated casts it; any other
 * implementation fails there with a ClassCastException.
 */
class LegacyRestoreWebFragment constructor(
    private val navResultProvider: NavResultProvider = DefaultNavResultProvider()
) : BackHandlingFragment(0), ViewModelHost, LegacyRestoreWebFragmentActivity {

    private var binding: FragmentLegacyRestoreWebBinding? = null

    private val viewModelDelegate = ViewModelHolder(AddAccountPresenter::class.java)

    private val urlArgs by navArgs<LegacyRestoreWebFragmentArgs>()

    private val webViewClient = LegacyRestoreWebViewClient(this)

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
        // Drops the binding so the fragment does not hold the destroyed view; onCreateView assigns
        // a new one.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView has already set the binding by the time this runs. JavaScript is on for the
        // reactivation page, and file access is off so loaded pages cannot read local files.
        binding!!.root.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
        }

        // The client is attached before loadUrl so that it also handles the first page load.
        binding!!.root.webViewClient = webViewClient

        binding!!.root.loadUrl(urlArgs.reactivationUrl)

        (navResultProvider as DefaultNavResultProvider).buildCheckupEntries(R.id.restore_old_flow_web, this)
            .addValidator("error_dismissed") { findNavController().navigateUp() }
    }

    override fun bindViewModel(viewModel: ViewModel) {
        return viewModelDelegate.bindViewModel(viewModel)
    }

    override fun getViewModelClass(): Class<*> {
        return viewModelDelegate.viewModelClass
    }

    override fun getPresenter(): AddAccountPresenter {
        return viewModelDelegate.viewModel as AddAccountPresenter
    }
}
