/*
 * Serializable base for holders that report validity and expose a value, with both left to
 * subclasses.
 */
package unnamed;

import java.io.Serializable;

public abstract class ValueHolder4 implements Serializable {
    public abstract boolean isValid();

    public abstract Object getValue();
}
