package com.welsarix.duomobile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Both sizes zero: children measure freely, then the result is cut to its shorter side.
        if (widthSize == 0 && heightSize == 0) {
            // If there are no constraints, just pick smaller of actual width vs height.

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int smallSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(smallSize, smallSize);
        } else {
            // If there are constraints, pick a side.
            // Prefer the smaller side if both are constrained, the constrained side otherwise.

            int size = widthSize != 0 && heightSize != 0
                    ? Math.min(widthSize, heightSize)
                    : Math.max(widthSize, heightSize);
            int squareMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(squareMeasureSpec, squareMeasureSpec);
        }
    }
}
