/*
 * An abstract receiver of font load outcomes. Subclasses supply the success and failure handlers,
 * and a failure can be posted to the main thread.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontResultCallback {
   public static final HandlerExecutor MAIN_EXECUTOR = new HandlerExecutor(21);

   public abstract void onFailure(int reason);

   public abstract void onSuccess(Typeface typeface);

   public void dispatchFailure(int reason) {
      Handler handler = new Handler(Looper.getMainLooper());
      // The handler is bound to the main looper, so the failure runnable runs later on the main
      // thread, not on the caller's thread.
      handler.post(new DispatchFailureRunnable(reason, 3, this));
   }
}
