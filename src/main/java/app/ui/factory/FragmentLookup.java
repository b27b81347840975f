/*
 * A no-argument function object whose result depends on kind. Kinds 0 through 22 look up a
 * NavBackStackEntry through the nav controller of the held fragment, and any other kind, negative
 * ones included, reads a value parameter from a ParameterizedDescriptor. The kind given to the
 * constructor must match the object passed in, or the cast in the chosen branch throws
 * ClassCastException.
 */
package app.ui.factory;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;

import app.ui.helpers.ComposeHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

import reflect.ParameterizedDescriptor;

public final class FragmentLookup extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the branch in invoke and never changes after construction, so one instance always
     * takes the same path.
     */
    public final int kind;
    /**
     * Held as Object because its type depends on kind: a Fragment for kinds 0 to 22 and a
     * ParameterizedDescriptor otherwise.
     */
    public final Object fragment;
    /**
     * Passed to getBackStackEntry on the navigation branch, and used as a zero-based list index on
     * the descriptor branch.
     */
    public final int position;

    public FragmentLookup(Object fragment, int position, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * Every case here, default included, does the same lookup, so the result depends only on
     * fragment and position. Kind 22, which has no case of its own, falls to the default and gets
     * the same answer. The navigation library's getBackStackEntry throws IllegalArgumentException
     * when no entry for that id is on the back stack.
     */
    public final NavBackStackEntry resolveItem() {
        switch (this.kind) {
            case 0:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 1:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 2:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 3:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 4:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 5:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 6:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 7:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 8:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 9:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 10:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 11:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 12:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 13:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 14:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 15:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 16:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 17:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 18:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 19:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 20:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            case 21:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
            default:
                return ComposeHelpers.findNavController((Fragment) this.fragment).getBackStackEntry(this.position);
        }
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 22 all delegate to resolveItem, so a new navigation kind needs a case here;
        // resolveItem needs no change because its default covers it.
        switch (this.kind) {
            case 0:
                return resolveItem();
            case 1:
                return resolveItem();
            case 2:
                return resolveItem();
            case 3:
                return resolveItem();
            case 4:
                return resolveItem();
            case 5:
                return resolveItem();
            case 6:
                return resolveItem();
            case 7:
                return resolveItem();
            case 8:
                return resolveItem();
            case 9:
                return resolveItem();
            case 10:
                return resolveItem();
            case 11:
                return resolveItem();
            case 12:
                return resolveItem();
            case 13:
                return resolveItem();
            case 14:
                return resolveItem();
            case 15:
                return resolveItem();
            case 16:
                return resolveItem();
            case 17:
                return resolveItem();
            case 18:
                return resolveItem();
            case 19:
                return resolveItem();
            case 20:
                return resolveItem();
            case 21:
                return resolveItem();
            case 22:
                return resolveItem();
            default:
                // Any other kind reads a value parameter of the held descriptor.
                Object o = ((ParameterizedDescriptor) this.fragment).getValueParameters().get(this.position);
                // A null element fails here with a NullPointerException naming the expression,
                // instead of being returned to the caller.
                Intrinsics.checkNotNullExpressionValue(o, "descriptor.valueParameters[i]");
                return (ValueParameterDescriptor) o;
        }
    }
}
