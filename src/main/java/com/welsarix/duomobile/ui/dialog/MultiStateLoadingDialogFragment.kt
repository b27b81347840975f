package com.welsarix.duomobile.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsarix.duomobile.R
import kotlinx.parcelize.Parcelize
import unnamed.CoroutineLauncher
import unnamed.DismissableFragment
import unnamed.EventData
import unnamed.PiUiInputNumberBinding
import unnamed.ViewFinder
import unnamed.ViewModelHolder
import unnamed.ViewModelOwner
import unnamed.ViewModelScopes

class MultiStateLoadingDialogFragment : DismissableFragment(), ViewModelOwner {
    val navArgs = ViewModelHolder(
        LoadingDialogViewModel::class.java
    )

    @Parcelize
    class Payload(val items: List<LoadingItem>) : Parcelable

    @Parcelize
    data class LoadingItem(@StringRes val titleId: Int, @StringRes val bodyId: Int, val delay: Long) :
        Parcelable

    private var binding: PiUiInputNumberBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is assigned in onCreateDialog, so this throws if that has not run before the
        // view is requested.
        return binding!!.root
    }

    override fun N() {
        super.N()
        // Drop the view binding so the destroyed view is not kept alive; the state observer below
        // uses null-safe calls for this reason.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var viewModel = navArgs.get()
        // Missing arguments are a programming error, so fail fast rather than show an empty
        // dialog.
        val arguments = f ?: throw IllegalStateException("Fragment $this has null arguments")
        val payload = LoadingDialogArgs.fromBundle(arguments).payload.items

        // Start the sequence only when no state has been posted yet, so recreating the view does
        // not restart it from the first item.
        if (viewModel.loadingState.getValue() == null) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel)) {
                collectLoadingItems(payload, viewModel)
            }
        }

        // Each posted pair replaces the title and body text.
        navArgs.get()
            .loadingState
            .observe(B()) {
                binding?.loadingTitle?.setText(it.first)
                binding?.loadingBody?.setText(it.second)
            }
    }

    override fun onConfigure(ce: EventData) {
        navArgs.configure(ce)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reuse the cached layout inflater, creating it on first use
        var inflater = Y
        // Create the inflater once and store it in Y so later calls reuse it.
        if (inflater == null) {
            inflater = P(null)
            Y = inflater
        }
        // No parent is given because the AlertDialog attaches the view itself.
        val view = inflater.inflate(R.layout.fragment_multistate_loading_dialog, null, false)
        val loadingBody = (ViewFinder.findChildViewById(view, R.id.loading_body) as TextView?)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.loading_body)}"
            )
        val loadingTitle = (ViewFinder.findChildViewById(view, R.id.loading_title) as TextView?)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.loading_title)}"
            )
        // The progress bar is required in the layout but is not kept in the binding.
        if ((ViewFinder.findChildViewById(view, R.id.progressBar) as ProgressBar?) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.progressBar)}"
            )
        }
        binding = PiUiInputNumberBinding(view as ConstraintLayout, loadingBody, loadingTitle, 2)
        // The loading dialog cannot be dismissed by the user
        Z0 = false
        // Also mark the current dialog, if one exists, as not cancelable.
        e1?.setCancelable(false)
        val builder = AlertDialog.Builder(b0())
        builder.setView(binding!!.root)
        return builder.create()
    }

    override fun getViewModelClass(): Class<*> = navArgs.viewModelClass
}
