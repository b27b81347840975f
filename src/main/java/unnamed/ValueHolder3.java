/*
 * Serializable base for holders that expose a value and report whether one is present.
 */
package unnamed;

import java.io.Serializable;

public abstract class ValueHolder3 implements Serializable {

    public abstract Object getValue();

    public abstract boolean isPresent();
}
