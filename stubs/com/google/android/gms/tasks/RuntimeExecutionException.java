// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (play-services-tasks): thrown by
// Task.getResult() when the task failed.
// Why a stand-in: part of Google Play services; the other Play services stand-ins answer with these tasks.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
