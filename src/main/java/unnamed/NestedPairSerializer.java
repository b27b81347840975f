/*
 * Writer singleton whose static initializer builds and seals a schema for NestedRecord, nesting
 * the record type three deep with a field numbered 1 and tags 2 and 3 on the outer levels.
 */
package unnamed;

public final class NestedPairSerializer implements ValueWriter {

    public static final NestedPairSerializer INSTANCE = new NestedPairSerializer();

    static {
        Class<NestedRecord> innerClass = NestedRecord.class;
        Class<NestedRecord> middleClass = NestedRecord.class;
        SchemaUtils.seal(SchemaUtils.forClass(NestedRecord.class, SchemaUtils.withTag(SchemaUtils.forClass(middleClass, SchemaUtils.withTag(SchemaUtils.forClass(innerClass, new RecordField(1)), 2)), 3)));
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
