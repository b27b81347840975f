package com.welsarix.duomobile.ui.base;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One class holds four callbacks, chosen by classId: 0, 1, 3, or any other value (2).
 */
public final class BaseUiLambda extends Lambda implements Function1 {
    public static final BaseUiLambda FROM_FRAGMENT = new BaseUiLambda(0);
    public static final BaseUiLambda SET_NOTI_CONTAINER_GRAPH = new BaseUiLambda(1);
    public static final BaseUiLambda POST_SET_NOTI_CONTAINER_GRAPH = new BaseUiLambda(2);
    /** The pending back action of the push-flow screens: leave the flow by resetting its graph. */
    public static final BaseUiLambda DEFAULT_PENDING_ACTION = POST_SET_NOTI_CONTAINER_GRAPH;
    /** Back action that only pops the current destination. */
    public static final BaseUiLambda popAction = new BaseUiLambda(3);
    public final int classId;

    public BaseUiLambda(int classId) {
        super(1);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Any classId other than 0, 1 or 3 takes the default branch and casts its argument to
        // BaseViewModel.
        switch (this.classId) {
            case 0:
                final Fragment fragment = (Fragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "$this$null");
                return fragment.requireActivity();
            case 1:
                final NavController navController = (NavController) obj;
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                final NavGraph graph = navController.getNavInflater().inflate(R.navigation.noti_container_navigation);
                // Replaces the controller's graph with the notification container graph, passing
                // no start arguments.
                navController.setGraph(graph, null);
                return unit;
            case 3:
                final BaseViewModel popping = (BaseViewModel) obj;
                Intrinsics.checkNotNullParameter(popping, "$this$null");
                popping.postEvent((Function1<NavController, Unit>) controller -> {
                    controller.popBackStack();
                    return Unit.INSTANCE;
                });
                return unit;
            default:
                final BaseViewModel viewModel = (BaseViewModel) obj;
                Intrinsics.checkNotNullParameter(viewModel, "$this$null");
                // Posts case 1 as an event instead of setting the graph here, because case 1 needs
                // a navigation controller.
                viewModel.postEvent(BaseUiLambda.SET_NOTI_CONTAINER_GRAPH);
                return unit;
        }
    }
}
