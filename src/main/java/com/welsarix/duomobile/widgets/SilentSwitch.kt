package com.welsarix.duomobile.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** A switch that keeps its change listener, so that TextSwitchView can change it without notice (setCheckedSilently). */
class SilentSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    var checkedListener: OnCheckedChangeListener? = null
        private set

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedListener = listener
        super.setOnCheckedChangeListener(listener)
    }
}
