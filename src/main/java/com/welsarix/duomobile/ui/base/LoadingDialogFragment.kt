/*
 * Shows a loading dialog with a spinner and an optional message that the user cannot close. The
 * message id comes from the navigation argument title through LoadingStateHolder. onCreateView
 * builds the binding, onViewCreated fills in or hides the message, and onDestroyView drops the
 * binding.
 */
package com.welsarix.duomobile.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.welsarix.duomobile.R
import com.welsarix.duomobile.databinding.DialogNetworkLoadingBinding
import unnamed.LoadingStateHolder

/**
 * Dialog displaying a loading message.
 */
open class LoadingDialogFragment : DialogFragment() {
    /**
     * Set only between onCreateView and onDestroyView, and onViewCreated relies on it being
     * non-null there.
     */
    var binding: DialogNetworkLoadingBinding? = null
    private val args: LoadingDialogFragmentArgs by navArgs()
    private val viewModel: LoadingStateHolder by viewModels {
        // args.title is read only when the holder is first created for this fragment, and a holder
        // that outlives a view recreation keeps that first value.
        viewModelFactory { initializer { LoadingStateHolder(args.title) } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_network_loading, container, false)
        // id always holds the view looked up last, so the exception names the first missing view.
        // The progress bar is checked for but not kept in the binding.
        var id = R.id.network_loading_dialog_title
        val title = ViewBindings.findChildViewById<TextView>(view, id)
        if (title != null) {
            id = R.id.network_loading_progressBar
            if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                val root = view as LinearLayout
                this.binding = DialogNetworkLoadingBinding(root, title)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        // Neither back nor a touch outside closes the dialog, so it stays until code dismisses it.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A message id of 0 means no message. With 0 the title view is set to GONE, so it takes no
        // space, and setText is skipped.
        val isShowMessage = viewModel.loadingMessageId != 0
        if (isShowMessage) (binding!!.title as TextView).setText(viewModel.loadingMessageId)
        (binding!!.title as TextView).visibility = if (isShowMessage) View.VISIBLE else View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before the dialog gets its content, which is why it
        // is done right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
