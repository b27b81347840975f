package fragment;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog. */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
