package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Both branches are identical. They navigate to the dialog built from $navigator, and any i other
 * than 0 takes the second one.
 */
public final class NavigationLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final ErrorContent $navigator;
    public final int i;

    public NavigationLambda(ErrorContent errorContent, int i) {
        super(1);
        this.i = i;
        this.$navigator = errorContent;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        int i = this.i;
        ErrorContent $navigator = this.$navigator;
        switch (i) {
            case 0:
                androidx.navigation.NavController $this$showLockedOutError = (androidx.navigation.NavController) p1;
                Intrinsics.checkNotNullParameter($this$showLockedOutError, "$this$withNavigationController");
                $this$showLockedOutError.navigate($navigator.toDialogContent());
                return unit;
            default:
                androidx.navigation.NavController $this$invalidActivation = (androidx.navigation.NavController) p1;
                Intrinsics.checkNotNullParameter($this$invalidActivation, "$this$withNavigationController");
                $this$invalidActivation.navigate($navigator.toDialogContent());
                return unit;
        }
    }
}
