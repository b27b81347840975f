/*
 * A row with a title, an optional summary and a switch, filled from the android:title and
 * android:summary attributes. Tapping anywhere on the row toggles the switch. setCheckedSilently
 * changes the state without notifying the listener by detaching it for the assignment and then
 * reattaching it. The title view's content description combines the title and summary and is
 * refreshed whenever the summary is set.
 */
package com.welsarix.duomobile.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.welsarix.duomobile.R

class TextSwitchView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, DEFAULT_STYLE, 0) {
    private val titleView: TextView
    private val summaryView: TextView
    private val switchView: SilentSwitch
    private var switchVisible: Boolean = true

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.text_switch_view, this, false)
        addView(v)
        // Fails with the resource name of a child view missing from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
        switchView = ViewBindings.findChildViewById<View>(v, R.id.silentSwitch) as SilentSwitch? ?: missingView(R.id.silentSwitch)
        summaryView = ViewBindings.findChildViewById<View>(v, R.id.summary) as TextView? ?: missingView(R.id.summary)
        titleView = ViewBindings.findChildViewById<View>(v, R.id.title) as TextView? ?: missingView(R.id.title)
        v as RelativeLayout

        var title: String?
        var summary: String?
        context.obtainStyledAttributes(attrs, R.styleable.TextSwitchView, 0, 0).apply {
            try {
                title = getString(R.styleable.TextSwitchView_android_title)
                summary = getString(R.styleable.TextSwitchView_android_summary)
            } finally {
                recycle()
            }
        }
        // A null or empty attribute hides the view instead of showing blank text.
        title.let { setTitle(it) }
        summary.let { setSummary(it) }
        // switchVisible is still true here, so the switch is shown until a caller passes false.
        setShowSwitch(switchVisible)

        // A tap on the row turns the switch.
        setOnClickListener { switchView.toggle() }
        // Runs after both texts are set, so the description includes them. Later calls to setTitle
        // do not refresh it, but calls to setSummary do.
        updateContentDescription()
    }

    private fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            titleView.visibility = GONE
        } else {
            titleView.text = title
        }
    }

    private fun updateContentDescription() {
        val title = titleView.text
        val summary = summaryView.text

        // A title of Alerts with summary On gives "Alerts, On"; an empty summary leaves a trailing
        // ", ".
        titleView.contentDescription= ("$title, $summary")
    }

    fun setCheckedSilently(isChecked: Boolean) {
        // The listener is taken from the switch and put back after the assignment, so later
        // changes by the user still reach it.
        val listener = switchView.checkedListener
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = isChecked
        switchView.setOnCheckedChangeListener(listener)
    }

    /**
     * Unlike setCheckedSilently, this leaves the listener attached while the state changes.
     */
    fun setChecked(checked: Boolean) {
        switchView.isChecked = checked
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        switchView.setOnCheckedChangeListener(listener)
    }

    fun setShowSummary(visible: Boolean) {
        summaryView.visibility = if (visible) VISIBLE else GONE
    }

    fun setShowSwitch(visible: Boolean) {
        switchVisible = visible
        switchView.visibility = if (visible) VISIBLE else GONE
    }

    fun setSummary(summary: String?) {
        summaryView.apply {
            if (summary.isNullOrEmpty()) {
                visibility = GONE
            } else {
                text = summary
                // Setting a non-empty summary makes the view visible again even after
                // setShowSummary(false) hid it.
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                }
            }
        }
        updateContentDescription()
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
