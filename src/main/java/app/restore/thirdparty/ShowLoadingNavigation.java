/*
 * Navigation step that opens the loading dialog with SetPasswordViewModel.LOADING_PAYLOAD as its
 * payload. It holds no state, so one shared instance serves every caller.
 */
package app.restore.thirdparty;

import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment;

import app.nav.args.ActionDisplayLoadingDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import kotlin.Unit;

public final class ShowLoadingNavigation extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final ShowLoadingNavigation INSTANCE = new ShowLoadingNavigation(1);

    public ShowLoadingNavigation(int arity) {
        super(arity);
    }

    @Override // functions.Function1
    public final Unit invoke(Object obj) {
        NavController withNavigationController = (NavController) obj;
        Intrinsics.checkNotNullParameter(withNavigationController, "$this$withNavigationController");
        MultiStateLoadingDialogFragment.Payload payload = SetPasswordViewModel.LOADING_PAYLOAD;
        // Throws if the shared payload is null, before any navigation happens.
        Intrinsics.checkNotNullParameter(payload, "payload");
        withNavigationController.navigate(new ActionDisplayLoadingDialog(payload));
        return Unit.INSTANCE;
    }
}
