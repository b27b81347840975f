/*
 * Bundles the app's executors: a Handler on the main looper, a SwitchExecutor of kind 0 that posts
 * through that handler, and a SerialExecutor over the given background service, which also backs a
 * DispatcherAdapter. execute sends work to the SerialExecutor, so code holding only a TaskRunner
 * can reach any of these paths.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

import app.serial.SerialExecutor;

import app.coroutines.core.DispatcherAdapter;

public final class TaskRunner {
  public final Handler mainHandler;

  public final SwitchExecutor mainExecutor;

  public final SerialExecutor serialExecutor;

  public final DispatcherAdapter dispatcher;

  public final void execute(Runnable runnable) {
    this.serialExecutor.execute(runnable);
  }

  public TaskRunner(@NotNull ExecutorService background) {
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.mainExecutor = new SwitchExecutor(0, this);
    this.serialExecutor = new SerialExecutor(background);
    this.dispatcher = new DispatcherAdapter(this.serialExecutor);
  }
}
