/*
 * A thread factory with two modes chosen at construction. Mode 0 treats the source as a thread
 * name, and any other mode treats the source as a Netty DefaultThreadFactory.
 */
package unnamed;

import io.netty.util.concurrent.DefaultThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
   public final int mode;
   public final Object source;

   public NamedThreadFactory(Object source, int mode) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      int mode = this.mode;
      Object source = this.source;
      Thread thread;
      switch (mode) {
         case 0:
            // Mode 0 requires the source to be a String, and the new thread gets the maximum
            // priority of 10.
            thread = new Thread(runnable, (String)source);
            thread.setPriority(10);
            break;
         default:
            // Creation is delegated to the Netty factory, with the task wrapped in a
            // PriorityRunnable of 10. A source of any other type fails with a ClassCastException.
            thread = ((DefaultThreadFactory)source).newThread(new PriorityRunnable(runnable, 10));
      }

      return thread;
   }
}
