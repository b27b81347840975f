/*
 * Companion to the factory supplier: invoke reads the same kind of Lazy back stack entry and
 * returns its ViewModelStore, so view models kept in that store share the entry's lifetime rather
 * than the fragment's.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details;

import androidx.navigation.NavBackStackEntry;

import c0.u.g;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy backStackEntryLazy;

    public BackStackViewModelStoreSupplier(Lazy backStackEntryLazy, g backStackEntryProperty) {
        super(0);
        this.backStackEntryLazy = backStackEntryLazy;
    }

    @Override
    public Object invoke() {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) backStackEntryLazy.getValue();
        return backStackEntry.getViewModelStore();
    }
}
