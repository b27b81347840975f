/*
 * Scrolls a DropDownListView on its own while a touch stays near one of its edges. onTouch turns
 * each down or move position into a signed velocity per axis via computeTargetVelocity and
 * constrainEdgeValue, and stores both in the shared ScrollerState. When canTargetScroll finds room
 * in the vertical direction, it starts a ScrollRunnable, either at once or after the tap timeout.
 * Up and cancel events go to doScroll. Nothing happens until mEnabled is set, and no event is ever
 * consumed.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class AutoScrollHelper implements View.OnTouchListener {

    public final ScrollerState mScroller;
    public final AccelerateInterpolator mInterpolator = new AccelerateInterpolator();
    /**
     * Every per-axis array is indexed 0 for x and 1 for y, matching the axis argument onTouch
     * passes to computeTargetVelocity.
     */
    public final float[] mRelativeEdges = {0.0f, 0.0f};
    public final float[] mMaximumEdges = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] mRelativeVelocity = {0.0f, 0.0f};
    public final float[] mMinimumVelocity = {0.0f, 0.0f};
    public final float[] mMaximumVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final DropDownListView mTarget;
    public final int mEdgeType;
    public final int mDelayTarget;
    public final DropDownListView mTargetView;
    public ScrollRunnable scrollRunnable;
    public boolean mAnimating;
    public boolean mScrolling;
    public boolean mActive;
    public boolean mEnabled;
    public boolean mDown;
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public AutoScrollHelper(DropDownListView view) {
        ScrollerState scrollerState = new ScrollerState();
        scrollerState.startTime = Long.MIN_VALUE;
        scrollerState.lastTime = -1L;
        scrollerState.deltaTime = 0L;
        this.mScroller = scrollerState;

        this.mTarget = view;
        float f = Resources.getSystem().getDisplayMetrics().density;
        // Scales by density and rounds to a whole value before dividing by 1000: at density 2.0,
        // 1575 × 2 + 0.5 = 3150.5 truncates to 3150, giving a maximum of 3.15, and the minimum
        // below becomes 630 / 1000 = 0.63.
        float f2 = (int) ((1575.0f * f) + 0.5f) / 1000.0f;
        float[] fArr = this.mMaximumVelocity;
        fArr[0] = f2;
        fArr[1] = f2;
        float f3 = (int) ((315.0f * f) + 0.5f) / 1000.0f;
        float[] fArr2 = this.mMinimumVelocity;
        fArr2[0] = f3;
        fArr2[1] = f3;
        this.mEdgeType = 1;
        float[] fArr3 = this.mMaximumEdges;
        fArr3[0] = Float.MAX_VALUE;
        fArr3[1] = Float.MAX_VALUE;
        float[] fArr4 = this.mRelativeEdges;
        fArr4[0] = 0.2f;
        fArr4[1] = 0.2f;
        float[] fArr5 = this.mRelativeVelocity;
        fArr5[0] = 0.001f;
        fArr5[1] = 0.001f;
        this.mDelayTarget = tapTimeout;
        scrollerState.rampUpMs = 500;
        scrollerState.rampDownMs = 500;
        this.mTargetView = view;
    }

    public static float clamp(float f, float f2, float f3) {
        return f > f3?f3 : f < f2?f2 : f;
    }

    /**
     * Closeness to the start edge is subtracted from closeness to the end edge, so the result is
     * positive near the end, negative near the start and zero in the middle. The difference is
     * squared by the default accelerating curve, scaled by 0.001 × axisExtent and held between the
     * minimum and maximum. Example: axisSize 500 gives a 100-pixel band; y = 450 yields 0 and 1 −
     * 50/100 = 0.5, curve 0.25, times 0.5 is 0.125, raised to the 0.63 minimum at density 2.
     */
    public final float computeTargetVelocity(float coordinate, float axisSize, float axisExtent, int axis) {
        float edgeValue, scaledEdge;
        float edgeSize = clamp(this.mRelativeEdges[axis] * axisSize, 0.0f, this.mMaximumEdges[axis]);
        float constrained1 = constrainEdgeValue(coordinate, edgeSize);
        float constrained2 = constrainEdgeValue(axisSize - coordinate, edgeSize) - constrained1;
        if (constrained2 < 0.0f) {
            edgeValue = -this.mInterpolator.getInterpolation(-constrained2);
            scaledEdge = clamp(edgeValue, -1.0f, 1.0f);
        } else if (!(constrained2 > 0.0f)) {
            scaledEdge = 0.0f;
        } else {
            edgeValue = this.mInterpolator.getInterpolation(constrained2);
            scaledEdge = clamp(edgeValue, -1.0f, 1.0f);
        }
        if (scaledEdge == 0.0f) {
            return 0.0f;
        }
        float velocityScalar = this.mRelativeVelocity[axis];
        float minVelocity = this.mMinimumVelocity[axis];
        float maxVelocity = this.mMaximumVelocity[axis];
        float targetVelocity = velocityScalar * axisExtent;
        if (scaledEdge > 0.0f) {
            return clamp(scaledEdge * targetVelocity, minVelocity, maxVelocity);
        }
        return -clamp(-scaledEdge * targetVelocity, minVelocity, maxVelocity);
    }

    /**
     * Maps a distance from one edge to a strength inside a band of width edgeSize: 1 at the edge,
     * 0.5 halfway and 0 at edgeSize away. A zero band or an unknown edge type gives 0.
     */
    public final float constrainEdgeValue(float coordinate, float edgeSize) {
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        int edgeType = this.mEdgeType;
        if (edgeType != 0 && edgeType != 1) {
            if (edgeType != 2) {
                return 0.0f;
            }
            if (coordinate < 0.0f) {
                return coordinate / (-edgeSize);
            }
            return 0.0f;
        }
        if (coordinate < edgeSize) {
            // A negative distance means the touch lies outside the view; with type 1 it counts as
            // full strength only while mScrolling is set.
            return coordinate >= 0.0f ? 1.0f - (coordinate / edgeSize) : (!this.mScrolling || edgeType != 1) ? 0.0f : 1.0f;
        }
        return 0.0f;
    }

    /**
     * While mAnimating is set this only clears mScrolling. Otherwise it stores the time since
     * startTime, clamped to 0..rampDownMs (620 ms becomes 500), then the velocity at now, and
     * finally now as lastTime.
     */
    public final void doScroll() {
        if (this.mAnimating) {
            this.mScrolling = false;
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        ScrollerState scrollerState = this.mScroller;
        int elapsed = (int) (now - scrollerState.startTime);
        int rampDownMs = scrollerState.rampDownMs;
        scrollerState.elapsed = elapsed > rampDownMs ? rampDownMs : elapsed >= 0 ? elapsed : 0;
        scrollerState.velocity = scrollerState.computeVelocity(now);
        scrollerState.lastTime = now;
    }

    public final boolean canTargetScroll() {
        ScrollerState scrollerState = this.mScroller;
        float f = scrollerState.yVelocity;
        float absf = Math.abs(f);
        // This is the sign of yVelocity as 1 or −1. When it is 0, the division gives NaN, which
        // casts to 0, so the method returns false.
        int i1 = (int) (f / absf);
        Math.abs(scrollerState.xVelocity);

        if (i1 == 0) {
            return false;
        }
        DropDownListView listView = mTargetView;
        int count = listView.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (i1 > 0) {
            return firstVisiblePosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
        }

        if (i1 < 0) {
            return firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!mEnabled) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDown = true;
                mActive = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                float relativeX = computeTargetVelocity(event.getX(), v.getWidth(), mTarget.getWidth(), 0);
                float relativeY = computeTargetVelocity(event.getY(), v.getHeight(), mTarget.getHeight(), 1);
                ScrollerState scroller = mScroller;
                scroller.xVelocity = relativeX;
                scroller.yVelocity = relativeY;
                if (!mScrolling && canTargetScroll()) {
                    if (scrollRunnable == null) {
                        scrollRunnable = new ScrollRunnable(this, 2);
                    }
                    mScrolling = mAnimating = true;
                    int i;
                    // The first start in a gesture waits mDelayTarget ms and then runs on an
                    // animation frame; a start while mActive is already set runs the runnable at
                    // once.
                    if (!mActive && (i = mDelayTarget) > 0) {
                        View view = mTarget;
                        ScrollRunnable runnable = scrollRunnable;
                        WeakHashMap weakHashMap = ViewCompat.tags;
                        view.postOnAnimationDelayed(runnable, i);
                    } else {
                        scrollRunnable.run();
                    }
                    mActive = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                doScroll();
                break;
        }
        return false;
    }
}
