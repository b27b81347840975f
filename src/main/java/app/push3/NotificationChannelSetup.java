package app.push3;

import android.app.Application;

import app.ui.actions.NotificationSound;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelSetup {
    public final Application application;
    public final NotificationChannelSpec[] channelSpecs;
    public final NotificationSound settings;

    /**
     * Takes every enum entry in declaration order, so a new NotificationChannelSpec constant is
     * included automatically. values() returns a fresh array, so this copy is owned here.
     */
    public NotificationChannelSetup(Application application, NotificationSound notificationSound) {
        NotificationChannelSpec[] notificationChannelSpecs = NotificationChannelSpec.values();
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(notificationSound, "settings");
        this.application = application;
        this.settings = notificationSound;
        this.channelSpecs = notificationChannelSpecs;
    }
}
