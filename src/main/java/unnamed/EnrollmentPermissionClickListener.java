/*
 * Handles clicks for three buttons of the notification-permission enrollment screen; the action
 * code given at construction picks the button. Each branch fetches the fragment's view model at
 * click time and logs an analytics event with empty properties. The branch then posts a permission
 * request, posts a navigation event, or opens the system notification settings for the app.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.welsarix.duomobile.ui.enrollment.EnrollmentNotificationPermissionFragment;

public final class EnrollmentPermissionClickListener implements View.OnClickListener
{
    public final int action;
    public final EnrollmentNotificationPermissionFragment fragment;
    
    public EnrollmentPermissionClickListener(final EnrollmentNotificationPermissionFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final EmptyProps emptyProps = EmptyProps.INSTANCE;
        // 0 is allow and 1 is skip; any other value, not only 2, falls through to the settings
        // branch.
        switch (this.action) {
            case 0: {
                final ScreenStateHolder viewModel = this.fragment.getViewModel();
                final Analytics defaultProps = AnalyticsDefaults.DEFAULT_PROPS;
                viewModel.logEvent(viewModel, "allow", emptyProps);
                // The request event is posted with a null payload, so it carries no data.
                viewModel.permissionRequest.post(null);
                return;
            }
            case 1: {
                final ScreenStateHolder viewModel = this.fragment.getViewModel();
                final Analytics defaultProps = AnalyticsDefaults.DEFAULT_PROPS;
                viewModel.logEvent(viewModel, "skip", emptyProps);
                // The skip event moves on by posting an InquiryCallback built from the view model
                // with code 14.
                viewModel.navigationEvents.post(new InquiryCallback(viewModel, 14));
                return;
            }
            default: {
                final ScreenStateHolder viewModel = this.fragment.getViewModel();
                final Analytics defaultProps = AnalyticsDefaults.DEFAULT_PROPS;
                viewModel.logEvent(viewModel, "update_permissions", emptyProps);
                // The flag is set before startActivity runs, so it is already true even if
                // starting the settings screen throws.
                viewModel.settingsOpened = true;
                // 268435456 is FLAG_ACTIVITY_NEW_TASK
                final Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456)
                        .putExtra("android.provider.extra.APP_PACKAGE", "com.example.authenticator");
                final ContextHolder contextHolder = viewModel.contextHolder;
                // The activity is started from the view model's held context rather than the
                // fragment; the new-task flag is what lets a non-activity context start it.
                contextHolder.context.startActivity(intent);
                return;
            }
        }
    }
}
