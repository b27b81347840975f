// Stand-in for com.google.android.gms.tasks.Tasks (play-services-tasks): ready-made tasks and blocking waits.
// Why a stand-in: part of Google Play services; the other Play services stand-ins answer with these tasks.
package com.google.android.gms.tasks;

import android.os.Looper;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetResult(result);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetException(e);
        return task;
    }

    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        checkNotMainThread();
        if (!latchFor(task).await(timeout, unit)) throw new TimeoutException("Timed out waiting for Task");
        return resultOf(task);
    }

    private static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    private static CountDownLatch latchFor(Task<?> task) {
        CountDownLatch latch = new CountDownLatch(1);
        if (task.isComplete()) latch.countDown();
        else task.addOnCompleteListener(Runnable::run, t -> latch.countDown());
        return latch;
    }

    private static <TResult> TResult resultOf(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) return task.getResult();
        if (task.isCanceled()) throw new java.util.concurrent.CancellationException("Task is already canceled");
        throw new ExecutionException(task.getException());
    }
}
