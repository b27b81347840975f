/*
 * Builds a vertical container holding an inflated button layout with a TextView label under it,
 * and returns null if a required view or layout-params object is missing. The label is also queued
 * as a SwitchAction on yk.pendingActions together with the Mdoc data. Both views are stored in the
 * container's tag as MdocViews, so code holding only the container can reach them.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsarix.duomobile.R
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Mdoc
import com.jalrador.sdk2.inquiry.steps.ui.components.MdocComponent
import java.util.LinkedList

/**
 * Builds Mdoc layout.
 */
object MdocViewBuilder {
    /**
     * The returned container is not attached to any parent, and `component` is not read in this
     * method.
     */
    @JvmStatic
    fun createMdocLayout(component: MdocComponent, yk: ComposeContext, mdoc: Mdoc): LinearLayout? {
        val context = yk.context as Context
        val mdocContainer = LinearLayout(context)
        mdocContainer.orientation = LinearLayout.VERTICAL

        // Passing mdocContainer as the parent while keeping attachToRoot false gives the button
        // LinearLayout-compatible layout params without adding it. The explicit addView below then
        // attaches it.
        val buttonView = LayoutInflater.from(mdocContainer.context).inflate(R.layout.pi2_verify_with_google_wallet, mdocContainer, false)
        // The icon, overline and text views are checked only for presence and are not kept.
        ChildViews.find(buttonView, R.id.icon) as ImageView?
            ?: run {
                NullChecks.fail("Missing required view with ID: " + buttonView.resources.getResourceName(R.id.icon))
                return null
            }
        ChildViews.find(buttonView, R.id.overline) as TextView?
            ?: run {
                NullChecks.fail("Missing required view with ID: " + buttonView.resources.getResourceName(R.id.overline))
                return null
            }
        ChildViews.find(buttonView, R.id.text) as TextView?
            ?: run {
                NullChecks.fail("Missing required view with ID: " + buttonView.resources.getResourceName(R.id.text))
                return null
            }
        val buttonRoot = buttonView as ConstraintLayout

        mdocContainer.addView(buttonRoot)
        // Non-null here because of how the button was inflated, and cast to
        // LinearLayout.LayoutParams so that gravity can be set.
        val buttonParams = (buttonRoot.layoutParams ?: run {
            NullChecks.fail("null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams")
            return null
        }) as LinearLayout.LayoutParams
        // In a vertical LinearLayout, this gravity centers the button horizontally.
        buttonParams.gravity = Gravity.CENTER
        buttonRoot.layoutParams = buttonParams

        // The fixed resource id lets other code find the label by id.
        val mdocErrorMessageLabel = TextView(mdocContainer.context).apply {
            id = R.id.pi2_government_id_nfc_scan_error_label
        }

        (yk.pendingActions as LinkedList<Any?>).add(SwitchAction(mdocErrorMessageLabel, 26, mdoc))
        // Adding a view that has no layout params makes the container generate default ones. That
        // is why the label's params are read only after this call.
        mdocContainer.addView(mdocErrorMessageLabel)

        val errorParams = (mdocErrorMessageLabel.layoutParams ?: run {
            NullChecks.fail("null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams")
            return null
        }) as LinearLayout.LayoutParams
        // Puts 8dp of space between the button and the label.
        errorParams.topMargin = DisplayUnits.dpToPx(8.0).toInt()
        errorParams.gravity = Gravity.CENTER
        mdocErrorMessageLabel.layoutParams = errorParams

        mdocContainer.tag = MdocViews(buttonRoot, mdocErrorMessageLabel)

        return mdocContainer
    }
}
