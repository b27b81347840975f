/*
 * A LinearLayout whose measured width is capped by a maxWidth read from styled attributes;
 * onMeasure narrows the incoming width spec before normal measuring.
 */
package com.welsarix.duomobile.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.res.attrs.Styleable;

public class LinearLayoutMaxWidth extends LinearLayout {
    public final int maxWidth;

    public LinearLayoutMaxWidth(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.LINEAR_LAYOUT_MAX_WIDTH);
        // Integer.MAX_VALUE as the default means no cap when the attribute is unset.
        maxWidth =  attributes.getDimensionPixelSize(0, Integer.MAX_VALUE);
        attributes.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec is only ever narrowed and its mode is kept; for example, AT_MOST 1080 with
        // maxWidth 600 becomes AT_MOST 600.
        if (maxWidth > 0 && maxWidth < MeasureSpec.getSize(widthMeasureSpec)) {
            widthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
