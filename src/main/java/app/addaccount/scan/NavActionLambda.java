/*
 * Turns ErrorDialogData into a NavController callback that opens an error screen, chosen by
 * variant. Variant 0 navigates to whatever toDialogContent() builds. Any other variant builds
 * ActionToPushClientResponseError from the title, message, link label and link.
 */
package app.addaccount.scan;

import app.error.ErrorDialogData;
import app.nav.args.ActionToPushClientResponseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavActionLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int variant;

    public final ErrorDialogData errorDialogData;

    public NavActionLambda(ErrorDialogData errorDialogData, int variant) {
        super(1);
        this.variant = variant;
        this.errorDialogData = errorDialogData;
    }

    public final void navigate(androidx.navigation.NavController navigationController) {
        int variant = this.variant;
        ErrorDialogData errorDialogData = this.errorDialogData;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.navigate(errorDialogData.toDialogContent());
                return;
            default:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                // Title and message must be non-null or checkNotNullParameter throws; linkLabel
                // and link are passed without a check.
                String title = errorDialogData.title;
                Intrinsics.checkNotNullParameter(title, "title");
                String message = errorDialogData.message;
                Intrinsics.checkNotNullParameter(message, "message");
                navigationController.navigate(new ActionToPushClientResponseError(title, message, errorDialogData.linkLabel, errorDialogData.link));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
            default:
                navigate((androidx.navigation.NavController) obj);
                return Unit.INSTANCE;
        }
    }
}
