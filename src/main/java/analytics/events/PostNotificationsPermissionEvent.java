/*
 * Notification permission outcome under label 12, shared with CameraPermissionEvent, so the two
 * are told apart only by permission_type, fixed here to "post_notifications"; permission_result
 * comes from the subclass.
 */
package analytics.events;

import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import org.jetbrains.annotations.NotNull;

public abstract class PostNotificationsPermissionEvent extends AnalyticsEvent {
    public final String permissionType;

    public PostNotificationsPermissionEvent() {
        super(12);
        this.permissionType = "post_notifications";
    }

    @Override
    public final ManifestConfig getAttributes() {
        kotlin.Pair p1 = new kotlin.Pair("permission_type", this.permissionType);
        kotlin.Pair p2 = new kotlin.Pair("permission_result", this.getResult());
        // A new bundle is built from the two pairs on each call.
        return BundleBuilder.buildBundle(p1, p2);
    }

    @NotNull
    public abstract String getResult();
}
