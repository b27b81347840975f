/*
 * Once a slide animation ends, clears the horizontal offset of host.b and calls host.c with 0 and
 * the stored end position and animate flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideOutAnimationListener extends AnimatorListenerAdapter {
   public final boolean animate;
   public final int endPosition;
   public final oa5 host;

   public SlideOutAnimationListener(oa5 host, boolean animate, int endPosition) {
      this.host = host;
      this.animate = animate;
      this.endPosition = endPosition;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // The offset is reset before c runs, so c starts from zero translation.
      this.host.b.setTranslationX(0.0F);
      this.host.c(0.0F, this.endPosition, this.animate);
   }
}
