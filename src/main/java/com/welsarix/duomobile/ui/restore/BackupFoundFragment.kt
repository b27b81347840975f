package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.welsarix.duomobile.R
import unnamed.BackupFoundSharedViewModel
import unnamed.BackupFoundViewModel
import unnamed.BaseFragment
import unnamed.BaseViewModel
import unnamed.ContentStyle
import unnamed.DefaultNavResultProvider
import unnamed.FragmentCallback
import unnamed.NavResultProvider
import unnamed.ResultObserver
import unnamed.SharedViewModelLazy
import unnamed.StoreProducer
import unnamed.Trackable
import unnamed.TrackedScreen
import unnamed.observeNavResult
import unnamed.setScreenContent

/**
 * navResultProvider has a default, so the fragment can still be created with no arguments.
 */
internal class BackupFoundFragment(
    private val navResultProvider: NavResultProvider = DefaultNavResultProvider()
) : BaseFragment(0), TrackedScreen {
    private val viewModel: BackupFoundViewModel by viewModels()
    override val screenName: String = "restore.backups_found"
    /**
     * sharedViewModel is resolved lazily through SharedViewModelLazy, with its store supplied by a
     * StoreProducer built on this fragment.
     */
    private val sharedViewModel: BackupFoundSharedViewModel by SharedViewModelLazy(
        BackupFoundSharedViewModel::class,
        StoreProducer(this, 7),
        1
    )

    override val trackable: Trackable
        get() = viewModel
    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        setScreenContent(view, ContentStyle.DEFAULT) {
            BackupFoundScreen(this@BackupFoundFragment)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "returning_from_backup_discarded" key must match, character for character, the key
        // used wherever that result is set for backup_found_destination.
        observeNavResult(
            R.id.backup_found_destination,
            "returning_from_backup_discarded",
            ResultObserver(3, FragmentCallback(this, 9))
        )
        // viewModel receives sharedViewModel only here, in onViewCreated, so it is unset before
        // the view is created.
        viewModel.sharedViewModel = sharedViewModel
    }
}
