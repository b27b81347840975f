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
import com.welsarix.duomobile.R
import unnamed.ArgumentsProducer
import unnamed.DialogNetworkLoadingBinding
import unnamed.DismissableFragment
import unnamed.ExceptionHelper
import unnamed.LazyViewModel
import unnamed.LoadingStateHolder
import unnamed.ViewFinder

/**
 * Dialog displaying a loading message.
 */
open class LoadingDialogFragment : DismissableFragment() {
    var binding: DialogNetworkLoadingBinding? = null
    private val viewModel: LoadingStateHolder by LazyViewModel(
        LoadingStateHolder::class,
        ArgumentsProducer(this, 6),
        1
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_network_loading, container, false)
        // id follows the view being looked up, so the error below names the first required view
        // that is missing.
        var id = R.id.network_loading_dialog_title
        val title = ViewFinder.findChildViewById(view, id) as TextView?
        if (title != null) {
            id = R.id.network_loading_progressBar
            if ((ViewFinder.findChildViewById(view, id) as ProgressBar?) != null) {
                // The layout root must be a LinearLayout; any other root type throws a
                // ClassCastException here.
                val root = view as LinearLayout
                this.binding = DialogNetworkLoadingBinding(root, title, 0)
                return root
            }
        }
        // Reached only when the title or progress bar is absent; id then holds the ID of the
        // missing one.
        ExceptionHelper.raise("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view, so the binding!! calls are valid only between
        // onCreateView and onDestroyView.
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        // Neither a touch outside nor the back key dismisses the dialog, so only code can close
        // it.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A loadingMessageId of 0 means no message, because 0 is never a valid resource ID; the
        // title is then GONE and takes no space.
        val isShowMessage = viewModel.loadingMessageId != 0
        if (isShowMessage) (binding!!.title as TextView).setText(viewModel.loadingMessageId)
        (binding!!.title as TextView).visibility = if (isShowMessage) View.VISIBLE else View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This must run before content is added to the window, which is why it sits here rather
        // than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
