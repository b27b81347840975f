/*
 * Animates a view attached to its left or right side from back progress values.
 * updateBackProgress2 scales the view and its direct children as progress changes,
 * startBackProgress2 slides the view out past its side, and cancelBackProgress2 animates the
 * scales back to 1. view, currentEvent, the interpolator and the durations are inherited; the
 * three distances read in the constructor cap how far the scales move.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.welsarix.duomobile.R;

public final class SideContainerBackHelper extends BackHelper {
   public final float maxScaleXShrinkDistance;

   public final float maxScaleXGrowDistance;

   public final float maxScaleYDistance;

   public final void cancelBackProgress2() {
      if (currentEvent == null)
         Log.w("MaterialBackHelper", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");

      // currentEvent is cleared before the null check, so a second cancel, or one with no started
      // gesture, only logs and returns.
      final BackEventData event = currentEvent;
      currentEvent = null;
      if (event == null)
         return;

      final AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F));

      final View view1 = view;
      if (view1 instanceof ViewGroup) {
         final ViewGroup viewGroup = (ViewGroup)view1;
         for (int i = 0; i < viewGroup.getChildCount(); i++) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0F));
         }
      }

      animatorSet.setDuration(cancelDuration);
      animatorSet.start();
   }

   public final void startBackProgress2(BackEventData event, int gravity, AnimatorListenerAdapter listenerAdapter, ValueAnimator.AnimatorUpdateListener updateListener) {
      final boolean isLeftEdge = event.swipeEdge == 0;
      // Gravity is resolved against the layout direction first, so START and END become LEFT or
      // RIGHT before the LEFT bits (3) are tested.
      boolean isLeft = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) == 3;
      final float translationWidth = view.getWidth() * view.getScaleX();
      float margin = 0.0F;

      final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
         if (isLeft) {
            margin = params.leftMargin;
         } else {
            margin = params.rightMargin;
         }
      }

      // The slide covers the scaled width plus the margin on the attached side, negative for a
      // left view; width 300 at scale 1.02 with margin 16 gives -322.
      final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, isLeft ? -(margin + translationWidth) : margin + translationWidth);

      if (updateListener != null) {
         animator.addUpdateListener(updateListener);
      }

      animator.setInterpolator(new Interpolator2());
      animator.setDuration(AnimationUtils.lerpDuration(maxDuration, event.progress, edge));
      // The slide-out listener receives the swipe edge and gravity and is added before the
      // caller's adapter.
      animator.addListener(new SlideOutAnimationListener(this, isLeftEdge, gravity));
      animator.addListener(listenerAdapter);
      animator.start();
   }

   public final void updateBackProgress2(float progress, int gravity, boolean leftSwipe) {
      final float interpolatedProgress = interpolator.getInterpolation(progress);
      final boolean isLeft = (Gravity.getAbsoluteGravity(gravity, this.view.getLayoutDirection()) & 3) == 3;
      // The container grows when the swipe comes from the side it is attached to, and shrinks otherwise.
      final boolean isGrowing = leftSwipe == isLeft;
      final int width = this.view.getWidth();
      final int height = this.view.getHeight();
      // Without a laid-out size the scale fractions below would divide by zero, so nothing
      // changes.
      if ((float)width <= 0.0F) {
         return;
      }
      if ((float)height <= 0.0F) {
         return;
      }
      // Each maximum distance in pixels becomes a fraction of the current size; 24 px over width
      // 400 gives 0.06.
      final float shrinkScaleX = this.maxScaleXShrinkDistance / (float)width;
      final float growScaleX = this.maxScaleXGrowDistance / (float)width;
      final float shrinkScaleY = this.maxScaleYDistance / (float)height;
      // The pivot sits on the attached edge, so that edge stays put while the free edge moves.
      view.setPivotX(isLeft ? 0.0F : (float)width);
      final float scaleXDelta = AnimationUtils.lerp(0.0F, isGrowing ? growScaleX : -shrinkScaleX, interpolatedProgress);
      final float scaleX = 1.0F + scaleXDelta;
      view.setScaleX(scaleX);
      final float scaleY = 1.0F - AnimationUtils.lerp(0.0F, shrinkScaleY, interpolatedProgress);
      view.setScaleY(scaleY);

      if (view instanceof ViewGroup) {
         final ViewGroup viewGroup = (ViewGroup)view;
         for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);

            // These pivots put each child's pivot on the parent's free edge: for a left view,
            // child left plus this value equals width, for a right view it falls at parent x 0,
            // and pivotY falls on the parent's top.
            float childPivotX;
            if (isLeft) {
               childPivotX = child.getWidth() + (width - child.getRight());
            } else {
               childPivotX = -child.getLeft();
            }

            child.setPivotX(childPivotX);
            child.setPivotY(-child.getTop());

            float childScaleX;
            if (isGrowing) {
               // Growing children get 1 - scaleXDelta, which nearly undoes the parent's 1 +
               // scaleXDelta; for 0.03 the product is 0.9991.
               childScaleX = 1.0F - scaleXDelta;
            } else {
               childScaleX = 1.0F;
            }
            float childScaleY;
            if (scaleY != 0.0F) {
               // Chosen so scaleY x childScaleY equals scaleX x childScaleX, giving each child the
               // same total scale on both axes; scaleX 1.03, scaleY 0.98, childScaleX 0.97 gives
               // about 1.0195. A zero scaleY would divide by zero, hence the fallback.
               childScaleY = scaleX / scaleY * childScaleX;
            } else {
               childScaleY = 1.0F;
            }
            child.setScaleX(childScaleX);
            child.setScaleY(childScaleY);
         }
      }
   }

   public SideContainerBackHelper(View v1) {
      super(v1);

      final Resources res = v1.getResources();
      maxScaleXShrinkDistance = res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);

      maxScaleXGrowDistance = res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);

      maxScaleYDistance = res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
   }
}
