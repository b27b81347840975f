/*
 * Drives touch dragging of a drawer child inside a DrawerLayout through a drag helper: it decides
 * which views may be captured, clamps their horizontal position and pins the vertical one, reports
 * the fraction on screen as the view moves, and picks a resting position on release. The
 * viewDragHelper field is never set by the constructor and must be assigned before any edge-touch,
 * drag-state or release callback runs, since those use it unchecked. An ended edge drag posts the
 * runnable built in the constructor with a 160 ms delay.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerDragCallback extends DragCallback {
    public final DrawerLayout drawerLayout;
    public final ActionRunnable closeRunnable;
    public final int edgeGravity;
    public DragHelper viewDragHelper;

    public DrawerDragCallback(DrawerLayout drawerLayout, int edgeGravity) {
        this.drawerLayout = drawerLayout;
        this.closeRunnable = new ActionRunnable(this, 8);
        this.edgeGravity = edgeGravity;
    }

    // Gravity 3 is the left edge, 5 the right edge.
    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        DrawerLayout drawerLayout = this.drawerLayout;
        int pos;
        if (drawerLayout.b(child, 3)) {
            // Example: with child width 300, left stays within -300 to 0, so -500 becomes -300 and
            // 40 becomes 0.
            pos = Math.max(-child.getWidth(), Math.min(left, 0));
            return pos;
        } else {
            pos = drawerLayout.getWidth();
            // Otherwise left stays within layoutWidth minus childWidth up to layoutWidth; with
            // layout 1080 and child 300, the range is 780 to 1080.
            return Math.max(pos - child.getWidth(), Math.min(left, pos));
        }
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top means the child never moves vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // Views for which DrawerLayout.m returns false get a drag range of zero.
        return DrawerLayout.m(child) ? child.getWidth() : 0;
    }

    @Override
    public final void onEdgeTouched(int edgeFlags, int pointerId) {
        DrawerLayout drawerLayout = this.drawerLayout;
        View drawer;
        // Edge flag bit 1 selects the gravity-3 drawer; any other flags select the gravity-5 one.
        if ((edgeFlags & 1) == 1) {
            drawer = drawerLayout.f(3);
        } else {
            drawer = drawerLayout.f(5);
        }

        // Capture happens only when that drawer exists and h reports 0 for it.
        if (drawer != null && drawerLayout.h(drawer) == 0) {
            this.viewDragHelper.captureChildView(drawer, pointerId);
        }
    }

    @Override
    public final void onEdgeDragEnded() {
        ActionRunnable closeRunnable = this.closeRunnable;
        this.drawerLayout.postDelayed(closeRunnable, 160L);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        ((DrawerParams) capturedChild.getLayoutParams()).peeking = false;
        // Picks the opposite gravity: 5 when edgeGravity is 3, and 3 for any other value.
        int otherGravity = this.edgeGravity == 3 ? 5 : 3;
        DrawerLayout drawerLayout = this.drawerLayout;
        View otherDrawer = drawerLayout.f(otherGravity);
        if (otherDrawer != null) {
            drawerLayout.c(otherDrawer, true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        View capturedView = this.viewDragHelper.capturedView;
        this.drawerLayout.s(capturedView, state);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        int width = changedView.getWidth();
        float offset;
        if (this.drawerLayout.b(changedView, 3)) {
            // Offset is the visible fraction; for example width 300 and left -150 give (-150 +
            // 300) / 300 = 0.5, and in the other branch layout 1080 with left 930 give (1080 -
            // 930) / 300 = 0.5.
            offset = (float) (left + width);
        } else {
            offset = (float) (this.drawerLayout.getWidth() - left);
        }

        offset /= (float) width;
        this.drawerLayout.p(changedView, offset);
        int visibility;
        // A fraction of exactly 0 makes the view INVISIBLE (4); any other value makes it VISIBLE
        // (0).
        if (offset == 0.0F) {
            visibility = 4;
        } else {
            visibility = 0;
        }

        changedView.setVisibility(visibility);
        this.drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVel, float yVel) {
        int[] layoutAttrs = DrawerLayout.H;
        float onScreen = ((DrawerParams) releasedChild.getLayoutParams()).onScreen;
        int width = releasedChild.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        int settleLeft;
        if (drawerLayout.b(releasedChild, 3)) {
            // Settles at 0 on a rightward fling, or with zero velocity when more than half is on
            // screen; every other case settles at -width.
            settleLeft = !(xVel > 0.0F) && (xVel != 0.0F || !(onScreen > 0.5F)) ? -width : 0;
        } else {
            int layoutWidth = drawerLayout.getWidth();
            // Mirror rule: a leftward fling, or zero velocity with more than half on screen,
            // settles at layoutWidth minus width; otherwise at layoutWidth.
            settleLeft = xVel < 0.0F || xVel == 0.0F && onScreen > 0.5F ? layoutWidth - width : layoutWidth;
        }

        this.viewDragHelper.settleCapturedViewAt(settleLeft, releasedChild.getTop());
        drawerLayout.invalidate();
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        boolean capture;
        // All three checks must pass, with b tested against this callback's own edgeGravity.
        if (DrawerLayout.m(child) && this.drawerLayout.b(child, this.edgeGravity) && this.drawerLayout.h(child) == 0) {
            capture = true;
        } else {
            capture = false;
        }

        return capture;
    }
}
