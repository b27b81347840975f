/*
 * Provides a switch preference whose custom row layout shows an optional title, summary and
 * clickable link next to the switch. The constructor reads the title, summary, link URL and link
 * text from XML attributes once. onBindViewHolder then applies them each time the row is bound,
 * hiding any view whose value is missing. bindSwitch keeps a reference to the switch widget so
 * that setChecked can copy later state changes onto it. Before the first bind there is no widget,
 * and only the stored state changes.
 */
package com.welsarix.duomobile.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import android.widget.Switch
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreference
import com.welsarix.duomobile.R

/**
 * Switch preference with a header title and an optional link.
 */
open class LinkedSwitchPreference : SwitchPreference {

    /**
     * Fields sourced from XML layout attributes.
     */
    private val title: String?
    @JvmField val linkUrl: String?
    private val linkText: String?

    @JvmField var itemView: View? = null
    /**
     * Held from the last bind so setChecked can update the switch on screen; it is null until the
     * row has been bound.
     */
    private var switchView: Switch? = null

    /**
     * Allows whether the switch is visible to be configured at runtime.
     */
    @JvmField var switchVisible: Boolean

    /**
     * Whether the link is shown.
     */
    val linkVisible: Boolean

    /**
     * Allows whether the view background should be shown.
     */
    @JvmField var showBackground: Boolean

    /**
     * XML inflation constructor; it passes R.attr.editTextStyle as the default style attribute and
     * 0 as the default style resource.
     */
    constructor(context: Context, attrs: AttributeSet) : this(
        context,
        attrs,
        R.attr.editTextStyle,
        0,
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyle, defStyleRes) {

        // The typed array is recycled only after all four attributes have been copied out, since
        // values cannot be read from it afterwards.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LinkedSwitchPreference, defStyle, defStyleRes)
        title = ta.getString(R.styleable.LinkedSwitchPreference_android_title)
        summary = ta.getString(R.styleable.LinkedSwitchPreference_android_summary)
        linkUrl = ta.getString(R.styleable.LinkedSwitchPreference_link)
        linkText = ta.getString(R.styleable.LinkedSwitchPreference_linkText)
        ta.recycle()

        // Replaces the stock preference layout, so the ids looked up in onBindViewHolder and
        // bindSwitch must exist in preference_linked_switch.
        layoutResource = R.layout.preference_linked_switch
        switchVisible = true
        linkVisible = true
        showBackground = true
    }

    fun bindSwitch(view: View) {
        switchView = view.findViewById(R.id.settingSwitch)
        switchView?.apply {
            // Copies the preference's stored state, because the bound widget may be a reused view
            // still showing another value.
            isChecked = this@LinkedSwitchPreference.isChecked
            visibility = if (switchVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        itemView = holder.itemView
        // A click anywhere on the row goes through the preference's own onClick, which flips the
        // stored checked state.
        itemView?.setOnClickListener { onClick() }
        bindSwitch(holder.itemView)
        holder.itemView.findViewById<TextView?>(R.id.title)?.apply {
            if (title == null) {
                visibility = View.GONE
            } else {
                setText(title)
            }
        }
        holder.itemView.findViewById<TextView?>(R.id.summary)?.apply {
            if (summary.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                setText(summary)
            }
        }
        val link = holder.itemView.findViewById<TextView?>(R.id.link)
        val header = holder.itemView.findViewById<Space?>(R.id.link_header)
        if (link != null && header != null) {
            // The link and its header space are shown together, and only when linkVisible is set
            // and the XML gave a URL; otherwise both are hidden.
            if (linkVisible && linkUrl != null) {
                header.visibility = View.VISIBLE
                link.visibility = View.VISIBLE
                link.text = linkText
                link.setOnClickListener {
                    link.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
                }
            } else {
                header.visibility = View.GONE
                link.visibility = View.GONE
            }
        }
        if (!showBackground) {
            // A resource id of 0 clears the row's background.
            holder.itemView.setBackgroundResource(0)
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Mirrors changes made in code onto the bound switch; super still stores the new state and
        // notifies listeners.
        switchView?.isChecked = checked
    }
}
