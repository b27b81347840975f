/*
 * Camera permission outcome under label 12, the same label PostNotificationsPermissionEvent uses;
 * permission_type is fixed to "camera" and permission_result comes from the subclass's getResult.
 */
package analytics.events;

import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import org.jetbrains.annotations.NotNull;

public abstract class CameraPermissionEvent extends AnalyticsEvent {
    public final String permissionType;

    public CameraPermissionEvent() {
        super(12);
        this.permissionType = "camera";
    }

    @Override
    public final ManifestConfig getAttributes() {
        kotlin.Pair p1 = new kotlin.Pair("permission_type", this.permissionType);
        kotlin.Pair p2 = new kotlin.Pair("permission_result", this.getResult());
        // The bundle is rebuilt from the two pairs on each call.
        return BundleBuilder.buildBundle(p1, p2);
    }

    @NotNull
    public abstract String getResult();
}
