/*
 * Builds a footer view from an inflated layout and returns its outer LinearLayout, or null when a
 * required child or layout-params object is missing. It first looks up four required children,
 * then styles the root and inner container from the Footer style: background color, padding and
 * hairline thickness. Next it gives each child view a fresh id and adds it to the inner
 * ConstraintLayout. Finally it positions the children with ConstraintChains and applies the
 * constraint set.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.welsarix.duomobile.R
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Footer
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.jalrador.sdk2.inquiry.steps.ui.components.FooterComponent

/**
 * Builds footer layout.
 */
object FooterViewBuilder {
    /**
     * Returns null right after a NullChecks.fail call, so callers must handle a null footer. The
     * `children` list ends up owned by the inner container, because each of those views is added
     * to it.
     */
    @JvmStatic
    fun createFooterLayout(
        component: FooterComponent,
        yk: ComposeContext,
        viewIds: ArrayList<Int>,
        children: List<View>,
        style: Footer,
    ): LinearLayout? {
        val context = yk.context as Context
        // Inflating with a null parent and attachToRoot false leaves the returned root unattached,
        // so the caller is responsible for adding it to a hierarchy.
        val view = LayoutInflater.from(context).inflate(R.layout.pi2_ui_footer, null, false)
        // The two guidelines are looked up only to check that they exist, and the results are
        // discarded. A missing guideline still aborts the build with null.
        ChildViews.find(view, R.id.footer_begin_margin) as Guideline?
            ?: run { NullChecks.fail("Missing required view with ID: "
                .plus(view.resources.getResourceName(R.id.footer_begin_margin))); return null }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        val rootView = view as LinearLayout
        // The inner container receives the style padding and every child view.
        val innerView = ChildViews.find(view, R.id.footer_container_inner) as ConstraintLayout?
            ?: run { NullChecks.fail("Missing required view with ID: "
                .plus(view.resources.getResourceName(R.id.footer_container_inner))); return null }
        ChildViews.find(view, R.id.footer_end_margin) as Guideline?
            ?: run { NullChecks.fail("Missing required view with ID: "
                .plus(view.resources.getResourceName(R.id.footer_end_margin))); return null }
        val hairlineView = ChildViews.find(view, R.id.hairline)
            ?: run { NullChecks.fail("Missing required view with ID: "
                .plus(view.resources.getResourceName(R.id.hairline))); return null }

        // When backgroundColor is absent, the layout's own background stays in place.
        style.backgroundColor?.let { rootView.setBackgroundColor(it.toInt()) }

        // Each side is converted from dp to pixels, and a missing side counts as 0. Start and end
        // are raised to at least the startEndMargin dimension, while top and bottom have no floor.
        // Example: left 4dp at density 2 gives 8px, so if the margin resolves to 24px the start
        // padding is 24px. With no padding object, innerView keeps the padding from its layout.
        style.padding?.let { padding ->
            val defaultMargin = context.resources.getDimensionPixelOffset(R.dimen.startEndMargin)
            val calculatedStartPadding = padding.left?.dp?.let { DisplayUnits.dpToPx(it).toInt() } ?: 0
            val calculatedEndPadding = padding.right?.dp?.let { DisplayUnits.dpToPx(it).toInt() } ?: 0
            val calculatedTopPadding = padding.top?.dp?.let { DisplayUnits.dpToPx(it).toInt() } ?: 0
            val calculatedBottomPadding = padding.bottom?.dp?.let { DisplayUnits.dpToPx(it).toInt() } ?: 0
            val startPadding = maxOf(calculatedStartPadding, defaultMargin)
            val endPadding = maxOf(calculatedEndPadding, defaultMargin)
            innerView.setPadding(startPadding, calculatedTopPadding, endPadding, calculatedBottomPadding)
        }

        // With a borderWidth, only its top value sets the hairline height, and a missing top gives
        // height 0. Without a borderWidth, the height defaults to 1dp converted to pixels.
        style.borderWidth?.let {
            val hairlineParams = hairlineView.layoutParams ?: run {
                NullChecks.fail("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"); return null
            }
            hairlineParams.height = it.top?.dp?.let { dp -> DisplayUnits.dpToPx(dp).toInt() } ?: 0
            // Reassigning layoutParams makes the view pick up the new height.
            hairlineView.layoutParams = hairlineParams
        } ?: run {
            val hairlineParams = hairlineView.layoutParams ?: run {
                NullChecks.fail("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"); return null
            }
            hairlineParams.height = DisplayUnits.dpToPx(1.0).toInt()
            hairlineView.layoutParams = hairlineParams
        }

        // The set copies innerView's constraints before the children are added, so only the views
        // already in the layout are captured from it.
        val constraintSet = LayoutConstraints()
        constraintSet.cloneFrom(innerView)
        val childIds = ArrayList<Int>(children.size)
        children.forEach { childView ->
            childView.id = View.generateViewId()
            // Disabling state saving stops these generated ids, which can differ when the views
            // are rebuilt, from being used for saved view state.
            childView.isSaveEnabled = false
            innerView.addView(childView)
            childIds.add(childView.id)
        }

        ConstraintChains.arrange(
            innerView,
            constraintSet,
            viewIds,
            childIds,
            StyleElements.PositionType.CENTER,
            0,
        )
        // This must come after the children are added and arranged, or the new children would get
        // no constraints from the set.
        constraintSet.applyTo(innerView)

        return rootView
    }
}
