/*
 * Adapts an InputInternationalDbComponent plus a source collection to the v54 select-box contract.
 * kind 0 wraps a LinkedHashSet of a54 entries and kind 1 wraps a List of b54 entries. The kind
 * only changes how getOptions builds Option values, because b, c, f and getStyles return the same
 * result for both kinds.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.dto.ui.InputSelectBoxComponentStyle;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputInternationalDbComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.Option;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class SelectBoxOptions implements v54
{
    /**
     * Set by whichever constructor was used: 0 for the LinkedHashSet overload, 1 for the List
     * overload.
     */
    public final int kind;
    public final InputInternationalDbComponent component;
    public final Object source;

    public SelectBoxOptions(final InputInternationalDbComponent component, final LinkedHashSet source) {
        this.kind = 0;
        this.component = component;
        this.source = source;
    }

    public SelectBoxOptions(final InputInternationalDbComponent component, final List source) {
        this.kind = 1;
        this.component = component;
        this.source = source;
    }

    @Override
    public final List b() {
        final int kind = this.kind;
        // Always cp2.a, whatever the kind.
        return cp2.a;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0: {
                return null;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final boolean f() {
        switch (this.kind) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final List getOptions() {
        final int kind = this.kind;
        final Object source = this.source;
        switch (kind) {
            default: {
                // The cast assumes the List constructor was used; iterating elements as b54 throws
                // ClassCastException for any other element type.
                final Iterable iterable = (Iterable)(List)source;
                final ArrayList arrayList = new ArrayList(gc1.e(10,
                        iterable));
                for (final b54 next : (Iterable<b54>)iterable) {
                    // b54 passes field b first and field a second, the reverse of the a54 branch
                    // below.
                    arrayList.add(new Option(next.b,
                            next.a));
                }
                return arrayList;
            }
            case 0: {
                // LinkedHashSet keeps insertion order, so options appear in the order their
                // entries were added.
                final Iterable iterable2 = (LinkedHashSet)source;
                final ArrayList arrayList2 = new ArrayList(gc1.e(10,
                        iterable2));
                for (final a54 next2 : (Iterable<a54>)iterable2) {
                    arrayList2.add(new Option(next2.a,
                            next2.b));
                }
                return arrayList2;
            }
        }
    }

    @Override
    public final InputSelectBoxComponentStyle getStyles() {
        final int kind = this.kind;
        final InputInternationalDbComponent component = this.component;
        switch (kind) {
            case 0: {
                // Both kinds return the component's l value.
                return component.l;
            }
            default: {
                return component.l;
            }
        }
    }
}
