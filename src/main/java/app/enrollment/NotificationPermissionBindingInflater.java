/*
 * Inflates and binds the notification-permission layout, acting as the three-argument Kotlin
 * function (inflater, parent, attach) that view-binding helpers take. The boxed invoke unboxes
 * attach and calls the primitive invoke. That method inflates without attaching, adds the view to
 * the parent itself when attach is true, and then looks up each required child by ID. A missing
 * child throws, naming its resource; otherwise the method returns a binding built from the root
 * and the two buttons.
 */
package app.enrollment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welsarix.duomobile.R;

import com.welsarix.duomobile.databinding.FragmentEnrollmentNotificationPermissionBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentEnrollmentNotificationPermissionBinding> {
    /** One shared instance. */
    public static final NotificationPermissionBindingInflater INSTANCE = new NotificationPermissionBindingInflater();

    @Override
    public final FragmentEnrollmentNotificationPermissionBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // booleanValue() throws on a null Boolean.
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final FragmentEnrollmentNotificationPermissionBinding invoke(LayoutInflater p0, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View viewInflate = p0.inflate(R.layout.fragment_enrollment_notification_permission, viewGroup, false);
        // When z is true, viewGroup must be non-null. addView runs before the children are
        // checked, so a layout with a missing view is still left attached when the exception is
        // thrown.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // i always holds the ID being checked. The exception after the nested ifs therefore names
        // the first missing view: R.id.body when allow was found but body was not, for example.
        int i = R.id.allow;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, i);
        if (button != null) {
            i = R.id.body;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i);
            if (textView != null) {
                i = R.id.illustration;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, i);
                if (imageView != null) {
                    // The scrolled content is optional
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(viewInflate, R.id.scrolled_content);
                    // The scrolled-content lookup never sets i, so its absence cannot reach the
                    // exception.
                    i = R.id.skip;
                    Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, i);
                    if (button2 != null) {
                        i = R.id.title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                        if (textView2 != null) {
                            // Only the root and the allow and skip buttons go into the binding.
                            // Body, illustration and title are checked for presence but not kept.
                            return new FragmentEnrollmentNotificationPermissionBinding((ConstraintLayout) viewInflate, button, button2);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form, which makes the message
        // identify the view without a debugger.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
