package com.welsarix.duomobile.ui.account_list

import app.accountlist2.AuthRequestType
import app.accountlist2.NotificationCounts
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.welsarix.duomobile.R
import app.ui.binding.AddAccountTypeBinding

/**
 * Each setter rewrites the single text view from its own type's count, so the text reflects
 * whichever setter ran last. Counts for the other types are kept in notificationCounts.
 */
class PushBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    val binding: AddAccountTypeBinding
    val notificationCounts: NotificationCounts

    /**
     * The getters use Map.getValue, which throws NoSuchElementException if the type has no entry
     * in counts.
     */
    var numberOfAccountChangeAlerts: Int
        /**
         * Get the number of account changes currently being highlighted.
         *
         * @return the number of account changes
         */
        get() = notificationCounts.notiCounts.getValue(AuthRequestType.DEVICE_CHANGE).count
        /**
         * Set the number of account changes to be highlighted.
         *
         * Updates the text of the push bar.
         *
         * @param value the number of account changes
         */
        set(value) {
            val (pluralsId, count) = notificationCounts.updateCount(AuthRequestType.DEVICE_CHANGE, value)
            // The count chooses the plural form and also fills the format argument. For example, 1
            // gives the singular string and 3 gives the plural string with "3".
            (binding.addAccountTypeIcon as TextView).text = resources.getQuantityString(pluralsId, count, count)
        }

    var numberOfLoginRequests: Int
        /**
         * Get the number of login requests currently being highlighted.
         *
         * @return the number of login requests
         */
        get() = notificationCounts.notiCounts.getValue(AuthRequestType.LOGIN_REQUEST).count
        /**
         * Set the number of login requests to be highlighted.
         *
         * Updates the text of the push bar.
         *
         * @param value the number of login requests
         */
        set(value) {
            val (pluralsId, count) = notificationCounts.updateCount(AuthRequestType.LOGIN_REQUEST, value)
            (binding.addAccountTypeIcon as TextView).text = resources.getQuantityString(pluralsId, count, count)
        }

    var numberOfPasswordResetAlerts: Int
        /**
         * Get the number of password resets currently being highlighted.
         *
         * @return the number of password resets
         */
        get() = notificationCounts.notiCounts.getValue(AuthRequestType.PASSWORD_RESET).count
        /**
         * Set the number of password resets to be highlighted.
         *
         * Updates the text of the push bar.
         *
         * @param value the number of password resets
         */
        set(value) {
            val (pluralsId, count) = notificationCounts.updateCount(AuthRequestType.PASSWORD_RESET, value)
            (binding.addAccountTypeIcon as TextView).text = resources.getQuantityString(pluralsId, count, count)
        }

    init {
        // attachToRoot is false so that inflate returns the layout's own root, which is needed for
        // the ConstraintLayout cast below. With true it would return this FrameLayout.
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_push_bar, this, false)
        addView(view)
        val pushBarContinueButton: Button? = ViewBindings.findChildViewById(view, R.id.push_bar_continue_button)
        if (pushBarContinueButton == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.push_bar_continue_button)))
        }
        val pushBarText: TextView? = ViewBindings.findChildViewById(view, R.id.push_bar_text)
        if (pushBarText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.push_bar_text)))
        }
        // Requires view_push_bar's root to be a ConstraintLayout.
        this.binding = AddAccountTypeBinding(view as ConstraintLayout, pushBarContinueButton, pushBarText, 6)
        pushBarContinueButton.setOnClickListener { performClick() }
        this.notificationCounts = NotificationCounts()
    }
}
