/*
 * A dialog that cannot be cancelled shows a progress bar with a title and body that change through
 * a timed sequence of steps. onCreateDialog inflates the layout and keeps its text views, and
 * onCreateView hands back that same root so the fragment gets a view lifecycle. onViewCreated
 * reads the steps from the arguments, starts the sequence in the view model's scope and observes
 * the posted state to set the texts. The state and the running sequence belong to the view model,
 * so the view can be recreated without showing the steps again from the start.
 */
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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.core.ViewModelHolder
import app.core.ViewModelHost
import com.welsarix.duomobile.R
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class MultiStateLoadingDialogFragment : DialogFragment(), ViewModelHost {
    /**
     * Built with the LoadingDialogViewModel class. bindViewModel hands an instance to it, and
     * every getViewModel result below is cast to that type.
     */
    val navArgs = ViewModelHolder(
        LoadingDialogViewModel::class.java
    )

    @Parcelize
    class Payload(val items: List<LoadingItem>) : Parcelable

    @Parcelize
    data class LoadingItem(@StringRes val titleId: Int, @StringRes val bodyId: Int, val delay: Long) :
        Parcelable

    private var root: View? = null
    private var loadingTitle: TextView? = null
    private var loadingBody: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is built in onCreateDialog, so this throws if that has not run before the
        // view is requested.
        return root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the views so the destroyed view is not kept alive; the state observer below uses
        // null-safe calls for this reason.
        root = null
        loadingTitle = null
        loadingBody = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var viewModel = navArgs.getViewModel() as LoadingDialogViewModel
        val arguments = this.arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        val payload = LoadingDialogArgs.fromBundle(arguments).payload.items

        // A non-null state means at least one step has already been posted, so the sequence is not
        // launched again when the view is recreated.
        if (viewModel.loadingState.getValue() == null) {
            viewModel.viewModelScope.launch {
                collectLoadingItems(payload, viewModel)
            }
        }

        (navArgs.getViewModel() as LoadingDialogViewModel)
            .loadingState
            .observe(viewLifecycleOwner) {
                // The state is a pair of the title id (first) and the body id (second). The views
                // may already be null after onDestroyView, so the safe calls skip the update.
                val ids = it as Pair<*, *>
                loadingTitle?.setText(ids.first as Int)
                loadingBody?.setText(ids.second as Int)
            }
    }

    override fun bindViewModel(vm: ViewModel) {
        navArgs.bindViewModel(vm)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment's layout inflater, created on first use and then reused.
        val inflater = layoutInflater
        // There is no parent here because the AlertDialog hosts the view.
        val view = inflater.inflate(R.layout.fragment_multistate_loading_dialog, null, false)
        val loadingBody = ViewBindings.findChildViewById<TextView>(view, R.id.loading_body)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.loading_body)}"
            )
        val loadingTitle = ViewBindings.findChildViewById<TextView>(view, R.id.loading_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.loading_title)}"
            )
        // The progress bar is required in the layout but is not kept.
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.progressBar)}"
            )
        }
        // These fields are set before onCreateView runs, which depends on root already being set.
        root = view
        this.loadingTitle = loadingTitle
        this.loadingBody = loadingBody
        // The loading dialog cannot be dismissed by the user
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        return builder.create()
    }

    /**
     * Reports the class given to the holder in navArgs.
     */
    override fun getViewModelClass(): Class<*> = navArgs.viewModelClass
}
