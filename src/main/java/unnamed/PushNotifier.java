/*
 * Posts and cancels system notifications. The constructor rejects a null config, scope or
 * repository and looks up the NotificationManager, and each post runs in a coroutine launched on
 * the given scope. Incoming push actions pick a channel from the config's foreground flag and use
 * the hash of the request's id as the notification id.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class PushNotifier {
    public final NotificationManager notificationManager;
    public final NotificationConfig notificationConfig;
    public final CoroutineScope2 scope;
    public final PushRepository pushRepository;

    public PushNotifier(Context context, NotificationConfig config, CoroutineScope2 scope, PushRepository repo) {
        config.getClass();
        scope.getClass();
        repo.getClass();

        this.notificationConfig = config;
        this.scope = scope;
        this.pushRepository = repo;

        Object systemService = context.getSystemService("notification");
        // A null system service throws here rather than at first use.
        systemService.getClass();
        this.notificationManager = (NotificationManager) systemService;
    }

    public final void postNotification(final NotificationSpec spec, final String tag, final int id) {
        PostNotificationLambda lambda = new PostNotificationLambda(this, spec, tag, id, null);
        CoroutineLauncher.launch(this.scope, null, null, lambda, 3);
    }

    public final void cancelNotificationByTag(String tag) {
        tag.getClass();
        // The id is the string's hashCode, derived the same way as in showPushNotification, so
        // passing the request's id string cancels that notification.
        int hash = tag.hashCode();
        this.notificationManager.cancel(hash);
    }

    public final void showPushNotification(final PushAction action) {
        String channelId = this.notificationConfig.inForeground
                ? "duo-push-in-foreground-notification-channel-1"
                : "new-duo-push-notification-channel-3";
        int hash = action.pushRequest.getUrgId().hashCode();
        // The channel id is passed in the tag position.
        postNotification(action, channelId, hash);
    }
}
