/*
 * Builds and posts a high-priority, auto-cancelling notification that shows a remediation error
 * and, when tapped, opens the push flow at its remediation destination. notifyRemediation packs
 * the title, message, entry point and push transaction into extras, turns them into a
 * PendingIntent through the push action notifier, and takes the sound from the application
 * component.
 */
package app.ui.support;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppComponent;
import app.error.ErrorMessageMapper;
import app.push.PushActionBuilder;
import app.push.PushActionNotifier;
import androidx.core.app.NotificationCompat;

/** Posts remediation error notifications that open the push flow at the remediation destination. */
public final class RemediationNotifier {
    public final Context context;
    /**
     * Must actually be a PushActionNotifier, since notifyRemediation casts it without a check.
     */
    public final PushActionBuilder remediationBuilder;
    public final ErrorMessageMapper pushSettings;

    /**
     * The application must be a DuoMobileApplication, since its app component is read when
     * posting.
     */
    public RemediationNotifier(Application application, PushActionBuilder remediationBuilder, ErrorMessageMapper pushSettings) {
        this.context = application;
        this.remediationBuilder = remediationBuilder;
        this.pushSettings = pushSettings;
    }

    /**
     * Posts a remediation error notification via the push-action flow.
     * The entry point extra opens the remediation destination.
     */
    public final void notifyRemediation(PushTransaction pushTransaction, String title, String message) {
        PushActionNotifier pushActionNotifier = (PushActionNotifier) this.remediationBuilder;
        pushActionNotifier.getClass();
        Intrinsics.checkNotNullParameter(pushTransaction, "pushTransaction");
        Bundle extras = new Bundle();
        extras.putString("remediation_error_title", title);
        extras.putString("remediation_error_message", message);
        extras.putInt("push_flow_entry_point", R.id.push_remediation_destination);
        // The transaction goes into the same bundle as the error extras, so one PendingIntent
        // carries the error text, entry point and transaction together.
        pushActionNotifier.putTransaction(extras, pushTransaction);
        PendingIntent contentIntent = pushActionNotifier.createActivityIntent(extras);
        Context context = this.context;
        Object appComponent = ((DuoMobileApplication) context).getAppComponent();
        Uri sound = ((AppComponent) appComponent).getNotificationSound().getNotificationSoundUri();
        // On Android 8 and later the notification only appears if a channel with this id exists,
        // and that channel then governs sound and importance rather than the builder settings.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "new-remediation-blocking-notification-channel-3");
        builder.setSmallIcon(R.drawable.ic_stat_notify_duo);
        builder.setContentIntent(contentIntent);
        builder.setContentTitle(title);
        builder.setContentText(message);
        // Vibration and lights use system defaults, while the sound is set explicitly below from
        // the app component.
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setSound(sound);
        Notification notification = builder.build();
        Object systemService = context.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService;
        // The id comes from this notification object's hash code, so separate calls generally post
        // separate notifications instead of replacing an earlier one.
        notificationManager.notify(notification.hashCode(), notification);
    }
}
