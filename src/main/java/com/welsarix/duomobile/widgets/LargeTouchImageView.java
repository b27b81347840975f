/*
 * Enlarges the region that accepts touches for an image view beyond its drawn bounds. The
 * constructor reads how far to extend each side from styled attributes, falling back to one shared
 * padding. It then posts a task that widens the view's hit rectangle by those amounts and installs
 * a TouchDelegate on the parent view, so touches in the extra margin go to this view. Posting
 * defers the work until after construction, when the view has a parent and a position.
 */
package com.welsarix.duomobile.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;

import app.res.attrs.Styleable;

import f0.a0.f;

public class LargeTouchImageView extends ImageView {
    public int touchTop;
    public int touchBottom;
    public int touchLeft;
    public int touchRight;

    public LargeTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.LARGE_TOUCH_IMAGE_VIEW);
        try {
            // A shared padding is the default for each side
            int touchPadding = attributes.getDimensionPixelSize(4, f.r(22, context));
            // Indexes 3, 0, 1 and 2 give top, bottom, left and right; any side not set in XML
            // takes touchPadding.
            touchTop = attributes.getDimensionPixelSize(3, touchPadding);
            touchBottom = attributes.getDimensionPixelSize(0, touchPadding);
            touchLeft = attributes.getDimensionPixelSize(1, touchPadding);
            touchRight = attributes.getDimensionPixelSize(2, touchPadding);
        } finally {
            // Recycling in finally returns the TypedArray even if reading a dimension throws.
            attributes.recycle();
        }

        post(new Runnable() {
            @Override
            public void run() {
                final View delegate = LargeTouchImageView.this;
                Rect touchSpace = new Rect();
                // The hit rectangle is in the parent's coordinates; for example, a top of 100 with
                // touchTop 10 becomes 90.
                delegate.getHitRect(touchSpace);

                // Use our box, not parents
                touchSpace.top -= touchTop;
                touchSpace.bottom += touchBottom;
                touchSpace.left -= touchLeft;
                touchSpace.right += touchRight;

                View parent = null;
                // A ViewParent that is not a View leaves parent null, and then no delegate is
                // installed.
                if (View.class.isInstance(delegate.getParent())) {
                    parent = (View)delegate.getParent();
                }

                TouchDelegate expandedAreaTouchDelegate = new TouchDelegate(touchSpace,delegate);
                if (parent != null) {
                    // A parent holds a single TouchDelegate, so this replaces any delegate set on
                    // the same parent before.
                    parent.setTouchDelegate(expandedAreaTouchDelegate);
                }
            }
        });
    }
}
