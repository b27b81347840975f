/*
 * Supplies the default ViewModel provider factory of a navigation back stack entry: invoke reads
 * the shared Lazy, casts its value to NavBackStackEntry and returns that entry's factory, so no
 * entry is resolved until invoke runs.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details;

import androidx.navigation.NavBackStackEntry;

import c0.u.g;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackViewModelFactorySupplier extends Lambda implements Function0 {
    public final Lazy backStackEntryLazy;

    public BackStackViewModelFactorySupplier(Function0 factoryProducer, Lazy backStackEntryLazy, g backStackEntryProperty) {
        super(0);
        this.backStackEntryLazy = backStackEntryLazy;
    }

    @Override
    public Object invoke() {
        // The cast throws ClassCastException if the Lazy yields anything other than a
        // NavBackStackEntry.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) backStackEntryLazy.getValue();
        return backStackEntry.getDefaultViewModelProviderFactory();
    }
}
