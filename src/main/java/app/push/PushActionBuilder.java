package app.push;

import androidx.core.app.NotificationCompat;

import notification.NotificationAction;
import notification.WearableNotificationBuilder;

/** Builds the notification action that carries out a push action from a notification. */
public interface PushActionBuilder {
    NotificationCompat.Action buildAction(NotificationAction duoPushAction, WearableNotificationBuilder builder);
}
