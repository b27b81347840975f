/*
 * Executor that routes each command by kind, fixed at construction: 0 posts it to the owning
 * TaskRunner's main-looper handler, 1 hands it, wrapped in RunnableWrapper, to another Executor,
 * and any other value passes it to a DispatchHolder's dispatcher.
 */
package app.executor;

import app.dispatch.DispatchHolder;

import app.runnable.RunnableWrapper;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public final class SwitchExecutor implements Executor {
  public final int kind;

  /**
   * Must match kind, since execute casts it without a check; a mismatch throws ClassCastException
   * on the first execute.
   */
  public final Object target;

  @Override
  public void execute(@NotNull Runnable command) {
    switch (kind) {
      case 0:
        ((TaskRunner) this.target).mainHandler.post(command);
        break;
      case 1:
        ((Executor) this.target).execute(new RunnableWrapper(command));
        break;
      default:
        ((DispatchHolder) this.target).getDispatcher().dispatch(command);
        break;
    }
  }

  public SwitchExecutor(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
