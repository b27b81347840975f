/*
 * Fragment base holding an insertion-ordered, duplicate-free set of listeners.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SelectableFragment extends androidx.fragment.app.b {
    public final LinkedHashSet listeners = new LinkedHashSet<>();
}
