/*
 * Dialog button listener that reports the user's answer to the disable-third-party-restore
 * confirmation. It publishes the answer as a fragment result under the key
 * "disable_third_party_restore_confirmation" and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.welsarix.duomobile.ui.restore.DisableThirdPartyRestoreDialogFragment;

public final class DisableThirdPartyRestoreClickListener implements DialogInterface.OnClickListener {

    /**
     * kind 0 publishes TRUE (confirm); every other value publishes FALSE. The clicked button index
     * is ignored.
     */
    public final int kind;
    public final DisableThirdPartyRestoreDialogFragment fragment;

    public DisableThirdPartyRestoreClickListener(final DisableThirdPartyRestoreDialogFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            case 0: {
                // The result is published before dismissing, so the fragment's listener sees the
                // answer even though the dialog then closes.
                FragmentResults.publish(this.fragment, "disable_third_party_restore_confirmation", Boolean.TRUE);
                dialogInterface.dismiss();
                break;
            }
            default: {
                FragmentResults.publish(this.fragment, "disable_third_party_restore_confirmation", Boolean.FALSE);
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
