/*
 * Builds Android views for a list of text and group components and appends them to a container,
 * recursing into groups so that nested components become nested vertical LinearLayouts. Each view
 * gets full width and wrapped height, and all but the last sibling get an 8 dp bottom gap.
 */
package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle

internal object ComponentViews {
    @Suppress("ComplexMethod")
    fun addComponents(
        linearLayout: LinearLayout,
        components: List<ComponentModel>,
        style: TextBasedComponentStyle?,
        nest: Boolean,
    ) {
        components.forEachIndexed { index, child ->
            val view = when (child) {
                is TextComponent -> {
                    // Only text inside a group (nest is true) gets an accessibility delegate
                    // carrying its position among its siblings; top-level text gets none.
                    val accessibilityIndex = if (nest) index else null
                    TextView(linearLayout.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        TextViews.bindText(this, child.text)
                        if (accessibilityIndex != null) {
                            ViewUtils.setDelegate(this, AccessibilityDelegateWrapper(accessibilityIndex, 1))
                        }
                        if (style != null) {
                            TextStyles.applyStyle(this, style, setOf(StyleProperty.Margin))
                        }
                    }
                }
                is GroupComponent -> {
                    LinearLayout(linearLayout.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        orientation = LinearLayout.VERTICAL
                        addComponents(
                            linearLayout = this,
                            components = child.children,
                            style = style,
                            nest = true
                        )
                        // Set after the children are added; this delegate is built from the group
                        // model itself rather than from an index.
                        ViewUtils.setDelegate(this, AccessibilityDelegateWrapper(child, 0))
                    }
                }
            }

            // With three components, indices 0 and 1 get the 8 dp margin and index 2 does not, so
            // the gap appears only between siblings.
            if (index != components.size - 1) {
                // The cast holds because both branches above assigned LinearLayout.LayoutParams;
                // reassigning the object makes the view pick up the changed margin.
                val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = DensityConverter.dpToPx(8.0).toInt()
                view.layoutParams = layoutParams
            }
            linearLayout.addView(view)
        }
    }
}
