/*
 * Handles a button press on the final-attempt confirmation dialog. Kind 0 sets TRUE under
 * "should_make_last_pwd_attempt" through FragmentResults for the owning fragment, and any other
 * kind sets FALSE; both then dismiss the dialog.
 */
package app.restore.thirdparty;

import android.content.DialogInterface;

import com.welsarix.duomobile.ui.restore.thirdparty.ConfirmFinalAttemptDialogFragment;

import results.FragmentResults;

import kotlin.jvm.internal.Intrinsics;

public final class FinalAttemptClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConfirmFinalAttemptDialogFragment dialogFragment;

    public FinalAttemptClickListener(ConfirmFinalAttemptDialogFragment confirmFinalAttemptDialogFragment, int kind) {
        this.kind = kind;
        this.dialogFragment = confirmFinalAttemptDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface d, int which) {
        // The which argument is ignored, so only the kind given at construction decides the
        // answer.
        int kind = this.kind;
        ConfirmFinalAttemptDialogFragment fragment = this.dialogFragment;
        switch (kind) {
            case 0: {
                int requestCode = ConfirmFinalAttemptDialogFragment.REQUEST_CODE;
                // Throws if the listener was built with a null fragment, before any result is set.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentResults.setResult(fragment, "should_make_last_pwd_attempt", Boolean.TRUE);
                d.dismiss();
                return;
            }
            default: {
                int requestCode = ConfirmFinalAttemptDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentResults.setResult(fragment, "should_make_last_pwd_attempt", Boolean.FALSE);
                d.dismiss();
                return;
            }
        }
    }
}
