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
import unnamed.CountdownViewModel
import unnamed.IndexedObserver
import unnamed.LifecycleScopes
import unnamed.LifecycleSource
import unnamed.TimerObserver
import unnamed.ViewLambdas

/** Displays the countdown timer when we are generating a new TOTP. */
class TOTPCountdownTimerView(context: Context, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs
) {
    val viewModel: CountdownViewModel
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

        animationSuppressedDivider = findViewById(R.id.animation_suppressed_divider)
        timerBarContainer = findViewById(R.id.timer_bar_container)
        // The timer bar's background is a clip drawable
        timerBar = (findViewById<View>(R.id.timer_bar)
            .background as ClipDrawable)
        timerCountdownText = findViewById(R.id.timer_countdown_text)

        // Animations count as enabled only at the default animator duration scale
        val animatorsEnabled =
            Settings.System.getFloat(context.contentResolver, "animator_duration_scale", 1.0f) == 1.0f
        viewModel = CountdownViewModel(
            animatorsEnabled,
            LifecycleScopes.of(lifecycleOwner.lifecycle)
        )
    }

    /**
     * The view's context must be a LifecycleSource, or the cast throws. The getter has no backing
     * field, so reading it in init is fine.
     */
    private val lifecycleOwner: LifecycleSource
        get() = context as LifecycleSource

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

        val viewModel: CountdownViewModel = viewModel

        viewModel.timerProgress.observe(lifecycleOwner, IndexedObserver(
            18,
            TimerObserver(this, 0)
        ))

        val animatorsEnabled: Boolean = viewModel.animatorsEnabled
        // Exactly one of the timer bar container and the divider is visible: the bar when
        // animations are enabled, the divider when they are not.
        timerBarContainer.visibility =
            if (animatorsEnabled) VISIBLE else GONE
        animationSuppressedDivider.visibility =
            if (animatorsEnabled) GONE else VISIBLE

        viewModel.timerText.observe(lifecycleOwner, IndexedObserver(
            18,
            TimerObserver(this, 1)
        ))
        viewModel.timerEvents.observe(lifecycleOwner, IndexedObserver(
            18,
            ViewLambdas(this, 22)
        ))
    }
}
