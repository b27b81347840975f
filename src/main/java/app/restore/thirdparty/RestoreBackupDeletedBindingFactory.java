/*
 * Builds the view binding for the restore backup-deleted screen as a typed three-argument function
 * through the shared INFLATER instance. It inflates without attaching, adds the view to the parent
 * when the flag is true, then checks the required children in order. It tracks the current ID in i
 * so that the first missing child is named in the thrown NullPointerException. The nested
 * messaging layout is wrapped in its own MessagingBinding, and the result holds the root
 * ConstraintLayout, that nested binding and the two learn-more buttons.
 */
package app.restore.thirdparty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.FragmentRestoreBackupDeletedBinding;
import app.ui.binding.MessagingBinding;

import com.welsarix.duomobile.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class RestoreBackupDeletedBindingFactory implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentRestoreBackupDeletedBinding> {
    public static final RestoreBackupDeletedBindingFactory INFLATER = new RestoreBackupDeletedBindingFactory();

    @Override
    public final FragmentRestoreBackupDeletedBinding invoke(LayoutInflater p0, ViewGroup viewGroup, Boolean attach) {
        boolean attachToParent = attach.booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        View viewInflate = p0.inflate(R.layout.fragment_restore_backup_deleted, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        Flow flow = (Flow) ViewBindings.findChildViewById(viewInflate, R.id.button_flow);
        int i = R.id.fragment_messaging_layout;
        // The messaging layout is found by ID on this root and then bound separately, so its
        // children are reached through the nested binding rather than this one.
        View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, R.id.fragment_messaging_layout);
        if (viewFindChildViewById != null) {
            MessagingBinding messagingBindingBind = MessagingBinding.bind(viewFindChildViewById);
            i = R.id.learn_more_about_set_pw_button;
            Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.learn_more_about_set_pw_button);
            if (button != null) {
                i = R.id.learn_more_reconnect_button;
                Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.learn_more_reconnect_button);
                if (button2 != null) {
                    i = R.id.more_help_section;
                    // more_help_section and more_help_title must exist but are not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById(viewInflate, R.id.more_help_section) != null) {
                        i = R.id.more_help_title;
                        if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.more_help_title)) != null) {
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(viewInflate, R.id.restore_bottom_padding);
                            // The root is cast to ConstraintLayout, so the layout's top-level view
                            // must be one or the cast throws ClassCastException.
                            return new FragmentRestoreBackupDeletedBinding((ConstraintLayout) viewInflate, messagingBindingBind, button, button2);
                        }
                    }
                }
            }
        }
        // Reached only after a failed required lookup; for example, a layout missing
        // learn_more_reconnect_button leaves i at that ID, and the message ends with its resource
        // name.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
