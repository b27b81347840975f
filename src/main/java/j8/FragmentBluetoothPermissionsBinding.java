/*
 * Holds the views of the Bluetooth permissions layout. inflate builds the view tree and looks up
 * the three buttons by id, and the constructor only stores them. A button whose id is missing from
 * the layout is stored as null, because findViewById returns null when nothing matches.
 */
package j8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.R;

/** Binding for {@code fragment_bluetooth_permissions}. */
public final class FragmentBluetoothPermissionsBinding implements ViewBinding {
  public final LinearLayout root;
  public final Button continueButton;
  public final Button privacyPolicyButton;
  public final Button updateLaterButton;

  public FragmentBluetoothPermissionsBinding(LinearLayout root, Button continueButton, Button privacyPolicyButton, Button updateLaterButton) {
    this.root = root;
    this.continueButton = continueButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.updateLaterButton = updateLaterButton;
  }

  @Override
  public LinearLayout getRoot() {
    // The covariant return type gives callers a LinearLayout without casting.
    return root;
  }

  public static FragmentBluetoothPermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a LinearLayout, otherwise the cast below throws a
    // ClassCastException.
    View view = inflater.inflate(R.layout.fragment_bluetooth_permissions, parent, attachToParent);
    // Each lookup searches the whole subtree under the view, not just its direct children.
    return new FragmentBluetoothPermissionsBinding((LinearLayout) view, view.findViewById(R.id.continue_button),
        view.findViewById(R.id.privacy_policy_button), view.findViewById(R.id.update_later_button));
  }
}
