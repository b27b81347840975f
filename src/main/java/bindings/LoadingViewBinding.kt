package bindings

import android.widget.LinearLayout
import app.ui.binding.NetworkLoadingDialogBinding

/**
 * View binding of fragment_full_screen_loading: its root and the spinner it includes. variant is
 * the layout variant.
 */
class LoadingViewBinding(
    val root: LinearLayout,
    val loadingSpinner: NetworkLoadingDialogBinding,
    val variant: Int,
)
