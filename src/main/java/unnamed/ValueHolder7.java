package unnamed;

/**
 * Immutable holder for a single Value.
 */
public final class ValueHolder7 {
    public final Value value;

    public ValueHolder7(Value value2) {
        this.value = value2;
    }
}
