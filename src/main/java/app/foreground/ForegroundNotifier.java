/*
 * Starts a foreground service with a notification when run, picking the helper by API level:
 * levels below 31 go to the legacy helper, and 31 or above go to the newer one.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Hands a notification to the foreground helper for the running SDK level.
 */
public final class ForegroundNotifier implements Runnable {

    public final SystemForegroundService service;
    public final Notification notification;
    public final int notificationId;
    public final int foregroundServiceType;

    public ForegroundNotifier(
            SystemForegroundService service,
            int notificationId,
            Notification notification,
            int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // For example, SDK 30 takes the legacy branch and returns early, while SDK 31 falls
        // through to the newer call. Both helpers receive the same four arguments.
        if (Build.VERSION.SDK_INT < 31) {
            ForegroundApiLegacy.startForeground(service, notificationId, notification, foregroundServiceType);
            return;
        }
        ForegroundApi31.startForeground(service, notificationId, notification, foregroundServiceType);
    }
}
