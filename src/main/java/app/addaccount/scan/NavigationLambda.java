/*
 * Navigates to a dialog built from an ErrorContent when handed a NavController.
 */
package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Both branches are identical. They navigate to the dialog built from $navigator, and any variant
 * other than 0 takes the second one.
 */
public final class NavigationLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Despite its name this holds an ErrorContent; toDialogContent is called again on every
     * invocation, so each navigation gets freshly built dialog content.
     */
    public final ErrorContent $navigator;
    public final int variant;

    public NavigationLambda(ErrorContent errorContent, int variant) {
        super(1);
        this.variant = variant;
        this.$navigator = errorContent;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        ErrorContent $navigator = this.$navigator;
        switch (variant) {
            case 0:
                // p1 must be a NavController: any other type fails the cast, and a null one fails
                // the check with an NPE.
                androidx.navigation.NavController $this$showLockedOutError = (androidx.navigation.NavController) p1;
                Intrinsics.checkNotNullParameter($this$showLockedOutError, "$this$withNavigationController");
                $this$showLockedOutError.navigate($navigator.toDialogContent());
                // Returning Unit satisfies the Function1 contract; callers get no result beyond
                // the navigation.
                return unit;
            default:
                androidx.navigation.NavController $this$invalidActivation = (androidx.navigation.NavController) p1;
                Intrinsics.checkNotNullParameter($this$invalidActivation, "$this$withNavigationController");
                $this$invalidActivation.navigate($navigator.toDialogContent());
                return unit;
        }
    }
}
