/*
 * Camera permission event whose permission_result is always "allow"; INSTANCE provides a ready
 * shared object.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class CameraAllowedEvent extends CameraPermissionEvent {
    @NotNull
    public static final CameraAllowedEvent INSTANCE = new CameraAllowedEvent();
    @NotNull
    public static final String ALLOW_VALUE = "allow";

    @NotNull
    @Override
    public final String getResult() {
        return ALLOW_VALUE;
    }
}
