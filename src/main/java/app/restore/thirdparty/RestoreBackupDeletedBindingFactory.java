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
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import vb.a_2;

/**
 * Inflates fragment_restore_backup_deleted and binds it. It is called with the inflater, the
 * parent and the attachToParent flag.
 */
public final class RestoreBackupDeletedBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final RestoreBackupDeletedBindingFactory INFLATER = new RestoreBackupDeletedBindingFactory(3, FragmentRestoreBackupDeletedBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentRestoreBackupDeletedBinding;", 0);

    public RestoreBackupDeletedBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflated with attach set to false and added by hand only when asked. The parent may
        // therefore be null only while attachToParent is false.
        View viewInflate = p0.inflate(R.layout.fragment_restore_backup_deleted, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // button_flow, and restore_bottom_padding below, are looked up but never checked or kept,
        // so a layout without them still binds.
        Flow flow = (Flow) a_2.D(viewInflate, R.id.button_flow);
        // i always holds the id under check, so the exception below names the first required view
        // that is missing.
        int i = R.id.fragment_messaging_layout;
        View viewFindChildViewById = a_2.D(viewInflate, R.id.fragment_messaging_layout);
        if (viewFindChildViewById != null) {
            MessagingBinding messagingBindingBind = MessagingBinding.bind(viewFindChildViewById);
            i = R.id.learn_more_about_set_pw_button;
            Button button = (Button) a_2.D(viewInflate, R.id.learn_more_about_set_pw_button);
            if (button != null) {
                i = R.id.learn_more_reconnect_button;
                Button button2 = (Button) a_2.D(viewInflate, R.id.learn_more_reconnect_button);
                if (button2 != null) {
                    i = R.id.more_help_section;
                    if (a_2.D(viewInflate, R.id.more_help_section) != null) {
                        i = R.id.more_help_title;
                        // more_help_section and more_help_title only have to exist, and neither is
                        // stored in the binding.
                        if (((TextView) a_2.D(viewInflate, R.id.more_help_title)) != null) {
                            Guideline guideline = (Guideline) a_2.D(viewInflate, R.id.restore_bottom_padding);
                            // The cast requires the layout's root to be a ConstraintLayout.
                            return new FragmentRestoreBackupDeletedBinding((ConstraintLayout) viewInflate, messagingBindingBind, button, button2);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. The message uses the resource name, not
        // the raw id.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
