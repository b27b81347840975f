/*
 * Function-reference object that serves as a three-argument inflate function. invoke inflates the
 * restore-backup-deleted fragment layout, optionally attaches it to the parent and looks up its
 * child views. It then builds a FragmentRestoreBackupDeletedBinding. If a required view is
 * missing, it ends in BindingErrors.fail with the resource name of the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.welsarix.duomobile.R;

public final class RestoreBackupDeletedBindingFactory extends FunctionReferenceBase
    implements ThreeArgFunction {
  /**
   * Arity 3, the owner class, the name and the JVM signature describe the inflate method this
   * object stands for; INSTANCE is the shared copy.
   */
  public static final RestoreBackupDeletedBindingFactory INSTANCE = new RestoreBackupDeletedBindingFactory(3,
      FragmentRestoreBackupDeletedBinding.class, "inflate",
      "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentRestoreBackupDeletedBinding;",
      0);

  public RestoreBackupDeletedBindingFactory(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    LayoutInflater inflater = (LayoutInflater) obj;
    ViewGroup parent = (ViewGroup) obj2;
    // Unboxing obj3 requires a non-null Boolean.
    boolean attachToParent = (Boolean) obj3;
    inflater.getClass();
    // Inflation always uses attachToRoot false, and the view is added by hand when asked;
    // attachToParent true therefore needs a non-null parent.
    View inflate = inflater.inflate(R.layout.fragment_restore_backup_deleted, parent, false);
    if (attachToParent) {
      parent.addView(inflate);
    }
    // button_flow and restore_bottom_padding are looked up, but a null result is not checked and
    // they are not passed to the binding.
    Flow button_flow = (Flow) ViewLookup.findChild(inflate, R.id.button_flow);
    // i is updated before each required lookup so the failure message names the view that was
    // missing.
    int i = R.id.fragment_messaging_layout;
    View fragment_messaging_layout = ViewLookup.findChild(inflate, R.id.fragment_messaging_layout);
    if (fragment_messaging_layout != null) {
      MessagingLayoutBinding messagingLayoutBinding = MessagingLayoutBinding.bind(fragment_messaging_layout);
      i = R.id.learn_more_about_set_pw_button;
      Button learn_more_about_set_pw_button = (Button) ViewLookup.findChild(inflate, R.id.learn_more_about_set_pw_button);
      if (learn_more_about_set_pw_button != null) {
        i = R.id.learn_more_reconnect_button;
        Button learn_more_reconnect_button = (Button) ViewLookup.findChild(inflate, R.id.learn_more_reconnect_button);
        if (learn_more_reconnect_button != null) {
          i = R.id.more_help_section;
          // more_help_section and more_help_title only have to exist; they are not kept in the
          // binding.
          if (ViewLookup.findChild(inflate, R.id.more_help_section) != null) {
            i = R.id.more_help_title;
            if (((TextView) ViewLookup.findChild(inflate, R.id.more_help_title)) != null) {
              Guideline restore_bottom_padding = (Guideline) ViewLookup.findChild(inflate, R.id.restore_bottom_padding);
              // The root is cast to ConstraintLayout, so the layout's root element must be one.
              return new FragmentRestoreBackupDeletedBinding(
                (ConstraintLayout) inflate,
                messagingLayoutBinding,
                learn_more_about_set_pw_button,
                learn_more_reconnect_button
              );
            }
          }
        }
      }
    }
    // Reached when any required lookup returns null, producing "Missing required view with ID: "
    // plus the resource name for i.
    BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    return null;
  }
}
