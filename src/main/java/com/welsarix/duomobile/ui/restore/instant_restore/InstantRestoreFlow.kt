package com.welsarix.duomobile.ui.restore.instant_restore

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.restore2.DriveBackupViewModel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import pelrozo.DriveBackupProvider
import restore.RestoreOldPhonePromptArgs

/** The navigation graph of the instant restore now running, when it is on the back stack. */
private fun Fragment.instantRestoreGraphEntry(): NavBackStackEntry? =
    runCatching { findNavController().getBackStackEntry(R.id.restore_duo_protected_navigation) }.getOrNull()

/**
 * The arguments of the instant restore now running: those its navigation graph was opened with
 * (StartInstantRestore). Outside that graph every flag takes its default.
 */
internal fun Fragment.instantRestoreArgs(): RestoreOldPhonePromptArgs =
    RestoreOldPhonePromptArgs.fromBundle(instantRestoreGraphEntry()?.arguments ?: Bundle())

/**
 * The state shared by the screens of the instant restore now running (scoped to its navigation
 * graph, else to this screen): whether third-party restore can follow, whether setting up
 * third-party backup is to be offered, whether enrollment created an account.
 */
internal fun Fragment.instantRestoreState(): Lazy<DriveBackupViewModel> = viewModels(
    ownerProducer = { instantRestoreGraphEntry() ?: this },
) {
    viewModelFactory {
        initializer {
            val options = instantRestoreArgs()
            DriveBackupViewModel(
                (requireActivity().application as DuoMobileApplication).appComponent.accountsRepository,
                DriveBackupProvider(),
                options.continueWith3prIfAvailable,
                options.shouldPromptToSetUp3pr,
                options.didCreateAccount,
            )
        }
    }
}
