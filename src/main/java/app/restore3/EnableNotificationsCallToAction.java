/*
 * View model that sends the user to the system notification settings for this app. It reports the
 * ENABLE_NOTIFICATIONS type and the type-6 resource set. performAction first calls trackAction,
 * then asks the notification manager for its channels, names the first switched-off one in the
 * settings intent and starts that intent through the app field of the injected navigator.
 */
package app.restore3;

import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import app.analytics2.UserPropertyLogger;
import app.core.AppNavigator;
import app.push3.NotificationComponents;

import java.util.Iterator;
import java.util.List;


public final class EnableNotificationsCallToAction extends BaseCallToActionViewModel {
    public final AppNavigator externalLauncher;
    public final NotificationComponents notiEnablementManager;
    public final CallToActionResources stateSource;

    public EnableNotificationsCallToAction(AppNavigator externalLauncher, NotificationComponents notiEnablementManager, CallToActionRepository callToActionRepository, UserPropertyLogger analyticsEmitter) {
        super(callToActionRepository, analyticsEmitter);
        Intrinsics.checkNotNullParameter(externalLauncher, "externalLauncher");
        Intrinsics.checkNotNullParameter(notiEnablementManager, "notiEnablementManager");
        Intrinsics.checkNotNullParameter(callToActionRepository, "callToActionRepository");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.externalLauncher = externalLauncher;
        this.notiEnablementManager = notiEnablementManager;
        this.stateSource = new CallToActionResources(6);
    }

    @Override
    public final CallToActionType getType() {
        return CallToActionType.ENABLE_NOTIFICATIONS;
    }

    @Override
    public final CtaStyle getStyle() {
        return this.stateSource;
    }

    @Override
    public final void performAction() {
        trackAction(1, 1);
        // Targets the notification settings page of the com.welsarix.duomobile package.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("android.provider.extra.APP_PACKAGE", "com.welsarix.duomobile");

        // Channels come from notiManagerCompat on the injected NotificationComponents; an empty
        // list leaves the channel hint null.
        List<NotificationChannel> list = this.notiEnablementManager.notiManagerCompat.getNotificationChannels();
        Intrinsics.checkNotNullExpressionValue(list, "notiManagerCompat.notificationChannels");
        Iterator iterator = ((Iterable) list).iterator();
        String firstDisabledNotiChannelIdHint = null;
        Object obj;
        // Look for the first channel the user has switched off (importance NONE)
        while (true) {
            if (!iterator.hasNext()) {
                // Reaching the end without a match resets obj, so the last non-matching channel is
                // never taken as the result.
                obj = null;
                break;
            } else {
                obj = iterator.next();
                // Example: channels A (default importance), B (none) and C (none) stop the loop at
                // B, so B's id becomes the hint and C is never examined.
                if (((NotificationChannel) obj).getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    break;
                }
            }
        }
        NotificationChannel androidNotificationChannel = (NotificationChannel) obj;
        if (androidNotificationChannel != null) {
            firstDisabledNotiChannelIdHint = androidNotificationChannel.getId();
        }
        // putExtra returns the same Intent, so this is the intent built above with a CHANNEL_ID
        // extra added, null when no channel is off.
        Intent intentProceedToSettings = intent.putExtra("android.provider.extra.CHANNEL_ID", firstDisabledNotiChannelIdHint);
        Intrinsics.checkNotNullExpressionValue(intentProceedToSettings, "Intent(Settings.ACTION_A…isabledNotiChannelIdHint)");
        this.externalLauncher.app.startActivity(intentProceedToSettings);
    }
}
