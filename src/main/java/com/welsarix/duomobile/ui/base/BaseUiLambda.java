package com.welsarix.duomobile.ui.base;

import ah.g_2;

import androidx.fragment.app.Fragment;

import ak.k_2;

import bk.l_2;

import com.welsarix.duomobile.R;

import e4.k0_2;
import e4.v_2;

import pj.n_2;

/**
 * One class holds three callbacks, chosen by classId: 0, 1, or any other value (2).
 */
public final class BaseUiLambda extends l_2 implements k_2 {
    public static final BaseUiLambda FROM_FRAGMENT = new BaseUiLambda(0);
    public static final BaseUiLambda SET_NOTI_CONTAINER_GRAPH = new BaseUiLambda(1);
    public static final BaseUiLambda POST_SET_NOTI_CONTAINER_GRAPH = new BaseUiLambda(2);
    public final int classId;

    public BaseUiLambda(int i) {
        super(1);
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        n_2 unit = n_2.a;
        // Any classId other than 0 or 1 takes the default branch and casts its argument to
        // BaseViewModel.
        switch (i) {
            case 0:
                final Fragment fragment = (Fragment) obj;
                g_2.G(fragment, "$this$null");
                return fragment.e0();
            case 1:
                final v_2 navController = (v_2) obj;
                g_2.G(navController, "$this$withNavigationController");
                final k0_2 graph = ((k0_2) navController.B.getValue()).b(R.navigation.noti_container_navigation);
                // Replaces the controller's graph with the notification container graph, passing
                // no start arguments.
                navController.x(graph, null);
                return unit;
            default:
                final BaseViewModel viewModel = (BaseViewModel) obj;
                g_2.G(viewModel, "$this$null");
                // Posts case 1 as an event instead of setting the graph here, because case 1 needs
                // a navigation controller.
                viewModel.postEvent(BaseUiLambda.SET_NOTI_CONTAINER_GRAPH);
                return unit;
        }
    }
}
