package com.welsarix.duomobile.ui.push.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import unnamed.ContainerFlowCompleter

/** What dismissing a push dialog leads to. */
sealed interface DismissState

/** The dismissal ends the push flow; [target] says after what kind of outcome. */
class DismissStateValue(val target: DismissTarget) : DismissState

sealed interface DismissTarget

/** The push was answered, expired or could not be found. */
object DefaultDismissTarget : DismissTarget

/** The answer could not be sent for lack of a network. */
object NoNetworkDismissTarget : DismissTarget

/** Ends the push flow once a dialog that asks for it is dismissed. */
fun interface FinishAction {
    fun finish(fragment: Fragment, target: DismissTarget)
}

/**
 * Ends the push flow through the notification container, whatever the target. [dialogId] tells the
 * dialog that built it.
 */
class DefaultFinishAction(val dialogId: Int) : FinishAction {
    override fun finish(fragment: Fragment, target: DismissTarget) {
        ContainerFlowCompleter().complete(fragment)
    }
}

/**
 * A dialog of the push flow. When it is dismissed (not for a configuration change) and
 * [getDismissState] gives a [DismissStateValue], [finishAction] ends the push flow.
 */
abstract class DismissibleDialogFragment(
    val dialogId: Int,
    private val finishAction: FinishAction?,
) : DialogFragment() {

    /** Null keeps the push flow going after the dismissal. */
    open fun getDismissState(): DismissState? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations == true) {
            return
        }
        val state = getDismissState() as? DismissStateValue ?: return
        (finishAction ?: DefaultFinishAction(dialogId)).finish(this, state.target)
    }
}
