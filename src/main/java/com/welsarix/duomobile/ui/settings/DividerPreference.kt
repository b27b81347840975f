/*
 * A preference row with an optional tinted icon, a divider view and error text that can replace
 * the summary. The icon, tint and error text are read from the XML once, at construction. Setting
 * errorVisibility asks for a rebind, and onBindViewHolder then decides whether the error or the
 * summary is visible.
 */
package com.welsarix.duomobile.ui.settings

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.welsarix.duomobile.R

class DividerPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = R.attr.editTextStyle,
    defStyleRes: Int = 0,
) : Preference(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Defaults to a chevron when the XML gives no iconDrawable. The tint defaults to the disabled
     * color and is turned into a color value once.
     */
    private val iconRes = attrs
        .getAttributeResourceValue(
            "http://schemas.android.com/apk/res-auto",
            "iconDrawable",
            R.drawable.ic_chevron_right,
        )
    private val iconTint = attrs
        .getAttributeResourceValue(
            "http://schemas.android.com/apk/res-auto",
            "iconTint",
            R.color.disabled,
        )
        .let(context::getColor)
    private val dividerText: String?

    init {
        // R.styleable.DividerPreference at index 0 (errorText) supplies the error text. The typed array must be
        // recycled after reading.
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.DividerPreference,
            defStyleAttr,
            defStyleRes,
        )
        dividerText = arr.getString(0)
        arr.recycle()

        layoutResource = R.layout.custom_preference
    }

    private var errorText: TextView? = null
    private var summary: TextView? = null

    // When set, the error text is shown in place of the summary; the row is bound again.
    var errorVisibility: Boolean = false
        set(value) {
            field = value
            notifyChanged()
        }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val beforeDivider = holder.itemView.findViewById<View>(R.id.divider_before)!!
        // The divider_before view follows the holder's isDividerAllowedBelow.
        beforeDivider.visibility = if (holder.isDividerAllowedBelow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // findViewById can return null here, and then the icon step is skipped.
        val icon = holder.itemView.findViewById<ImageView>(R.id.icon)
        icon?.let {
            it.setImageResource(iconRes)
            it.imageTintList = ColorStateList.valueOf(iconTint)
        }

        errorText = holder.itemView.findViewById(R.id.error)
        summary = holder.itemView.findViewById(android.R.id.summary)

        errorText?.text = dividerText
        errorText?.visibility = if (errorVisibility) View.VISIBLE else View.GONE
        // For example, with errorVisibility false and a summary set, the summary shows and the
        // error hides. With it true, only the error shows, even when a summary exists.
        summary?.visibility = if (!errorVisibility && getSummary() != null) View.VISIBLE else View.GONE
    }
}
