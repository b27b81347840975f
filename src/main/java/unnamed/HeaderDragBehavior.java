/*
 * Lets the user drag and fling a header view inside a coordinator layout by touch. The
 * intercepting handler k decides on ACTION_DOWN whether a drag may start, and claims the gesture
 * once a move passes the touch slop. The touch handler v then moves the header through the
 * subclass's z on each move and starts an OverScroller fling on release. Both handlers share
 * isBeingDragged, activePointerId, lastTouchY and a VelocityTracker, which v recycles on up or
 * cancel. Subclasses must be AppBarLayout.BaseBehavior instances, since both handlers cast this to
 * it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public abstract class HeaderDragBehavior extends OffsetBehavior {
    public boolean isBeingDragged;
    /**
     * -1 means no pointer is tracked; it is set from pointer 0 on ACTION_DOWN and moved to another
     * pointer on ACTION_POINTER_UP.
     */
    public int activePointerId;
    public int lastTouchY;
    /**
     * Loaded from ViewConfiguration on the first intercept while negative; a move must exceed it
     * in pixels before the gesture is claimed.
     */
    public int touchSlop;
    public VelocityTracker velocityTracker;
    public OverScroller scroller;
    /**
     * Pending per-frame fling task posted on the view; it is removed before any new fling starts.
     */
    public BehaviorTask flingRunnable;

    public HeaderDragBehavior() {
    }

    public HeaderDragBehavior(int i) {
        super(i);
    }

    /**
     * Passes the full int range as bounds, so z applies no limit beyond its own.
     */
    public final void dragTo(CoordinatorLayout coordinatorLayout0, View view0, int i) {
        this.z(coordinatorLayout0, view0, i, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public final boolean k(CoordinatorLayout coordinatorLayout0, View view0, MotionEvent motionEvent0) {
        if(this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout0.getContext()).getScaledTouchSlop();
        }
        // Action 2 is ACTION_MOVE. While dragging, the gesture is claimed only after the finger
        // travels beyond the slop: with slop 8, a move from y=400 to y=390 gives 10 > 8, so
        // lastTouchY becomes 390 and true is returned.
        if(motionEvent0.getActionMasked() == 2 && this.isBeingDragged) {
            int i = this.activePointerId;
            if(i == -1) {
                return false;
            }
            int i1 = motionEvent0.findPointerIndex(i);
            if(i1 == -1) {
                return false;
            }
            int i2 = (int)motionEvent0.getY(i1);
            if(Math.abs(i2 - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = i2;
                return true;
            }
        }
        // Action 0 is ACTION_DOWN. Tracking restarts, and a drag starts only when no scrolling
        // child blocks it and coordinatorLayout0.p returns true for the view and the touch point.
        if(motionEvent0.getActionMasked() == 0) {
            this.activePointerId = -1;
            int i3 = (int)motionEvent0.getX();
            int i4 = (int)motionEvent0.getY();
            Reference reference0 = ((AppBarLayout.BaseBehavior)this).n;
            View scrollingChild = reference0 == null ? null : (View)reference0.get();
            boolean z;
            // A tracked scrolling child that is gone, hidden or can still scroll up blocks the drag
            if(reference0 != null && (scrollingChild == null || !scrollingChild.isShown() || scrollingChild.canScrollVertically(-1))) {
                z = false;
            }
            else {
                z = coordinatorLayout0.p(view0, i3, i4);
            }
            this.isBeingDragged = z;
            if(z) {
                this.lastTouchY = i4;
                this.activePointerId = motionEvent0.getPointerId(0);
                if(this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                // A touch during a running fling stops the fling and claims the gesture at once,
                // so the header halts under the finger.
                OverScroller overScroller0 = this.scroller;
                if(overScroller0 != null && !overScroller0.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Every event not returned early feeds the velocity tracker, so a later release has
        // history to measure.
        VelocityTracker velocityTracker0 = this.velocityTracker;
        if(velocityTracker0 != null) {
            velocityTracker0.addMovement(motionEvent0);
        }
        return false;
    }

    @Override
    public final boolean v(CoordinatorLayout coordinatorLayout0, View view0, MotionEvent motionEvent0) {
        // flag records that a release was handled with a velocity tracker; reset marks the end of
        // the gesture.
        boolean flag = false;
        boolean reset = false;
        switch(motionEvent0.getActionMasked()) {
            // Action 1 is ACTION_UP.
            case 1: {
                VelocityTracker velocityTracker0 = this.velocityTracker;
                if(velocityTracker0 != null) {
                    velocityTracker0.addMovement(motionEvent0);
                    // Velocity in pixels per second, read for the active pointer.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float f = this.velocityTracker.getYVelocity(this.activePointerId);
                    // Lower bound of the fling; with a total scroll range of 300, the offset may
                    // travel between -300 and 0.
                    int i = -((AppBarLayout)view0).getTotalScrollRange();
                    BehaviorTask runnable = this.flingRunnable;
                    if(runnable != null) {
                        view0.removeCallbacks(runnable);
                        this.flingRunnable = null;
                    }
                    if(this.scroller == null) {
                        this.scroller = new OverScroller(view0.getContext());
                    }
                    // Fling the header with the release velocity
                    this.scroller.fling(0, this.getOffset(), 0, Math.round(f), 0, 0, i, 0);
                    // If the fling still has distance to cover, a BehaviorTask is posted on each
                    // animation frame; otherwise the base behavior's follow-up calls run right
                    // away.
                    if(this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new BehaviorTask(this, coordinatorLayout0, view0, 1);
                        WeakHashMap weakHashMap0 = ViewRegistry.trackedViews;
                        view0.postOnAnimation(this.flingRunnable);
                    }
                    else {
                        AppBarLayout.BaseBehavior appBarLayout$BaseBehavior0 = (AppBarLayout.BaseBehavior)this;
                        appBarLayout$BaseBehavior0.G(coordinatorLayout0, (AppBarLayout)view0);
                        if(((AppBarLayout)view0).k) {
                            AppBarLayout appBarLayout0 = (AppBarLayout)view0;
                            appBarLayout0.e(appBarLayout0.f(AppBarLayout.BaseBehavior.D(coordinatorLayout0)));
                        }
                    }
                    flag = true;
                }
                reset = true;
                break;
            }
            case 2: {
                int i1 = motionEvent0.findPointerIndex(this.activePointerId);
                if(i1 == -1) {
                    return false;
                }
                int i2 = (int)motionEvent0.getY(i1);
                // Positive when the finger moves up: y going from 500 to 480 gives 20, so z is
                // asked for y() - 20. The lower bound is -downNestedScrollRange + topInset (200
                // and 24 give -176) and the upper bound is 0.
                int i3 = this.lastTouchY - i2;
                this.lastTouchY = i2;
                int i4 = -((AppBarLayout)view0).getDownNestedScrollRange();
                int i5 = ((AppBarLayout)view0).getTopInset();
                this.z(coordinatorLayout0, view0, this.y() - i3, i4 + i5, 0);
                break;
            }
            case 3: {
                reset = true;
                break;
            }
            // Action 6 is ACTION_POINTER_UP. Tracking moves to index 1 if pointer 0 lifted, else
            // to index 0, and lastTouchY is reset to the new pointer's y, rounded by adding 0.5,
            // so the next move's delta does not jump.
            case 6: {
                int i6 = motionEvent0.getActionIndex();
                int i7 = (i6 == 0 ? 1 : 0);
                this.activePointerId = motionEvent0.getPointerId(i7);
                this.lastTouchY = (int)(motionEvent0.getY(i7) + 0.5f);
                break;
            }
            default: {
                break;
            }
        }
        // Up and cancel end the drag and release the tracker; since the tracker is then null, the
        // final event is not added again.
        if(reset) {
            this.isBeingDragged = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker1 = this.velocityTracker;
            if(velocityTracker1 != null) {
                velocityTracker1.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker2 = this.velocityTracker;
        if(velocityTracker2 != null) {
            velocityTracker2.addMovement(motionEvent0);
        }
        // On release the event still counts as consumed when flag is set, even though dragging has
        // stopped.
        return this.isBeingDragged || flag;
    }

    public abstract int y();

    public abstract int z(CoordinatorLayout arg1, View arg2, int arg3, int arg4, int arg5);
}
