/*
 * Bottom sheet fragment that builds a themed SheetDialog which is cancelable and closes on an
 * outside touch. On dismissal it makes sure the sheet's behavior exists before dismissing through
 * dismissInternal.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

public class BottomSheetFragment extends AppDialogFragment {
    @Override
    public final void dismissSheet() {
        Dialog dialog = this.dialog;
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            // The behavior is created lazily, so it is made here before its field is read.
            if (sheetDialog.behavior == null) {
                sheetDialog.createBehavior();
            }
            boolean hideable = sheetDialog.behavior.hideable;
        }
        dismissInternal(false, false);
    }

    @Override
    public Dialog createDialog(Bundle bundle) {
        Context context = getHostContext();
        int i = this.theme;
        // A theme of 0 means none was set: the host theme's bottomSheetDialogTheme attribute is
        // used if it resolves, otherwise the light bottom sheet style.
        if (i == 0) {
            TypedValue typedValue = new TypedValue();
            if (context.getTheme().resolveAttribute(com.welsarix.duomobile.R.attr.bottomSheetDialogTheme, typedValue, true)) {
                i = typedValue.resourceId;
            } else {
                i = com.welsarix.duomobile.R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        SheetDialog sheetDialog = new SheetDialog(context, i);
        sheetDialog.cancelable = true;
        sheetDialog.canceledOnTouchOutside = true;
        sheetDialog.callback = new SheetCallback(sheetDialog, 0);
        // requireBehavior supplies the behavior, which is then put in state 1 before the dialog is
        // returned.
        sheetDialog.requireBehavior().setState(1);
        // Edge-to-edge defaults to false when the dialog theme does not set enableEdgeToEdge.
        sheetDialog.edgeToEdge = sheetDialog.getContext().getTheme().obtainStyledAttributes(new int[]{com.welsarix.duomobile.R.attr.enableEdgeToEdge}).getBoolean(0, false);
        return sheetDialog;
    }
}
