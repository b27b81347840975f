/*
 * Wraps a dialog with its key, render environment and props; dismissal first initializes a tracked
 * lifecycle owner found on the dialog's decor view, and identity rests on the dialog alone.
 */
package unnamed

import android.app.Dialog
import androidx.lifecycle.findViewTreeLifecycleOwner

class DialogRef<T : Any>(
    val key: T,
    val viewEnvironment: RenderEnvironment,
    val dialog: Dialog,
    val props: Any?
) {
    var tag: String? = null

    fun dismissDialog() {
        val view = dialog.window?.decorView
        if (view != null) {
            // Any other owner type, or no owner or window, goes straight to dismiss.
            val owner = view.findViewTreeLifecycleOwner() as? TrackedLifecycleOwner
            if (owner != null) {
                (owner as ViewLifecycleTracker).initialize()
            }
        }
        dialog.dismiss()
    }

    // Two references are equal when they wrap the same dialog.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DialogRef<*>
        return dialog == other.dialog
    }

    /**
     * Hashes only the dialog, matching equals.
     */
    override fun hashCode(): Int = dialog.hashCode()
}
