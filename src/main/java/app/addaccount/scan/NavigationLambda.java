package app.addaccount.scan;

import app.error.ErrorContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Both branches are identical. They navigate to the dialog built from $navigator, and any i other
 * than 0 takes the second one.
 */
public final class NavigationLambda extends Lambda implements Function1 {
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
                e4.v_2 $this$showLockedOutError = (e4.v_2) p1;
                ah.g_2.G($this$showLockedOutError, "$this$withNavigationController");
                $this$showLockedOutError.n($navigator.toDialogContent());
                return unit;
            default:
                e4.v_2 $this$invalidActivation = (e4.v_2) p1;
                ah.g_2.G($this$invalidActivation, "$this$withNavigationController");
                $this$invalidActivation.n($navigator.toDialogContent());
                return unit;
        }
    }
}
