/*
 * Touch listener that returns true for every event, whatever the variant. Each touch is reported
 * as consumed, so the view's own onTouchEvent is not run for it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
   public final int variant;

   public ConsumingTouchListener(int variant) {
      this.variant = variant;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(this.variant) {
      case 0:
         return true;
      default:
         return true;
      }
   }
}
