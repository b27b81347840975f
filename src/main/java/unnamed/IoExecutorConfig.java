/*
 * Declares the ConfigOption that carries an I/O Executor setting.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends ReadableOptions {

  ConfigOption IO_EXECUTOR_OPTION =
      new ConfigOption("camerax.core.io.ioExecutor", Executor.class, null);
}
