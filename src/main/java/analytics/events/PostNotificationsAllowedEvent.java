/*
 * Notification permission event whose permission_result is always "allow"; INSTANCE offers a
 * shared object because the event has no per-instance data.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class PostNotificationsAllowedEvent extends PostNotificationsPermissionEvent {
    @NotNull
    public static final PostNotificationsAllowedEvent INSTANCE = new PostNotificationsAllowedEvent();
    @NotNull
    public static final String ALLOW_VALUE = "allow";

    @NotNull
    @Override
    public final String getResult() {
        return ALLOW_VALUE;
    }
}
