/*
 * A preference row with a link button whose label and target come from string resources named in
 * its XML attributes. A click runs linkListener when one is set; otherwise it opens the target
 * string as a URL with an ACTION_VIEW intent.
 */
package com.welsarix.duomobile.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.welsarix.duomobile.R

class LinkPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = R.attr.editTextStyle,
    defStyleRes: Int = 0,
) : Preference(context, attrs, defStyleAttr, defStyleRes) {
    private val linkTextRes = attrs
        .getAttributeResourceValue(
            "http://schemas.android.com/apk/res-auto",
            "linkText",
            R.string.dialog_OK,
        )
    /**
     * Read at click time, not at bind time, so setting it after the row is shown still takes
     * effect.
     */
    var linkListener: (() -> Unit)? = null
    /**
     * Both resource IDs default to the OK string when their attribute is missing.
     */
    private val linkRes = attrs
        .getAttributeResourceValue(
            "http://schemas.android.com/apk/res-auto",
            "link",
            R.string.dialog_OK,
        )

    init {
        layoutResource = R.layout.link_preference
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.link(linkTextRes, linkRes)
    }

    private fun PreferenceViewHolder.link(
        @StringRes linkTextId: Int,
        @StringRes linkId: Int,
    ) {
        val link: Button = itemView.findViewById<Button>(R.id.link)!!
        link.text = link.context.getString(linkTextId)
        link.setOnClickListener { _: View? ->
            run {
                val listener = linkListener
                if (listener != null) {
                    listener()
                } else {
                    // The target string is resolved only here, on click, from the button's
                    // context.
                    val url = link.context.getString(linkId)
                    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    link.context.startActivity(viewIntent)
                }
            }
        }
    }
}
