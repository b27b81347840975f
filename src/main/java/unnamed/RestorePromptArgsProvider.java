/*
 * Provides one of two values for the restore prompt fragment, chosen by kind. Kind 0 returns the
 * fragment's arguments bundle. Any other kind returns the back stack entry for the restore
 * navigation destination, found through the fragment's nav controller.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.RestoreOldPhonePromptFragment;

public final class RestorePromptArgsProvider implements Action {
    public final int kind;
    public final RestoreOldPhonePromptFragment fragment;

    public RestorePromptArgsProvider(RestoreOldPhonePromptFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Bundle bundle = fragment.mArguments;

                // A missing bundle is reported through Failures.throwIllegalState with the
                // fragment in the message.
                if (bundle == null) {
                    Failures.throwIllegalState("Fragment ", fragment, " has null arguments");
                    bundle = null;
                }
                return bundle;
            default:
                // The controller and the entry are looked up again on every call, and nothing is
                // cached.
                GraphNavigator navNode = NavHelper.findController(fragment);
                NavWorld navControllerBack = navNode.backStack;
                int destId = R.id.restore_duo_protected_navigation;
                return navControllerBack.getEntry(destId);
        }
    }
}
