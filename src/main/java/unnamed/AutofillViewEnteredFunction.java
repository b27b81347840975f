/*
 * A four-argument callback that turns left, top, right and bottom coordinates into a Rect. It then
 * tells the Android AutofillManager held by the owning session that the session's view was entered
 * under the stored virtual id, with those bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

public final class AutofillViewEnteredFunction extends er4 implements Invokable4 {
   public final AutofillSession owner;
   public final int viewId;

   public AutofillViewEnteredFunction(AutofillSession owner, int viewId) {
      super(4);
      this.owner = owner;
      this.viewId = viewId;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      // Each argument arrives boxed as a Number and is narrowed to int, so fractional values are
      // truncated.
      int left = ((Number)p1).intValue();
      int top = ((Number)p2).intValue();
      int right = ((Number)p3).intValue();
      int bottom = ((Number)p4).intValue();
      ContextHolder holder = this.owner.holder;
      AutofillView view = this.owner.view;
      Rect bounds = new Rect(left, top, right, bottom);
      ((AutofillManager)holder.manager).notifyViewEntered(view, this.viewId, bounds);
      return c69.a;
   }
}
