/*
 * Builds a DismissableDialog with the fragment's context and theme, and configures it according to
 * the dialog style.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

public class DismissableDialogFragment extends DismissableFragment {
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new DismissableDialog(this.requireContext(), this.theme);
  }

  @Override
  public final void setupDialog(Dialog dialog, int style) {
    if (dialog instanceof DismissableDialog) {
      DismissableDialog mDialog = (DismissableDialog) dialog;
      // Styles 1 and 2 only request the window feature, style 3 also adds window flags first, and
      // any other style returns without either step; dialogs of other classes are left to the base
      // class.
      switch (style) {
        case 1:
        case 2:
          break;
        case 3:
          Window dialogWindow = dialog.getWindow();
          dialogWindow.addFlags(24);
          break;
        default:
          return;
      }

      mDialog.getDelegate().requestWindowFeature(1);
    } else {
      super.setupDialog(dialog, style);
    }
  }
}
