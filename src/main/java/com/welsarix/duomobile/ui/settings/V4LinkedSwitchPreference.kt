package com.welsarix.duomobile.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.PreferenceViewHolder
import com.welsarix.duomobile.R
import com.welsarix.duomobile.settings.LinkedSwitchPreference

class V4LinkedSwitchPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = R.attr.editTextStyle,
    defStyleRes: Int = 0
) :
    LinkedSwitchPreference(context, attrs, defStyleAttr, defStyleRes) {
    init {
        layoutResource = R.layout.v4_preference_linked_switch
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // divider_before must exist in v4_preference_linked_switch. It is shown only when the
        // holder allows a divider above, and gone otherwise.
        holder.itemView.findViewById<View>(R.id.divider_before)!!.visibility =
            if (holder.isDividerAllowedAbove) View.VISIBLE else View.GONE
    }
}
