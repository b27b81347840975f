/*
 * One lambda class backs four shared instances, and the id chosen at construction selects the
 * behaviour. Id 0 only null-checks a semantics receiver. Id 2 navigates to the reactivation
 * fraud-reported destination. Every other id pops the navigation back stack. invoke casts its
 * argument to the type that its id expects.
 */
package app.events;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavController;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationLambda extends Lambda implements Function1 {
    /**
     * Id 3 has no case of its own and falls to the default branch, so it pops the back stack
     * exactly like navigatePopBack.
     */
    public static final NavigationLambda navigateDefault = new NavigationLambda(3);
    public static final NavigationLambda navigatePopBack;
    public static final NavigationLambda navigateReactivation;
    public static final NavigationLambda semanticsClearer;
    /**
     * Fixed per instance; it decides both how invoke casts its argument and which navigation runs.
     */
    public final int id;

    static {
        semanticsClearer = new NavigationLambda(0);
        navigatePopBack = new NavigationLambda(1);
        navigateReactivation = new NavigationLambda(2);
    }

    public NavigationLambda(int i) {
        super(1);
        this.id = i;
    }

    /**
     * Any id other than 1 or 2 takes the default branch, including id 0 if this is called
     * directly, and pops the back stack.
     */
    public final void navigate(NavController navController) {
        switch (this.id) {
            case 1:
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                navController.popBackStack();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                // Passes null navigation options and null extras, so the destination opens with
                // default behaviour.
                navController.navigate(R.id.action_to_reactivation_fraud_reported, null, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                navController.popBackStack();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                // Sets no semantics properties, so as a clearAndSetSemantics block it leaves the
                // node with empty semantics.
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$clearAndSetSemantics");
                return unit;
            case 1:
                // Passing anything other than a NavController throws ClassCastException here.
                navigate((NavController) obj);
                return unit;
            case 2:
                navigate((NavController) obj);
                return unit;
            default:
                navigate((NavController) obj);
                return unit;
        }
    }
}
