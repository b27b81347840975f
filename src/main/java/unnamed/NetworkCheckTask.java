/*
 * Runs one upload attempt for a target. It first queues an EventDatabaseTask on the uploader's
 * task store, then checks the active network through the system connectivity service. If online it
 * uploads now, otherwise it queues a RescheduleTask. A SyncException becomes a retry scheduled
 * with the attempt count raised by one, and the callback runs in every outcome.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkCheckTask implements Runnable {
    public final EventUploader uploader;
    public final UploadTarget target;
    public final int attempt;
    public final Runnable callback;

    public NetworkCheckTask(EventUploader uploader, UploadTarget target, int attempt, Runnable callback) {
        this.uploader = uploader;
        this.target = target;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        UploadTarget target = this.target;
        int attempt = this.attempt;
        Runnable callback = this.callback;
        EventUploader uploader = this.uploader;
        EventStore taskStore = (EventStore) uploader.taskStore;
        try {
            EventStore eventStore = (EventStore) uploader.eventStore;
            // This is queued before the network check, so it runs whether or not the device turns
            // out to be online.
            taskStore.enqueue(new EventDatabaseTask(eventStore, 1));
            // getActiveNetworkInfo returns null when there is no active network, which is why the
            // next check treats null the same as disconnected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) uploader.context).getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                // Offline: queue a retry instead of uploading now.
                taskStore.enqueue(new RescheduleTask(uploader, attempt, target));
            } else {
                // Exceptions from upload other than SyncException are not caught here; they
                // propagate once the finally block has run.
                uploader.upload(target, attempt);
            }
        } catch (SyncException e) {
            ((RetryScheduler) uploader.scheduler).schedule(target, attempt + 1, false);
        } finally {
            // The finally block runs the callback on success, on offline rescheduling and on any
            // exception, so a caller waiting on it is always released.
            callback.run();
        }
    }
}
