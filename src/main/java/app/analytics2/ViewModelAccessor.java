/*
 * Supplies either a ViewModelStore or a ViewModelProvider.Factory as a no-argument function, from
 * an owner resolved through a Lazy. The kind given at construction decides which. invoke sends
 * even kinds 2 to 14, plus 17, 25 and 27, to factory, and every other kind to store. The caller
 * must treat the Object result as the matching type. Both helpers read the owner at call time, so
 * the owner is not created until the function runs.
 */
package app.analytics2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import components.ViewModelHost;

public final class ViewModelAccessor extends Lambda implements Function0 {
    public final Lazy holder;
    /**
     * Kinds 19 and 27 have no case in one of the helpers. They fall to that helper's default
     * branch, which gives the same result as the listed cases.
     */
    public final int kind;

    public ViewModelAccessor(Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.holder = lazy;
    }

    public final ViewModelProvider.Factory factory() {
        int i = this.kind;
        // The lazy value is read inside each case on every call rather than cached here.
        Lazy lazy = this.holder;
        // Every factory case reads defaultFactory from a ViewModelHost, so the kind only matters
        // for which helper invoke picks.
        switch (i) {
            case 2:
                return ((ViewModelHost) lazy.getValue()).defaultFactory;
            case 4:
                return ((ViewModelHost) lazy.getValue()).defaultFactory;
            case 6:
                return ((ViewModelHost) lazy.getValue()).defaultFactory;
            case 8:
                return ((ViewModelHost) lazy.getValue()).defaultFactory;
            case 10:
                return ((ViewModelHost) lazy.getValue()).defaultFactory;
            case 12:
                return ((ViewModelHost) lazy.getValue()).defaultFactory;
            case 14:
                return ((ViewModelHost) lazy.getValue()).defaultFactory;
            case 17:
                return ((ViewModelHost) lazy.getValue()).defaultFactory;
            case 25:
                return ((ViewModelHost) lazy.getValue()).defaultFactory;
            default:
                return ((ViewModelHost) lazy.getValue()).defaultFactory;
        }
    }

    public final ViewModelStore store() {
        int i = this.kind;
        Lazy lazy = this.holder;
        switch (i) {
            case 0:
                // Only kind 0 accepts any ViewModelStoreOwner. Every other kind casts the owner to
                // ViewModelHost, which throws ClassCastException for other types.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            case 1:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 3:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 5:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 7:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 9:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 11:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 13:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 15:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 16:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 18:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 20:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 21:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 22:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 23:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 24:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 26:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            case 28:
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
            default:
                // Covers kind 19, which invoke routes here through its own default, and any other
                // unlisted kind.
                return ((ViewModelHost) lazy.getValue()).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // For example, kind 17 returns the host's default factory and kind 16 its store. Kind 19,
        // absent here, also returns its store, through the default branch.
        switch (this.kind) {
            case 0:
                return store();
            case 1:
                return store();
            case 2:
                return factory();
            case 3:
                return store();
            case 4:
                return factory();
            case 5:
                return store();
            case 6:
                return factory();
            case 7:
                return store();
            case 8:
                return factory();
            case 9:
                return store();
            case 10:
                return factory();
            case 11:
                return store();
            case 12:
                return factory();
            case 13:
                return store();
            case 14:
                return factory();
            case 15:
                return store();
            case 16:
                return store();
            case 17:
                return factory();
            case 18:
                return store();
            case 20:
                return store();
            case 21:
                return store();
            case 22:
                return store();
            case 23:
                return store();
            case 24:
                return store();
            case 25:
                return factory();
            case 26:
                return store();
            case 27:
                return factory();
            case 28:
                return store();
            default:
                // Negative kinds, kind 19 and kinds above 28 all land here and return a store.
                return store();
        }
    }
}
