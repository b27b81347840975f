/*
 * Executor that runs tasks on a single background thread, on a wrapped ExecutorService, or through
 * a Looper's handler, depending on the constructor used. The mode stored by the constructor
 * selects how execute dispatches each task.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SerialOrMainExecutor implements Executor {

    public final Object delegate;
    public final int mode;
    public static volatile SerialOrMainExecutor INSTANCE;

    public SerialOrMainExecutor(int i) {
        this.mode = i;
        // 3 posts to the main looper; any other value builds a single-thread executor, and with 0,
        // execute passes tasks to it directly.
        switch (i) {
            case 3: {
                LooperHandler handler = new LooperHandler(Looper.getMainLooper(), 4, false);
                Looper.getMainLooper();
                this.delegate = handler;
                return;
            }
            default:
                this.delegate = Executors.newSingleThreadExecutor(new IndexedThreadFactory(0));
                return;
        }
    }

    public SerialOrMainExecutor(ExecutorService executorService) {
        // Mode 2 wraps each task in a TaskRunnable before handing it to the service.
        this.mode = 2;
        this.delegate = executorService;
    }

    public SerialOrMainExecutor(Looper looper) {
        // Mode 1 posts tasks to a handler on the given looper.
        this.mode = 1;
        this.delegate = new LooperHandler(looper, 7);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable task) {
        switch (this.mode) {
            case 0:
                ((ExecutorService) this.delegate).execute(task);
                break;
            case 1:
                ((LooperHandler) this.delegate).post(task);
                break;
            case 2:
                ((Executor) this.delegate).execute(new TaskRunnable(task, 0));
                break;
            // Mode 3, and any other unlisted mode, reaches here and posts to the handler.
            default:
                ((LooperHandler) this.delegate).post(task);
                break;
        }
    }
}
