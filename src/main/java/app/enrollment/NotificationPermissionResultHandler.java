/*
 * A one-argument Kotlin lambda bound to the notification-permission fragment, with actionId
 * picking its job. Id 0 launches the POST_NOTIFICATIONS runtime permission request through the
 * fragment's permissionLauncher. Any other id relabels the allow button and rewires it to a new
 * NotificationPermissionClickListener with id 2, which is that listener's settings path. The
 * argument is ignored and Unit is always returned.
 */
package app.enrollment;

import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.enrollment.EnrollmentNotificationPermissionFragment;

import com.welsarix.duomobile.databinding.FragmentEnrollmentNotificationPermissionBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationPermissionResultHandler extends Lambda implements Function1 {
    public final int actionId;
    public final EnrollmentNotificationPermissionFragment fragment;

    public NotificationPermissionResultHandler(EnrollmentNotificationPermissionFragment fragment, int actionId) {
        // Arity 1 is passed to Kotlin's Lambda base to match Function1.
        super(1);
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        EnrollmentNotificationPermissionFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                // The permission result goes to the callback registered with permissionLauncher,
                // not back to this lambda.
                fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return unit;
            default: {
                // Turns the allow button into an "update permissions" button that opens the settings
                ViewBinding binding = fragment.getViewBinding();
                // Throws if the fragment has no view binding when the lambda runs.
                Intrinsics.checkNotNull(binding);
                FragmentEnrollmentNotificationPermissionBinding permissionBinding = (FragmentEnrollmentNotificationPermissionBinding) binding;
                String label = fragment.getString(R.string.update_permissions_button_label);
                permissionBinding.allow.setText(label);
                // The binding is fetched again rather than reused, so both reads must be non-null.
                ViewBinding binding1 = fragment.getViewBinding();
                Intrinsics.checkNotNull(binding1);
                FragmentEnrollmentNotificationPermissionBinding permissionBinding1 = (FragmentEnrollmentNotificationPermissionBinding) binding1;
                // Id 2 reaches the listener's default branch, which opens notification settings.
                // setOnClickListener replaces the earlier allow handler, so the next tap no longer
                // posts on events5.
                NotificationPermissionClickListener listener = new NotificationPermissionClickListener(fragment, 2);
                permissionBinding1.allow.setOnClickListener(listener);
                return unit;
            }
        }
    }
}
