/*
 * Shows an analytics disclosure footer whose text ends in a highlighted learn-more phrase, with
 * enable and disable buttons. onFinishInflate fills both lateinit fields, builds the styled text
 * and gives each clickable view an ActionClickListener tagged with an action code. The footer is
 * shown only while analytics is enabled and the stored dismissal flag is unset. The enable and
 * disable actions both end in dismissDisclosure, which tells the analytics manager and sends a
 * local broadcast.
 */
package com.welsarix.duomobile.footers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.welsarix.duomobile.DuoMobileApplication
import common.core.app.footer.BaseFooterView
import common.core.kit.LocalBroadcaster
import common.core.kit.analytics.AnalyticsManager
import com.welsarix.duomobile.R
import com.welsarix.duomobile.settings.SettingsActivity

class AnalyticsFooterView(context: Context, attrs: AttributeSet) :
    BaseFooterView(context, attrs) {
    /**
     * Both fields are set only in onFinishInflate, so calling shouldShowDisclosure before
     * inflation finishes throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
    lateinit var analyticsManager: AnalyticsManager

    companion object {
        /**
         * Action codes for ActionClickListener; any other value matches no branch and the click
         * does nothing.
         */
        private const val LEARN_MORE = 0
        private const val ENABLE = 1
        private const val DISABLE = 2
    }

    /**
     * Keeps the footer to reach its context and dismissDisclosure.
     */
    class ActionClickListener(private val action: Int, private val footer: AnalyticsFooterView) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (action) {
                LEARN_MORE -> {
                    val learnMoreIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(footer.context.getString(R.string.PREFS_TRACK_LEARN_MORE_LINK))
                    }
                    footer.context.startActivity(learnMoreIntent)
                }
                ENABLE -> {
                    footer.dismissDisclosure()
                }
                // Opens settings first, then dismisses, so the footer hides whichever button is
                // pressed.
                DISABLE -> {
                    val disableIntent = Intent(footer.context, SettingsActivity::class.java)
                    footer.context.startActivity(disableIntent)
                    footer.dismissDisclosure()
                }
            }
        }
    }

    /**
     * For example, analytics enabled and the flag missing gives true; once the flag is true the
     * result is false whatever the manager says.
     */
    override fun shouldShowDisclosure(): Boolean {
        val app = context.applicationContext as DuoMobileApplication
        val shouldShow = app.component().analyticsManager().isEnabled()
        val disclosureDismissed =
            preferences.getBoolean("analytics_disclosure_dismissed", false)

        return shouldShow && !disclosureDismissed
    }

    fun dismissDisclosure() {
        analyticsManager.dismissDisclosure()

        LocalBroadcaster.broadcast(
            context,
            "com.welsarix.duomobile.DuoKitLocalBroadcaster.dismissedFooterView"
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val app = context.applicationContext as DuoMobileApplication
        analyticsManager = app.component().analyticsManager()

        val disclosure = context.getString(R.string.analytics_disclosure_description)
        val fullText = "$disclosure " +
                context.getString(R.string.analytics_disclosure_learn_more)

        // Both spans run from disclosure.length to the end, so they include the joining space:
        // disclosure "Abc" and learn-more "More" give "Abc More", styled from 3 to 8. Exclusive
        // edges keep text inserted at either boundary unstyled.
        val ssb = SpannableString(fullText).apply {
            setSpan(
                ForegroundColorSpan(context.getColor(R.color.link_text_color)),
                disclosure.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                disclosure.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val descriptionView = findViewById<TextView>(R.id.description)
        descriptionView.text = ssb

        // The listener covers the whole description view, not only the styled tail.
        findViewById<TextView>(R.id.description).setOnClickListener(ActionClickListener(LEARN_MORE, this))
        findViewById<Button>(R.id.enableButton).setOnClickListener(ActionClickListener(ENABLE, this))
        findViewById<Button>(R.id.disableButton).setOnClickListener(ActionClickListener(DISABLE, this))
    }
}
