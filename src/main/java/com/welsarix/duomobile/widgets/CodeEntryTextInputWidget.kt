/*
 * Shows a verification code as a row of animated digit boxes, while an EditText holds the typed
 * text. Every text change redraws the boxes from that text and moves the focused background to the
 * next box to fill. The row is built in init and rebuilt whenever codeDigits is set. The gaps
 * between boxes depend on the digit count, and six digits in portrait get a wider middle gap. If
 * the container is narrower than the boxes need, the boxes shrink and the gaps become equal
 * weighted spacers. The EditText's length filter is kept equal to codeDigits.
 */
package com.welsarix.duomobile.widgets

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone
import com.welsarix.duomobile.R
import android.text.InputFilter
import android.view.KeyEvent
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings

class CodeEntryTextInputWidget(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * Defaults to 6 when attrs is null or the attribute is absent. Setting it rebuilds every digit
     * box and updates the length limit of the input filter.
     */
    var codeDigits: Int = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "codeDigits", 6) ?: 6
        set(value) {
            // The property initializer assigns the field without calling this setter, so init
            // installs the first filter itself. Lowering the count does not trim text that is
            // already entered, because a filter only applies to new edits; buildDigitViews then
            // shows only the first codeDigits characters.
            field = value
            inputField.filters = arrayOf(InputFilter.LengthFilter(value))
            digitContainer.removeAllViews()
            buildDigitViews()
        }

    private val label: String = attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "label") ?: context.getString(R.string.verification_code)
    /**
     * Sizes are converted from dp to pixels, so at density 2 a box is 96 by 130 px. boxWidth is a
     * var because narrow containers shrink it.
     */
    private val boxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65f, resources.displayMetrics).toInt()
    private var boxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
    private val inputField: EditText
    private val boxDrawable = context.getDrawable(R.drawable.code_entry_box)
    private val focusedBoxDrawable = context.getDrawable(R.drawable.focused_code_entry_box)
    private val labelView: TextView
    /**
     * Only a value of true enables the split gap, so null before init behaves the same as false.
     */
    private var useSplitLayout: Boolean? = null
    private val digitContainer: LinearLayout

    init {
        // Inflated with attachToRoot false and then added, so the root of the layout becomes this
        // widget's single child.
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_verified_push_code_entry_input, this, false)
        addView(view)
        // Fails with the resource name of a child view missing from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        ViewBindings.findChildViewById<View>(view, R.id.status_indicator_compose_view) as ComposeView?
            ?: missingView(R.id.status_indicator_compose_view)
        digitContainer = ViewBindings.findChildViewById<View>(view, R.id.verified_push_code_entry_box_layout) as LinearLayout?
            ?: missingView(R.id.verified_push_code_entry_box_layout)
        ViewBindings.findChildViewById<View>(view, R.id.verified_push_code_entry_input) as ConstraintLayout?
            ?: missingView(R.id.verified_push_code_entry_input)
        labelView = ViewBindings.findChildViewById<View>(view, R.id.verified_push_code_entry_label) as TextView?
            ?: missingView(R.id.verified_push_code_entry_label)
        view as LinearLayout
        inputField = ViewBindings.findChildViewById<View>(view, R.id.verified_push_code_entry_state_manager) as EditText?
            ?: missingView(R.id.verified_push_code_entry_state_manager)
        // Clearing the transformation method shows the typed characters as plain text, without
        // masking.
        inputField.transformationMethod = null
        // The wide middle gap is used only in non-landscape orientation and only for exactly six
        // digits.
        useSplitLayout = resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE && codeDigits == 6
        // The immediate resize runs only if the container already has a completed layout.
        // Otherwise the same check waits for the listener below, which has real widths to work
        // with.
        if (digitContainer.isLaidOut && !digitContainer.isLayoutRequested) {
            val required = boxWidth * codeDigits
            val incoming = digitContainer.width
            if (incoming < required) {
                useSplitLayout = false
                // Dividing by codeDigits + 1 leaves about one box width for all the gaps. For
                // example, 6 digits in a 500 px container that needs 6 × 96 = 576 px gives a box
                // width of 500 / 7 = 71 px.
                boxWidth =
                    (digitContainer.width / (codeDigits + 1))
                for (i in 0 until digitContainer.childCount) {
                    val child = digitContainer.getChildAt(i)
                    if (child != null) {
                        when (child) {
                            is TextView -> {
                                child.layoutParams =
                                    LinearLayout.LayoutParams(boxWidth, boxHeight)
                            }
                            is Space -> {
                                var laParams =
                                    LinearLayout.LayoutParams(0, 0)
                                laParams.weight = 1f
                                child.layoutParams = laParams
                            }
                        }
                    } else {
                        throw NullPointerException()
                    }
                }
            }
        } else {
            // Runs on every layout change of the container. After a shrink the boxes need only 6 ×
            // 71 = 426 px, which fits 500 px, so the shrink is not repeated unless the container
            // narrows again. boxWidth is never increased here.
            digitContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val requiredWidth = boxWidth * codeDigits
                val incomingWidth = digitContainer.width
                if (incomingWidth < requiredWidth) {
                    boxWidth =
                        (digitContainer.width / (codeDigits + 1))
                    for (i in 0 until digitContainer.childCount) {
                        val child = digitContainer.getChildAt(i)
                        if (child != null) {
                            when (child) {
                                is TextSwitcher -> {
                                    child.layoutParams =
                                        LinearLayout.LayoutParams(
                                            boxWidth,
                                            boxHeight
                                        )
                                }
                                is Space -> {
                                    var params =
                                        LinearLayout.LayoutParams(0, 0)
                                    params.weight = 1f
                                    child.layoutParams = params
                                }
                            }
                        } else {
                            throw NullPointerException()
                        }
                    }
                }
            }
        }
        // This must follow the assignment of inputField, because buildDigitViews reads the current
        // text to fill the boxes.
        buildDigitViews()

        inputField.filters = arrayOf(InputFilter.LengthFilter(codeDigits))
        inputField.doAfterTextChanged { showTypedDigits() }
        inputField.setOnKeyListener { _, _, event ->
            // Left/right arrow keys keep the cursor at the end of the input.
            if ((event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && event.action == KeyEvent.ACTION_DOWN) {
                inputField.setSelection(inputField.length())
                true
            } else {
                // Enter is consumed until every digit has been entered.
                event.keyCode == KeyEvent.KEYCODE_ENTER && inputField.text.length != codeDigits
            }
        }
        labelView.text = label
    }

    /**
     * Appends codeDigits boxes and puts a Space after every box except the last, giving 2 ×
     * codeDigits − 1 children. The codeDigits setter clears the container before it calls this.
     */
    private fun buildDigitViews() {
        for (dIdx in 0 until codeDigits) {
            val digitView = TextSwitcher(context)
            digitView.layoutParams =
                LinearLayout.LayoutParams(boxWidth, boxHeight)
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the individual
            // boxes.
            digitView.importantForAccessibility = 2
            digitView.background = boxDrawable
            val digit: Char = (inputField.text.getOrElse(dIdx) {
                ' '
            })
            // Each TextSwitcher needs two TextViews to alternate between. setText writes into the
            // hidden one and animates it in, so the box shows its digit or a blank.
            addAnimatedText(digitView, " ")
            addAnimatedText(digitView, digit.toString())
            digitView.setText(digit.toString())

            digitContainer.addView(digitView)
            if (dIdx != codeDigits - 1) {
                // For 6 digits the split gap falls after index 6 / 2 − 1 = 2, between the third
                // and fourth box. With weight 3 against 1 it is three times as wide as the other
                // gaps.
                val isSplitView =
                    dIdx == (codeDigits / 2) - 1 && useSplitLayout == true
                val spaceView = Space(context)
                // With 6 or 7 digits the gaps are zero-size weighted spacers that share the
                // leftover space in the row. Any other count uses a fixed gap of boxWidth / 5, for
                // example 96 / 5 = 19 px.
                var layParams = when (codeDigits) {
                    6 -> {
                        var laParams =
                            LinearLayout.LayoutParams(0, 0)
                        laParams.weight = if (isSplitView) 3f else 1f
                        laParams
                    }
                    7 -> {
                        var params =
                            LinearLayout.LayoutParams(0, 0)
                        params.weight = 1f
                        params
                    }
                    else -> {
                        LinearLayout.LayoutParams(boxWidth / 5, boxHeight)
                    }
                }
                spaceView.layoutParams = layParams
                digitContainer.addView(spaceView)
            }
        }
        updateBoxBackgrounds()
    }

    /** Shows each typed character in its box (a blank past the end of the text). */
    private fun showTypedDigits() {
        var index = 0
        digitContainer.children.filterIsInstance<TextSwitcher>().forEach { box ->
            val digit = inputField.text.getOrElse(index++) { ' ' }.toString()
            // Only boxes whose shown character differs are updated, so typing one digit does not
            // replay the animation on the others.
            if ((box.currentView as? TextView)?.text?.toString() != digit) {
                box.setText(digit)
            }
        }
        updateBoxBackgrounds()
    }

    private fun updateBoxBackgrounds() {

        // The focused box is the next one to fill, or the last one once the code is complete. With
        // 6 digits, 0 typed gives box 0, 3 typed gives box 3, and 6 typed gives box 5.
        val relevantIndex = if (inputField.length() < codeDigits) {
            inputField.length()
        } else {
            inputField.length() - 1
        }
        // Only the boxes count (the Spaces between them are children too), so childIndex is a box
        // index like relevantIndex.
        var childIndex = 0
        digitContainer.children.filter { it is TextSwitcher && !it.isGone }
            .forEach { child ->
                (child as TextSwitcher).background =
                    if (childIndex++ == relevantIndex) {
                        focusedBoxDrawable
                    } else {
                        boxDrawable
                    }
            }
    }

    companion object {

        private const val DEFAULT_STYLE = 0

        /**
         * Called twice per box. Each call sets the same in and out animations again, and
         * autosizing keeps the text between 17 and 47 dp in 1 dp steps (unit 1 is
         * COMPLEX_UNIT_DIP).
         */
        private fun addAnimatedText(view: TextSwitcher, s: String) {
            val text = TextView(view.context)
            text.text = s
            text.gravity = Gravity.CENTER
            text.includeFontPadding = false
            text.setTextIsSelectable(false)
            text.setAutoSizeTextTypeUniformWithConfiguration(17, 47, 1, 1)
            view.addView(text)
            view.inAnimation = createAnimation(true)
            view.outAnimation = createAnimation(false)
        }

        /**
         * Entering text fades from 0 to 1 and grows from 0.8 to 1.1; leaving text does the
         * reverse. Pivot type 1 is RELATIVE_TO_SELF at 0.5, so both scale about the box centre for
         * 200 ms. The set shares the overshoot interpolator across both animations.
         */
        private fun createAnimation(enter: Boolean): AnimationSet {
            val animationSet = AnimationSet(true)
            val alphaAnimation: Animation =
                AlphaAnimation(if (enter) 0f else 1f, if (!enter) 0f else 1f)
            alphaAnimation.duration = 200
            val scaleAnimation = ScaleAnimation(
                if (enter) 0.8f else 1.1f, if (enter) 1.1f else 0.8f,
                if (enter) 0.8f else 1.1f, if (enter) 1.1f else 0.8f,
                1,
                0.5f,
                1,
                0.5f
            )
            scaleAnimation.duration = 200
            scaleAnimation.fillAfter = enter
            animationSet.addAnimation(alphaAnimation)
            animationSet.addAnimation(scaleAnimation)
            animationSet.interpolator = OvershootInterpolator()
            return animationSet
        }
    }
}
