/*
 * Fails a future with a TimeoutException when run, naming the future and the timeout in the
 * message.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class FutureTimeoutTask implements Callable<Object> {
    public final FutureCompleter completer;
    public final FutureRef future;
    public final long timeoutMs;

    public FutureTimeoutTask(FutureCompleter futureCompleter, FutureRef futureRef, long timeoutMs) {
        this.completer = futureCompleter;
        this.future = futureRef;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object call() {
        StringBuilder sb = new StringBuilder("Future[");
        sb.append(this.future);
        sb.append("] is not done within ");
        sb.append(this.timeoutMs);
        sb.append(" ms.");
        // With timeoutMs 500 the message reads "Future[<future>] is not done within 500 ms."; the
        // return value is whatever completeExceptionally gives.
        return this.completer.completeExceptionally(new TimeoutException(sb.toString()));
    }
}
