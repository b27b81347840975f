package com.welsarix.duomobile.ui.account_list

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welsarix.duomobile.R
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.accountlist2.PasscodeTimerState
import app.accountlist2.TotpCountdownUpdater
import unnamed.IndexedObserver

/** Displays the countdown timer when we are generating a new TOTP. */
class TOTPCountdownTimerView(context: Context, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs
) {
    val viewModel: PasscodeTimerState
    val timerCountdownText: TextView
    val timerBarContainer: View
    val animationSuppressedDivider: View
    /**
     * The cast requires the timer_bar background to be a ClipDrawable, or construction throws.
     */
    val timerBar: ClipDrawable

    var contentDescriptionText: String = ""

    init {
        orientation = VERTICAL
        importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_YES
        LayoutInflater.from(context)
            .inflate(R.layout.view_totp_countdown_timer, this, true)

        animationSuppressedDivider = findViewById<View>(R.id.animation_suppressed_divider)!!
        timerBarContainer = findViewById<View>(R.id.timer_bar_container)!!
        // The timer bar's background is a clip drawable
        timerBar = (findViewById<View>(R.id.timer_bar)!!
            .background as ClipDrawable)
        timerCountdownText = findViewById<TextView>(R.id.timer_countdown_text)!!

        // Animations count as enabled only at the default animator duration scale
        val animatorsEnabled =
            Settings.System.getFloat(context.contentResolver, "animator_duration_scale", 1.0f) == 1.0f
        viewModel = PasscodeTimerState(
            animatorsEnabled,
            lifecycleOwner.lifecycle.coroutineScope
        )
    }

    /**
     * The view's context must be a LifecycleSource, or the cast throws. The getter has no backing
     * field, so reading it in init is fine.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = context as LifecycleOwner

    // Observed while attached to the window.
    private val timerValueObserver = IndexedObserver(18, TotpCountdownUpdater(this, 1))
    private val mediatorObserver = IndexedObserver(18, TotpCountdownUpdater(this, 0))
    private val progressEventObserver = IndexedObserver(18, TotpCountdownUpdater(this, 2))

    /**
     * The announced description is always contentDescriptionText, whatever setContentDescription
     * was given.
     */
    override fun getContentDescription(): CharSequence {
        return contentDescriptionText
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Nothing is observed in the layout editor.
        if (isInEditMode) {
            return
        }

        val viewModel: PasscodeTimerState = viewModel

        viewModel.timerValueView.observe(lifecycleOwner, timerValueObserver)

        val animatorsEnabled: Boolean = viewModel.timerEnabled
        // Exactly one of the timer bar container and the divider is visible: the bar when
        // animations are enabled, the divider when they are not.
        timerBarContainer.visibility =
            if (animatorsEnabled) VISIBLE else GONE
        animationSuppressedDivider.visibility =
            if (animatorsEnabled) GONE else VISIBLE

        viewModel.mediator.observe(lifecycleOwner, mediatorObserver)
        viewModel.progressEventView.observe(lifecycleOwner, progressEventObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Nothing is observed in the layout editor.
        if (isInEditMode) {
            return
        }

        // The observers added on attach are added again on the next attach. They are removed one by
        // one: progressEventView drops observers by owner only for a view lifecycle owner.
        viewModel.timerValueView.removeObserver(timerValueObserver)
        viewModel.mediator.removeObserver(mediatorObserver)
        viewModel.progressEventView.removeObserver(progressEventObserver)
    }
}
