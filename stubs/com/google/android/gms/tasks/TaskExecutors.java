// Stand-in for com.google.android.gms.tasks.TaskExecutors (play-services-tasks): the main-thread executor.
// Why a stand-in: part of Google Play services; the other Play services stand-ins answer with these tasks.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) command.run();
        else new Handler(Looper.getMainLooper()).post(command);
    };

    private TaskExecutors() {
    }
}
