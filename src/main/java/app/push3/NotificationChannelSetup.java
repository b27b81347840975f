/*
 * Registers the app's notification channels with Android from the NotificationChannelSpec list,
 * removing the older channel ids each spec supersedes and giving every channel the sound that the
 * NotificationSound settings return. The constructor only captures the specs and the dependencies;
 * nothing is created until createChannels runs.
 */
package app.push3;

import android.media.AudioAttributes;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.Application;

import app.ui.actions.NotificationSound;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelSetup {
    public final Application application;
    public final NotificationChannelSpec[] channelSpecs;
    public final NotificationSound settings;

    public NotificationChannelSetup(Application application, NotificationSound notificationSound) {
        // values() returns the constants in declaration order, so channels are deleted and created
        // in that order.
        NotificationChannelSpec[] notificationChannelSpecs = NotificationChannelSpec.values();
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(notificationSound, "settings");
        this.application = application;
        this.settings = notificationSound;
        this.channelSpecs = notificationChannelSpecs;
    }

    /**
     * Creates every channel (an existing one keeps the user's changes) with the notification
     * sound of the settings, and deletes the ids each one replaced. Notifications posted on
     * Android 8+ show only on a channel that exists.
     */
    public final void createChannels() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(this.application);
        // One attribute set, marked as notification usage, is shared by every channel's sound.
        AudioAttributes audio = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        for (NotificationChannelSpec spec : this.channelSpecs) {
            // Old ids are deleted before the new channel is created, so a spec never leaves its
            // previous channel beside its current one.
            for (String legacyId : spec.legacyChannelIds) {
                manager.deleteNotificationChannel(legacyId);
            }
            manager.createNotificationChannel(new NotificationChannelCompat.Builder(spec.channelId, spec.importance)
                    .setName(this.application.getString(spec.nameRes))
                    .setDescription(this.application.getString(spec.descriptionRes))
                    .setSound(this.settings.getNotificationSoundUri(), audio)
                    .build());
        }
    }
}
