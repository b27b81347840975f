/*
 * Matches the widths of an action button and a progress button once both have laid out their text,
 * rescheduling itself until then. If either wraps to several lines or the axis is vertical, both
 * take the flow's width and become its referenced views.
 */
package unnamed

import android.view.ViewGroup
import com.welsarix.duomobile.R
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements

class ButtonWidthLayoutTask(

    private val views: ButtonViews,
    private val startedAt: Long,
    private val owner: WidthOwner,
    private val axis: StyleElements.Axis
) : Action {

    override fun invoke() {

        val ownerViews = owner.views
        val actionButton = views.actionButton
        val barrier = views.buttonFlow
        val progressButton = views.progressButton
        // A TextView reports lineCount 0 until its text is laid out, so zero here means not
        // measured yet.
        val laidOut = actionButton.lineCount != 0 && progressButton.lineCount != 0
        // Tries again until both buttons have laid out their text or 300 ms have passed.
        val ready = laidOut || System.currentTimeMillis() - startedAt > 300
        if (ready) {
            if (laidOut && (actionButton.lineCount > 1 || progressButton.lineCount > 1 || axis == StyleElements.Axis.VERTICAL)) {
                val lp = actionButton.layoutParams as ViewGroup.LayoutParams
                lp.width = barrier.width
                actionButton.layoutParams = lp
                val progressLp = progressButton.layoutParams as ViewGroup.LayoutParams
                progressLp.width = barrier.width
                progressButton.layoutParams = progressLp
                barrier.setReferencedIds(intArrayOf(actionButton.id, progressButton.id))
                ownerViews.bodyView.setAccessibilityTraversalAfter(R.id.retry_button)
            }
            ViewCallbacks.register(actionButton, ButtonLayoutAction(owner, 6))
        } else {
            // The same startedAt is passed on, so the 300 ms limit counts from the first attempt,
            // not from each retry.
            ViewScheduler.schedule(ownerViews.actionButton, ButtonWidthLayoutTask(ownerViews, startedAt, owner, axis))
        }
    }
}
