package com.welsarix.duomobile.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welsarix.duomobile.R
import com.welsarix.duomobile.settings.LinkedSwitchPreference
import unnamed.PrefViewHolder

class V4LinkedSwitchPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = R.attr.editTextStyle,
    defStyleRes: Int = 0
) :
    LinkedSwitchPreference(context, attrs, defStyleAttr, defStyleRes) {
    init {
        K = R.layout.v4_preference_linked_switch
    }

    override fun k(holder: PrefViewHolder) {
        super.k(holder)
        // divider_before must exist in v4_preference_linked_switch. It is shown only when the
        // holder's showDividerBefore is true, and gone otherwise.
        holder.itemView.findViewById<View>(R.id.divider_before).visibility =
            if (holder.showDividerBefore) View.VISIBLE else View.GONE
    }
}
