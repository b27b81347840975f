/*
 * Collects executor settings. It holds two executor services and a task queue created with the
 * object, along with metrics, a clock, a handler factory and fixed pool limits.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class TaskExecutorConfig {
   /**
    * Both executors come from the same factory and differ only in the boolean flag passed.
    */
   public final ExecutorService primaryExecutor = ExecutorFactory.create(false);
   public final ExecutorService secondaryExecutor = ExecutorFactory.create(true);
   public final TaskQueue taskQueue = new TaskQueue(1);
   public final int corePoolSize;
   public final DpSpec clock;
   public final HandlerFactory handlerFactory;
   public final int keepAliveSeconds;
   public final int maxPoolSize;
   public final Metrics metrics;
   public final int queueSize;

   public TaskExecutorConfig(TaskBuilder builder) {
      String defaultsTag = ConfigDefaults.TAG;
      this.metrics = new Metrics();
      this.clock = DpSpec.DEFAULT;
      this.handlerFactory = new HandlerFactory(15);
      // The pool limits are 4 core threads, a maximum of Integer.MAX_VALUE, a 20-second keep-alive
      // and a queue size of 8.
      this.corePoolSize = 4;
      this.maxPoolSize = Integer.MAX_VALUE;
      this.keepAliveSeconds = 20;
      this.queueSize = 8;
   }
}
