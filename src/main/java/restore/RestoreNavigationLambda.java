/*
 * Adapts a BaseRestoreFragment to three callback shapes by kind. Kind 0 launches an Intent through
 * the fragment's activityResultLauncher, kind 1 applies a given function to the fragment itself,
 * and any other kind applies it to the fragment's NavController, which is how
 * RestoreNavigationAction steps receive their controller.
 */
package restore;

import android.content.Intent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.ui.helpers.ComposeHelpers;
import kotlin.Unit;

public final class RestoreNavigationLambda extends Lambda implements Function1 {
    public final int kind;
    public final BaseRestoreFragment fragment;

    public RestoreNavigationLambda(BaseRestoreFragment baseRestoreFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = baseRestoreFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BaseRestoreFragment baseRestoreFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Intent intent = (Intent) obj;
                baseRestoreFragment.activityResultLauncher.launch(intent);
                return unit;
            }
            case 1:
                ((Function1) obj).invoke(baseRestoreFragment);
                return unit;
            default:
                ((Function1) obj).invoke(ComposeHelpers.findNavController(baseRestoreFragment));
                return unit;
        }
    }
}
