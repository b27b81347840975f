/*
 * A no-argument function over a lazily held NavBackStackEntry; the integer given at construction
 * decides whether invoke yields the entry's ViewModelStore, its default ViewModel factory, or the
 * lazy value itself. The lazy value is only read inside invoke and the two getters, so
 * constructing this does not resolve it.
 */
package app.restore2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

public final class LazyStoreAccessor
        extends Lambda implements Function0 {
    public final Lazy $lazyValue;
    public final int label$metadata;

    public LazyStoreAccessor(Lazy lazyValue, int i) {
        super(0);
        this.label$metadata = i;
        this.$lazyValue = lazyValue;
    }

    public final ViewModelStore getStore() {
        // The cast requires the lazy value to be a NavBackStackEntry; only the default branch of
        // invoke returns it uncast.
        return ((NavBackStackEntry) this.$lazyValue.getValue()).getViewModelStore();
    }

    public final ViewModelProvider.Factory getFactory() {
        return ((NavBackStackEntry) this.$lazyValue.getValue()).getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object invoke() {
        // Selectors 0, 2, 4, 6 and 9 give the store; 1, 3, 5, 7 and 8 give the factory; any other
        // value, such as 10 or -1, returns the raw lazy value.
        switch (this.label$metadata) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 9:
                return getStore();
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
                return getFactory();
            default:
                return this.$lazyValue.getValue();
        }
    }
}
