/*
 * When invoked, produces the back stack entry of the notification container graph, starting from
 * the fragment it was built with. CyraRenReportedFragment passes it to the call whose result
 * becomes backStackEntryLazy, which both view model suppliers read.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details;

import androidx.fragment.app.Fragment;

import com.welsarix.duomobile.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import z.h.b.e;

public final class NavControllerSupplier extends Lambda implements Function0 {
    /**
     * The fragment the lookup starts from, held for the supplier's whole lifetime.
     */
    public final Fragment fragment;

    public NavControllerSupplier(Fragment fragment, int parentNavGraphID) {
        super(0);
        this.fragment = fragment;
    }

    // Looks up the back stack entry of the notification container navigation graph
    @Override
    public Object invoke() {
        return e.q(fragment).d(R.id.noti_container_navigation);
    }
}
