/*
 * Handles a click on the disable-restore confirmation dialog. It writes a Boolean navigation
 * result under the key "disable_duo_restore_confirmation" on the owning
 * DisableDuoRestoreDialogFragment and then dismisses the dialog. The kind fixed at construction
 * picks the answer: 0 sends TRUE and every other value sends FALSE, so one class serves both
 * buttons.
 */
package restore;

import android.content.DialogInterface;

import com.welsarix.duomobile.ui.restore.DisableDuoRestoreDialogFragment;

import app.tags.CoroutineBuildersKt;
import kotlin.jvm.internal.Intrinsics;

public final class DisableDuoRestoreClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DisableDuoRestoreDialogFragment fragment;

    public DisableDuoRestoreClickListener(DisableDuoRestoreDialogFragment disableDuoRestoreDialogFragment, int i) {
        this.kind = i;
        this.fragment = disableDuoRestoreDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DisableDuoRestoreDialogFragment disableDuoRestoreDialogFragment = this.fragment;
        // Only kind decides the result; the button index passed to onClick is ignored. The result
        // is set before the dialog is dismissed.
        switch (this.kind) {
            case 0: {
                int defaultIndex = DisableDuoRestoreDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(disableDuoRestoreDialogFragment, "this$0");
                CoroutineBuildersKt.setNavResult(disableDuoRestoreDialogFragment, "disable_duo_restore_confirmation", Boolean.TRUE);
                dialogInterface.dismiss();
                return;
            }
            default: {
                int defaultIndex = DisableDuoRestoreDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(disableDuoRestoreDialogFragment, "this$0");
                CoroutineBuildersKt.setNavResult(disableDuoRestoreDialogFragment, "disable_duo_restore_confirmation", Boolean.FALSE);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
