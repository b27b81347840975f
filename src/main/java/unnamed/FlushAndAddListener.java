/*
 * Netty listener that, when flushOnComplete is set, flushes the owner's channel once the awaited
 * operation completes. It then moves the owner's state back and attaches a FlushCompletionListener
 * to the stored future.
 */
package unnamed;

import io.netty.channel.ChannelFuture;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public final class FlushAndAddListener implements GenericFutureListener {
  public final ChannelFuture future;
  public final boolean flushOnComplete;
  public final StateMachineHost owner;

  public FlushAndAddListener(
      boolean flushOnComplete, StateMachineHost owner, ChannelFuture future) {
    this.flushOnComplete = flushOnComplete;
    this.owner = owner;
    this.future = future;
  }

  @Override
  public final void operationComplete(Future result) {
    ChannelFuture channelFuture = future;
    // When flushOnComplete is false nothing happens; the result is not inspected, so success and
    // failure take the same path.
    if (flushOnComplete) {
      StateMachineHost host = owner;
      host.channel.flush();
      // Move the state back from 1 to 0 once the flush is issued
      StateMachineHost.STATE.compareAndSet(host, 1, 0);
      channelFuture.addListener(new FlushCompletionListener(host));
    }
  }
}
