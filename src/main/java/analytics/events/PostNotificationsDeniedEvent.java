/*
 * Notification permission event whose permission_result is always "deny"; INSTANCE offers a shared
 * object because the event has no per-instance data.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class PostNotificationsDeniedEvent extends PostNotificationsPermissionEvent {
    @NotNull
    public static final PostNotificationsDeniedEvent INSTANCE = new PostNotificationsDeniedEvent();
    @NotNull
    public static final String DENY_VALUE = "deny";

    @NotNull
    @Override
    public final String getResult() {
        return DENY_VALUE;
    }
}
