/*
 * Base dialog fragment that reports its dismissState result to onDismissed when dismissed, except
 * during a configuration change, and reports nothing for NoDismiss.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface

abstract class DismissibleDialogFragment(

    private val onDismissed: (DismissibleDialogFragment, Any?) -> Unit = ScreenContentLambda2(7)
) : DismissableFragment() {

    /**
     * NoDismiss by default, so a subclass must override this for any result to be reported.
     */
    open val dismissState: DismissState = NoDismiss

    private val dismissGuard: UtilityHelper = UtilityHelper(22)

    override fun onDismiss(di: DialogInterface) {

        super.onDismiss(di)

        val activity: Activity? = activity

        // A dismissal caused by a configuration change is not reported.
        if (activity != null && activity.isChangingConfigurations) {

            return
        }

        when(val state = dismissState) {

            is NoDismiss -> {

                return
            }

            is DismissWithResult<*> -> {

                val e = state.result

                // The callback gets this fragment along with the stored result.
                onDismissed.invoke(this, e)

                return
            }
        }
    }
}
