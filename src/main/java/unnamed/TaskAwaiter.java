/*
 * Bridges a task object to a suspending caller. awaitTask returns the outcome at once when the
 * task is already complete. Otherwise it creates a cancellable continuation that a completion
 * listener on the task is given. wrapArray wraps an array in a ChildSequence after a null check.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class TaskAwaiter {
    public static final Object awaitTask(ReadinessCheck task, Continuation3 continuation) {
        try {
            if (task.isComplete()) {
                Exception exception = task.getException();
                // A completed task is checked in order: its exception first, then cancellation,
                // raised as CancellationException, then its result.
                if (exception != null) {
                    throw exception;
                } else if (task.canceled) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                } else {
                    return task.getResult();
                }
            } else {
                // The continuation is made cancellable before the listener is added, and the
                // listener is registered with InlineExecutors.DIRECT.
                GattContinuation cancellable = new GattContinuation(1, IntrinsicsJvm.intercepted(continuation));
                cancellable.initCancellability();
                task.addOnCompleteListener(InlineExecutors.DIRECT, new ContinuationCompleteListener(cancellable));
                return cancellable.getResult();
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked exception from the task, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final ChildSequence wrapArray(Object[] items) {
        items.getClass();
        return new ChildSequence(items);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is and no
        // value is ever returned.
        throw (T) thrown;
    }
}
