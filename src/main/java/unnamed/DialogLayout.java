/*
 * Hosts a dialog's composable content inside a Window and sizes and places its single child view.
 * The content lambda lives in a state holder that Content reads on each recomposition. The insets
 * listener removes from the window insets any gap between the child and this view.
 * internalOnMeasure limits the child to the available space minus padding. When the content is
 * taller than a wrap-content window, internalOnMeasure widens the window. internalOnLayout then
 * centers the child.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class DialogLayout extends Container implements InsetsListener {
    public final Window window;
    public final EventSink content;
    public boolean shouldCreateComposition;
    public boolean usePlatformDefaultWidth;
    public boolean decorFitsSystemWindows;
    public boolean isInitialized;

    public DialogLayout(Context context, Window window) {
        super(context, null);
        this.window = window;
        this.content = androidx.compose.runtime.d.i(DialogContentDefaults.initialContent);
        // Registering this view as its own insets listener is what routes window insets through
        // onApplyWindowInsets.
        ViewInsetsSupport.setInsetsListener(this, this);
        ViewSupport.setInsetsAnimationCallback(this, new ViewCallback(this, 1));
    }

    @Override
    public final void Content(int i, ComposerHandle composer) {
        composer.startRestartGroup(1735448596);
        // Bit 4 is set when this instance changed since the last composition and bit 2 when it did
        // not; the result combines these with the caller's flags, and execution is skipped only
        // when nothing changed and skipping is allowed.
        int i2 = (composer.changed(this) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            SuspendFunction2 suspendFunction2 = (SuspendFunction2) ((MutableStateHolder) this.content).getValue();
            suspendFunction2.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState dispatchState = composer.endRestartGroup();
        if (dispatchState != null) {
            // The callback re-runs Content with the same flags when this group must recompose.
            dispatchState.callback = new ComposeLambda2(i, 7, this);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final InsetsState onApplyWindowInsets(View view, InsetsState insetsState) {
        // When the dialog does not fit system windows, getChildAt(0) must return a child, or the
        // reads below throw.
        if (!this.decorFitsSystemWindows) {
            View childAt = getChildAt(0);
            // Each gap is clamped at zero. For example, a child at left 20 and right 380 in a
            // 400-wide view gives 20 on each side, and the insets passed on shrink by those
            // amounts.
            int max = Math.max(0, childAt.getLeft());
            int max2 = Math.max(0, childAt.getTop());
            int max3 = Math.max(0, this.getWidth() - childAt.getRight());
            int max4 = Math.max(0, this.getHeight() - childAt.getBottom());
            if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                return insetsState.impl.inset(max, max2, max3, max4);
            }
        }
        return insetsState;
    }

    @Override
    public final void internalOnLayout(int i, int i2, int i3, boolean z, int i4) {
        View childAt = getChildAt(0);
        if (childAt == null) {
            return;
        }
        int paddingRight = getPaddingRight() + getPaddingLeft();
        int paddingBottom = getPaddingBottom() + getPaddingTop();
        int measuredWidth = childAt.getMeasuredWidth();
        int measuredHeight = childAt.getMeasuredHeight();
        // Centers the child inside the padding: with a 400 span, a 300 child and 10 padding on
        // each side, (400 - 300 - 20) / 2 + 10 = 50, so the child covers 50 to 350.
        int paddingLeft = ((((i3 - i) - measuredWidth) - paddingRight) / 2) + getPaddingLeft();
        int paddingTop = ((((i4 - i2) - measuredHeight) - paddingBottom) / 2) + getPaddingTop();
        childAt.layout(paddingLeft, paddingTop, measuredWidth + paddingLeft, measuredHeight + paddingTop);
    }

    @Override
    public final void internalOnMeasure(int i, int i2) {
        int i3 = 0;
        View childAt = getChildAt(0);
        if (childAt == null) {
            super.internalOnMeasure(i, i2);
            return;
        }
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int mode = View.MeasureSpec.getMode(i2);
        // One extra pixel of height is allowed only for an AT_MOST height when the window height
        // is -2 (WRAP_CONTENT) and neither flag is set. A child that needs more than all the
        // offered space can then measure taller than size2 and trigger the check below.
        int i4 = (mode != Integer.MIN_VALUE || this.usePlatformDefaultWidth || this.decorFitsSystemWindows || this.window.getAttributes().height != -2) ? size2 : size2 + 1;
        int paddingRight = getPaddingRight() + getPaddingLeft();
        int paddingBottom = getPaddingBottom() + getPaddingTop();
        int i5 = size - paddingRight;
        if (i5 < 0) {
            i5 = 0;
        }
        int i6 = i4 - paddingBottom;
        if (i6 >= 0) {
            i3 = i6;
        }
        int mode2 = View.MeasureSpec.getMode(i);
        // An UNSPECIFIED spec (mode 0) is passed through unchanged; any other becomes AT_MOST with
        // the size minus padding, floored at 0.
        int makeMeasureSpec = mode2 == 0 ? i : View.MeasureSpec.makeMeasureSpec(i5, Integer.MIN_VALUE);
        int makeMeasureSpec2 = mode == 0 ? i2 : View.MeasureSpec.makeMeasureSpec(i3, Integer.MIN_VALUE);
        childAt.measure(makeMeasureSpec, makeMeasureSpec2);
        // AT_MOST takes the smaller of the offered size and child plus padding; EXACTLY keeps the
        // offered size; UNSPECIFIED uses child plus padding.
        if (mode2 == Integer.MIN_VALUE) {
            size = Math.min(size, paddingRight + childAt.getMeasuredWidth());
        } else if (mode2 != 1073741824) {
            size = paddingRight + childAt.getMeasuredWidth();
        }
        int height = size2;
        if (mode == Integer.MIN_VALUE) {
            height = Math.min(size2, paddingBottom + childAt.getMeasuredHeight());
        } else if (mode != 1073741824) {
            height = paddingBottom + childAt.getMeasuredHeight();
        }
        setMeasuredDimension(size, height);
        // The overflow test compares against the original size2, not the size with the extra
        // pixel.
        if (!this.decorFitsSystemWindows && paddingBottom + childAt.getMeasuredHeight() > size2 && this.window.getAttributes().height == -2) {
            this.window.addFlags(Integer.MIN_VALUE);
            if (!this.usePlatformDefaultWidth) {
                // The window is set to -1 in both dimensions (MATCH_PARENT) only when the platform
                // default width is off.
                this.window.setLayout(-1, -1);
            }
        }
    }
}
