/*
 * LinearLayout whose measured width is capped at a maximum read from its styleable attributes.
 */
package com.welsarix.duomobile.screens;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welsarix.duomobile.R;

public class MaxWidthLinearLayout extends LinearLayout {

    private final int maxWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        // Zero turns the cap off, because onMeasure only clamps when maxWidth is positive.
        maxWidth = 0;
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values =
                getContext().obtainStyledAttributes(attrs, R.styleable.MaxWidthLinearLayout);

        // Reads index 0 of the styleable. When the attribute is absent the cap is
        // Integer.MAX_VALUE, which never lowers a width.
        maxWidth = values.getDimensionPixelSize(0,
                Integer.MAX_VALUE);
        values.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Example: with maxWidth 600, a 1080 spec becomes 600 with the same mode, while a 400 spec
        // is left alone.
        if (maxWidth > 0 && maxWidth < width) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
