package app.push3;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import notification.NotificationTextSource;

import unnamed.AppState;

/**
 * Posts and cancels the push and security-alert notifications. A notification's id is the hash
 * of its urgId or server notification id, so either one cancels it.
 */
public final class PushNotificationHelper {
    public final NotificationManagerCompat notificationManager;
    public final AppState foregroundState;
    public final CoroutineScope scope;

    public PushNotificationHelper(Context context, AppState foregroundState, CoroutineScope scope) {
        this.notificationManager = NotificationManagerCompat.from(context);
        this.foregroundState = foregroundState;
        this.scope = scope;
    }

    /**
     * Builds the notification on {@link #scope} and posts it there, so this returns before it
     * shows.
     */
    public final void postNotification(NotificationTextSource notification, String channelId, int id) {
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PostNotificationBlock(notification, channelId, this, id, null));
    }

    public final void cancelNotification(String tag) {
        this.notificationManager.cancel(tag.hashCode());
    }
}
