/*
 * Camera permission event whose permission_result is always "deny"; INSTANCE provides a ready
 * shared object.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class CameraDeniedEvent extends CameraPermissionEvent {
    @NotNull
    public static final CameraDeniedEvent INSTANCE = new CameraDeniedEvent();
    @NotNull
    public static final String DENY_VALUE = "deny";

    @NotNull
    @Override
    public final String getResult() {
        return DENY_VALUE;
    }
}
