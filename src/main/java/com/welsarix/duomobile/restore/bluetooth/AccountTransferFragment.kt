/*
 * Hosts the account transfer Compose screen inside a fragment. Its view model factory builds the
 * AccountTransferReceiver from the application's dependency graph. Done pops the navigation stack
 * back to the account list.
 */
package com.welsarix.duomobile.restore.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.enrollment.composeView
import transfer.NearbyPhones
import unnamed.AccountTransferReceiver
import unnamed.PayloadCipher

/**
 * Receives the accounts of another phone (the drawer's account transfer entry). Done leaves for
 * the account list.
 */
class AccountTransferFragment : Fragment() {

    /** Makes the screen's [AccountTransferReceiver] from the application graph. */
    val factory = viewModelFactory {
        // Runs only when the view model is first created, so the fragment must be attached for
        // requireContext.
        initializer {
            val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
            AccountTransferReceiver(
                graph.gson,
                NearbyPhones,
                graph.accountsRepository,
                graph.autoRestoreKeyStore,
                graph,
                PayloadCipher(),
                {},
                null,
                null,
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            // With inclusive false, every destination above nav_accounts is popped, and the
            // account list stays on top.
            AccountTransferScreen(null, factory) { findNavController().popBackStack(R.id.nav_accounts, false) }
        }
}
