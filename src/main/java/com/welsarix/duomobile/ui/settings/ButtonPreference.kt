/*
 * A preference row whose button shows a label and text color taken from the res-auto attributes in
 * its XML, defaulting to the OK string and the link blue. The button only displays text: binding
 * removes its click handling, so taps go to the row's own preference click handling.
 */
package com.welsarix.duomobile.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.welsarix.duomobile.R

class ButtonPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = androidx.preference.R.attr.preferenceStyle,
    defStyleRes: Int = 0,
) : Preference(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * getAttributeResourceValue gives a color resource ID, which is turned into a color once here.
     * attrs must be non-null, so this row is always built from XML.
     */
    private val textColor = attrs
        .getAttributeResourceValue(
            "http://schemas.android.com/apk/res-auto",
            "buttonTextTint",
            R.color.blue_link,
        )
        .let { context.getColor(it) }
    private val labelRes = attrs
        .getAttributeResourceValue(
            "http://schemas.android.com/apk/res-auto",
            "buttonLabel",
            R.string.dialog_OK,
        )

    init {
        layoutResource = R.layout.button_preference
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val button = holder.itemView.findViewById<TextView>(R.id.button)!!
        button.setTextColor(textColor)
        holder.button(labelRes)
    }

    private fun PreferenceViewHolder.button(@StringRes buttonLabelId: Int) {
        val button: TextView = itemView.findViewById<TextView>(R.id.button)!!
        button.text = button.context.getString(buttonLabelId)
        button.setOnClickListener(null)
        button.isClickable = false
    }
}
