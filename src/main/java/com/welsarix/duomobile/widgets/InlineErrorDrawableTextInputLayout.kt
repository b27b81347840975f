package com.welsarix.duomobile.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welsarix.duomobile.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Text input layout that shows a drawable icon next to its error text.
 *
 * Assign error messages to this view to display them inline
 * alongside the tinted error icon.
 */
class InlineErrorDrawableTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs, 0) {
    private val errorIcon: Drawable?
    private val errorPadding: Float

    init {
        // Index 0 is the icon, 1 the padding and 2 the tint. A missing tint reads as 0 and a
        // missing padding as 0f.
        val a = context.obtainStyledAttributes(attrs, R.styleable.InlineErrorDrawableTextInputLayout)
        errorIcon = a.getDrawable(0)
        val errorTint = a.getColor(2, 0)
        errorPadding = a.getDimension(1, 0f)
        // The tint is applied once here, to the icon drawable this layout keeps for every error.
        errorIcon?.let {
            it.setTint(errorTint)
        }
        a.recycle()
    }

    /**
     * Replaces the text input's accessibility delegate whenever a child view is added.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // The delegate is set after super.addView, so it is in place for the child just added.
        setTextInputAccessibilityDelegate(
            TextInputLayout.AccessibilityDelegate(this))
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // The error view is looked up only after super.setError has run. It can still be null, so
        // both uses are null-guarded.
        val errorView = findViewById<TextView>(R.id.textinput_error)
        errorView?.setCompoundDrawablesWithIntrinsicBounds(
            if (errorText.isNullOrEmpty()) null else errorIcon,
            null,
            null,
            null
        )
        errorView?.compoundDrawablePadding = errorPadding.toInt()
    }
}
