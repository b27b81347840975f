/*
 * Navigation callback that shows a simple error dialog for a SignInError, taking the dialog's
 * title and message ids from the error. kind decides how the error is read: 0 and 1 treat it as
 * OtherCause, and any other value treats it as UnableToUpdateBackup. invoke only hands the
 * NavController to navigate and returns Unit.
 */
package restore;

import pelrozo.SignInError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import pelrozo.OtherCause;
import pelrozo.UnableToUpdateBackup;
import app.nav.args.ActionShowSimpleErrorDialog;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import kotlin.Unit;

public final class NavigateToDestinationAction extends Lambda implements Function1 {
    public final int kind;
    /**
     * This must be of the subtype that kind selects, or the cast in navigate throws
     * ClassCastException.
     */
    public final SignInError target;

    public NavigateToDestinationAction(SignInError target, int i) {
        super(1);
        this.kind = i;
        this.target = target;
    }

    /**
     * For example, kind 2 with an UnableToUpdateBackup error navigates with that error's titleId
     * and messageId, while passing an OtherCause with kind 2 fails at the cast.
     */
    public final void navigate(NavController navigationController) {
        int i = kind;
        SignInError cause = this.target;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
            OtherCause otherCause = (OtherCause) cause;
            int titleId = otherCause.titleId;
            navigationController.navigate(new ActionShowSimpleErrorDialog(titleId, otherCause.messageId));
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
            OtherCause otherCause = (OtherCause) cause;
            int titleId = otherCause.titleId;
            navigationController.navigate(new ActionShowSimpleErrorDialog(titleId, otherCause.messageId));
        } else {
            Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
            UnableToUpdateBackup unableToUpdateBackup = (UnableToUpdateBackup) cause;
            int titleId = unableToUpdateBackup.titleId;
            navigationController.navigate(new ActionShowSimpleErrorDialog(titleId, unableToUpdateBackup.messageId));
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Object result = Unit.INSTANCE;
        if (kind == 0) {
            navigate((NavController) p1);
        } else if (kind == 1) {
            navigate((NavController) p1);
        } else {
            navigate((NavController) p1);
        }
        return result;
    }
}
