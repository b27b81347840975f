/*
 * One click listener class serves the notification-permission screen, and actionId picks the
 * behaviour: 0 for allow, 1 for skip, and any other id for opening the app's notification
 * settings. Each path first logs a button name through the fragment's
 * NotificationPermissionViewModel. Allow then posts null on events5, skip posts a UiActionHandler
 * on eventChannel, and the settings path marks settingsOpened and starts the settings activity
 * through externalLauncher.
 */
package app.enrollment;

import android.content.Intent;
import android.view.View;

import com.welsarix.duomobile.ui.enrollment.EnrollmentNotificationPermissionFragment;

import java.util.Map;

import analytics.UiActionHandler;

public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final int actionId;
    public final EnrollmentNotificationPermissionFragment fragment;

    public NotificationPermissionClickListener(EnrollmentNotificationPermissionFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Map emptyProperties = kotlin.collections.MapsKt.emptyMap();
        EnrollmentNotificationPermissionFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                NotificationPermissionViewModel viewModel = fragment.getPresenter();
                viewModel.trackButtonClick(viewModel, "allow", emptyProperties);
                // The posted value is null; the emission itself is the signal to observers of
                // events5 and eventFlow5.
                viewModel.events5.setValue(null);
                return;
            }
            case 1: {
                NotificationPermissionViewModel viewModel = fragment.getPresenter();
                viewModel.trackButtonClick(viewModel, "skip", emptyProperties);
                // Code 24 with the view model is the same pair of arguments that
                // continueEnrollment posts.
                UiActionHandler handler = new UiActionHandler(24, viewModel);
                viewModel.eventChannel.setValue(handler);
                return;
            }
            default: {
                // Opens the system notification settings of this app
                NotificationPermissionViewModel viewModel = fragment.getPresenter();
                viewModel.trackButtonClick(viewModel, "update_permissions", emptyProperties);
                // This listener never resets the flag once it is set.
                viewModel.settingsOpened = true;
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
                // context such as externalLauncher.app. The package extra must match the app's
                // package, or settings open for a different app.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("android.provider.extra.APP_PACKAGE", "com.welsarix.duomobile");
                // startActivity throws ActivityNotFoundException if no activity on the device
                // handles this settings action.
                viewModel.externalLauncher.app.startActivity(intent);
                return;
            }
        }
    }
}
