package analytics.events;

import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import org.jetbrains.annotations.NotNull;

public abstract class CameraPermissionEvent extends AnalyticsEvent {
    public final String permissionType;

    /**
     * Label 12 is shared with PostNotificationsPermissionEvent, and permission_type tells them
     * apart.
     */
    public CameraPermissionEvent() {
        super(12);
        this.permissionType = "camera";
    }

    @Override
    public final ManifestConfig getAttributes() {
        pj.g_2 p1 = new pj.g_2("permission_type", this.permissionType);
        pj.g_2 p2 = new pj.g_2("permission_result", this.getResult());
        return BundleBuilder.buildBundle(p1, p2);
    }

    @NotNull
    public abstract String getResult();
}
