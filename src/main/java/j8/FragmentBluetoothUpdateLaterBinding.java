/*
 * Holds the views of the Bluetooth "update later" layout. inflate builds the tree and finds the
 * try-again and cancel buttons by id, and the constructor only stores them. A button whose id is
 * missing is stored as null.
 */
package j8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.R;

/** Binding for {@code fragment_bluetooth_update_later}. */
public final class FragmentBluetoothUpdateLaterBinding implements ViewBinding {
  public final LinearLayout root;
  public final Button tryAgainButton;
  public final Button cancelButton;

  public FragmentBluetoothUpdateLaterBinding(LinearLayout root, Button tryAgainButton, Button cancelButton) {
    this.root = root;
    this.tryAgainButton = tryAgainButton;
    this.cancelButton = cancelButton;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the LinearLayout directly, so callers need no cast.
    return root;
  }

  public static FragmentBluetoothUpdateLaterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_bluetooth_update_later, parent, attachToParent);
    // The cast requires the layout's root to be a LinearLayout, and the id lookups search the
    // whole tree beneath it.
    return new FragmentBluetoothUpdateLaterBinding((LinearLayout) view, view.findViewById(R.id.try_again_button),
        view.findViewById(R.id.cancel_button));
  }
}
