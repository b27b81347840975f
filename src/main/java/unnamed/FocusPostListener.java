/*
 * One-shot window focus listener: the first time the window gains focus, it posts a ViewRunnable
 * for the view if the view is focused, then unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FocusPostListener implements ViewTreeObserver.OnWindowFocusChangeListener {
   public final View view;

   public FocusPostListener(View view) {
      this.view = view;
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      // Losing focus does nothing and leaves the listener registered.
      if (hasFocus) {
         View view = this.view;
         if (view.isFocused()) {
            view.post(new ViewRunnable(view, 4));
         }

         view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
      }
   }
}
