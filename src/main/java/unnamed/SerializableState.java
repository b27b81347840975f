package unnamed;

import java.io.Serializable;

public final class SerializableState extends AbstractState implements Serializable {
    /**
     * Being transient, this field is skipped by serialization.
     */
    public transient StateValue state;

    public SerializableState() {
        super(0);
    }
}
