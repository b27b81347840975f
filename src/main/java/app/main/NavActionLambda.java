/*
 * Three shared lambdas used when building navigation calls, with the constructor's int choosing
 * the behaviour. ENTER_ANIM sets a slide-up enter animation, NAV_OPTIONS applies ENTER_ANIM inside
 * navigation options, and RETURN_TO_APP navigates a controller to the return-to-origin-app action.
 */
package app.main;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.AnimBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.welsarix.duomobile.R;


public final class NavActionLambda extends Lambda implements Function1 {

    public static final NavActionLambda ENTER_ANIM = new NavActionLambda(0);

    public static final NavActionLambda NAV_OPTIONS = new NavActionLambda(1);

    public static final NavActionLambda RETURN_TO_APP = new NavActionLambda(2);

    public final int levelDestinations;

    public NavActionLambda(int i) {
        super(1);
        this.levelDestinations = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 only configure the builder they receive and return Unit. Case 2 returns a
        // log message instead.
        Unit rawResult = Unit.INSTANCE;
        switch (this.levelDestinations) {
            case 0:
                AnimBuilder anim = (AnimBuilder) obj;
                Intrinsics.checkNotNullParameter(anim, "$this$anim");
                anim.setEnter(R.anim.enter_slide_up);
                break;
            case 1:
                NavOptionsBuilder navOptions = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
                // Navigations built with NAV_OPTIONS get the slide-up enter animation; no other
                // animation is set here.
                navOptions.anim(ENTER_ANIM);
                break;
            default:
                NavController withMainNavController = (NavController) obj;
                Intrinsics.checkNotNullParameter(withMainNavController, "$this$withMainNavController");
                withMainNavController.navigate(new ActionOnlyNavDirections(R.id.action_return_to_inline_auth_origin_app));
                return "MUM: Navigating to instruction to return to app.";
        }
        return rawResult;
    }
}
