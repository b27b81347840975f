/*
 * Writer singleton whose static initializer builds and seals a schema for SingleRecord, wrapping a
 * field numbered 1 in a record schema with id 2 inside the outer record schema.
 */
package unnamed;

public final class SingleFieldSerializer implements ValueWriter {

    public static final SingleFieldSerializer INSTANCE = new SingleFieldSerializer();

    static {
        Class<SingleRecord> recordClass = SingleRecord.class;
        SchemaUtils.seal(SchemaUtils.forType(SingleRecord.class, SchemaUtils.withId(SchemaUtils.forType(recordClass, new SingleField(1)), 2)));
    }

    @Override
    public final void write(Object value, Object context) {
        if (value == null) {
            OutputContext outputContext = (OutputContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
