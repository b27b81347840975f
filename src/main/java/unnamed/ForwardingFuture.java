/*
 * Adapts any FutureRef to this type, with the delegate fixed at construction. The delegate is
 * either supplied or made by TaskDispatcher2.create from a CompleterAttacher that holds this
 * instance. wrap returns an existing ForwardingFuture unchanged, so wrappers do not nest.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Future that forwards every call to a delegate future.
public class ForwardingFuture implements FutureRef {
  public FutureCompleter cachedValue;
  public final FutureRef delegate;

  public ForwardingFuture() {
    delegate = TaskDispatcher2.create(new CompleterAttacher(this, 23));
  }

  public ForwardingFuture(final FutureRef delegate) {
    // getClass() throws NullPointerException on a null delegate before it is stored.
    delegate.getClass();
    this.delegate = delegate;
  }

  public static ForwardingFuture wrap(
      final FutureRef future) {
    // For example, wrapping a ForwardingFuture returns that same object, so wrap(wrap(f)) adds
    // only one layer.
    if (future instanceof ForwardingFuture) {
      return (ForwardingFuture) future;
    }
    return new ForwardingFuture(future);
  }

  @Override
  public final void addListener(Runnable listener, Executor executor) {
    delegate.addListener(listener, executor);
  }

  @Override
  public boolean cancel(final boolean mayInterruptIfRunning) {
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.get(timeout, unit);
  }

  @Override
  public final boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return delegate.isDone();
  }
}
