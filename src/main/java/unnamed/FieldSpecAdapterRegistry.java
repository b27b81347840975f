/*
 * Loading this class registers a FieldSpec schema built with FieldSpecFactory(1) through
 * SchemaBuilder.register. accept throws for every input: NullPointerException for null, and
 * ClassCastException otherwise.
 */
package unnamed;

public final class FieldSpecAdapterRegistry implements PairConsumer {
    public static final FieldSpecAdapterRegistry INSTANCE = new FieldSpecAdapterRegistry();

    static {
        SchemaBuilder.register(SchemaBuilder.ofFieldSpec(FieldSpec.class, new FieldSpecFactory(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            AdapterTarget target = (AdapterTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
