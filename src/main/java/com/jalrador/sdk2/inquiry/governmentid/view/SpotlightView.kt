/*
 * Draws a view with a hole cut out of it: the resource id and radius come from the view's styled
 * attributes, and once layout has given the view a size, SpotlightPaths builds a clip path from
 * them. draw() then clips that path out of the canvas, so whatever lies inside the path is not
 * painted. Until the path exists, the view draws normally.
 */
package com.jalrador.sdk2.inquiry.governmentid.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleableRes
import styleable.StyleableAttrs
import viewutil.runOnLayout

/**
 * View that can draw a hole in itself.
 *
 */
@SuppressLint("ViewConstructor")
class SpotlightView(
    context: Context?,
    attrs: AttributeSet?
) : View(
    context,
    attrs
) {
    /**
     * Read from attribute index 1 and defaults to ZERO when unset; only consumed when the clip
     * path is built.
     */
    @StyleableRes
    private var styleResourceId = ZERO

    /**
     * Read from attribute index 0 (0f if unset) and passed to SpotlightPaths when the path is
     * created in the layout callback.
     */
    var radius = ZERO.toFloat()
    /**
     * Stays null until the layout callback runs, and draw() checks for that.
     */
    private var clipPath: Path? = null

    init {
        // Retrieve attributes set in SpotlightView's definition.
        context?.theme?.obtainStyledAttributes(
            attrs,
            StyleableAttrs.SPOTLIGHT_VIEW,
            ZERO, ZERO
        )?.run {
            try {
                // Attribute index 1: resource id of the path.
                styleResourceId = this.getResourceId(
                    1,
                    ZERO
                )
                // Attribute index 0: corner radius.
                radius = this.getDimension(
                    0,
                    0f
                )
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Creating the path needs width and height, which are only known after layout, so it is
        // deferred to the runOnLayout callback.
        runOnLayout {
            clipPath = SpotlightPaths.createClipPath(
                context,
                styleResourceId,
                width.toFloat(),
                height.toFloat(),
                radius,
            )
        }
    }

    override fun draw(canvas: Canvas) {
        // Copying to a local lets Kotlin smart-cast the mutable property, so the null check and
        // the clip use the same path.
        val savedClipPath = clipPath
        if (savedClipPath != null) {
            // save/restore keeps the clip-out from affecting anything drawn on the canvas after
            // this view.
            canvas.save()
            canvas.clipOutPath(savedClipPath)
            super.draw(
                canvas
            )
            canvas.restore()
        } else {
            super.draw(
                canvas
            )
        }
    }

    internal companion object {
        private const val ZERO = 0
    }
}
