/*
 * Abstract NavArgument base whose subclasses create a state object and turn a given value into a
 * List.
 */
package unnamed;

import java.util.List;

public abstract class AbstractListProvider extends NavArgument {

    public abstract Object createState();

    public abstract List toList(Object value);

    public AbstractListProvider(boolean z) {
        super(z);
    }
}
