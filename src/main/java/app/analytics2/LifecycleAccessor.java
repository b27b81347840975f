/*
 * Supplies view-model creation extras on demand as a no-argument function, reading them from an
 * owner resolved through a Lazy on each call. The kind chosen at construction matters only for
 * kind 0. Kind 0 accepts any ViewModelStoreOwner and falls back to empty extras. Every other kind
 * expects a ViewModelHost and asks it for its default extras. invoke and extras return the same
 * value for every kind.
 */
package app.analytics2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import components.ViewModelHost;
import viewmodel.CreationExtras;
import viewmodel.EmptyCreationExtras;

public final class LifecycleAccessor extends Lambda implements Function0 {
    /**
     * Resolved inside extras rather than in the constructor, so creating this function does not
     * force the owner into existence.
     */
    public final Lazy holder;
    /**
     * Kinds 1 through 22, and any other value except 0, behave the same. Only kind 0 tolerates an
     * owner without default extras.
     */
    public final int kind;

    public LifecycleAccessor(Lazy lazy, int i) {
        // Arity 0, matching Function0: invoke takes no arguments.
        super(0);
        this.kind = i;
        this.holder = lazy;
    }

    public final CreationExtras extras() {
        int i = this.kind;
        Lazy lazy = this.holder;
        // The lazy value is read inside each case on every call, so each call asks the owner again
        // rather than reusing an earlier result.
        switch (i) {
            case 0:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) lazy.getValue();
                // For an owner that does not implement HasDefaultViewModelProviderFactory, this
                // returns EmptyCreationExtras.INSTANCE instead of failing, so kind 0 works with
                // any store owner.
                return viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            case 1:
                // From kind 1 on, the owner is cast to ViewModelHost, so a Lazy holding any other
                // type throws ClassCastException here.
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 2:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 3:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 4:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 5:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 6:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 7:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 8:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 9:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 10:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 11:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 12:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 13:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 14:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 15:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 16:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 17:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 18:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 19:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 20:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 21:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            case 22:
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
            default:
                // Reached by negative kinds and by kinds above 22, with the same result as kinds 1
                // to 22.
                return ((ViewModelHost) lazy.getValue()).getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        // Every branch, including default, calls extras, so this switch never changes the outcome.
        // The per-kind choice happens inside extras.
        switch (this.kind) {
            case 0:
                return extras();
            case 1:
                return extras();
            case 2:
                return extras();
            case 3:
                return extras();
            case 4:
                return extras();
            case 5:
                return extras();
            case 6:
                return extras();
            case 7:
                return extras();
            case 8:
                return extras();
            case 9:
                return extras();
            case 10:
                return extras();
            case 11:
                return extras();
            case 12:
                return extras();
            case 13:
                return extras();
            case 14:
                return extras();
            case 15:
                return extras();
            case 16:
                return extras();
            case 17:
                return extras();
            case 18:
                return extras();
            case 19:
                return extras();
            case 20:
                return extras();
            case 21:
                return extras();
            case 22:
                return extras();
            default:
                return extras();
        }
    }
}
