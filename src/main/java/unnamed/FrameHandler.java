/*
 * Tries once, during class initialization, to build an asynchronous Handler on the main looper by
 * calling Handler.createAsync through reflection, and wraps it in a CoroutineContextKey. Any
 * failure is caught and turned into null rather than propagated.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class FrameHandler {
   private static volatile Choreographer choreographer;
   public static final int DEFAULT_VALUE = 0;

   /**
    * The cast to the type variable T lets a checked exception escape without a throws clause. The
    * RuntimeException return type exists only so callers can write throw.
    */
   private static final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      Object holder;
      try {
         Handler handler = createAsyncHandler(Looper.getMainLooper());
         holder = new CoroutineContextKey(handler);
      } catch (Throwable error) {
         holder = new Failure2(error);
      }

      if (holder instanceof Failure2) {
         holder = null;
      }

      CoroutineContextKey dispatcher = (CoroutineContextKey)holder;
   }

   public static final Handler createAsyncHandler(Looper looper) {
      try {
         Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke((Object)null, looper);
         // Throws NullPointerException if invoke returned null, which the catch then rethrows
         // unchecked.
         handler.getClass();
         return (Handler)handler;
      } catch (Throwable error) {
         throw rethrowUnchecked(error);
      }
   }
}
