/*
 * Handles a click on the third-party restore dialog. It stores a Boolean navigation result under
 * "disable_third_party_restore_confirmation" on the owning DisableThirdPartyRestoreDialogFragment,
 * then dismisses the dialog. Kind 0 yields TRUE and any other kind yields FALSE, so a caller
 * creates one instance per button with the matching kind.
 */
package restore;

import android.content.DialogInterface;

import com.welsarix.duomobile.ui.restore.DisableThirdPartyRestoreDialogFragment;

import app.tags.CoroutineBuildersKt;
import kotlin.jvm.internal.Intrinsics;

public final class DisableThirdPartyRestoreClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DisableThirdPartyRestoreDialogFragment fragment;

    public DisableThirdPartyRestoreClickListener(DisableThirdPartyRestoreDialogFragment disableThirdPartyRestoreDialogFragment, int i) {
        this.kind = i;
        this.fragment = disableThirdPartyRestoreDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DisableThirdPartyRestoreDialogFragment disableThirdPartyRestoreDialogFragment = this.fragment;
        // Only kind is consulted; the which-button argument of onClick plays no part. For example,
        // a listener built with kind 1 reports FALSE whichever button it is attached to.
        switch (this.kind) {
            case 0: {
                int defaultIndex = DisableThirdPartyRestoreDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(disableThirdPartyRestoreDialogFragment, "this$0");
                CoroutineBuildersKt.setNavResult(disableThirdPartyRestoreDialogFragment, "disable_third_party_restore_confirmation", Boolean.TRUE);
                dialogInterface.dismiss();
                return;
            }
            default: {
                int defaultIndex = DisableThirdPartyRestoreDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(disableThirdPartyRestoreDialogFragment, "this$0");
                CoroutineBuildersKt.setNavResult(disableThirdPartyRestoreDialogFragment, "disable_third_party_restore_confirmation", Boolean.FALSE);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
