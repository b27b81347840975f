/*
 * Loading this class registers a ScancodeLookupEntry schema nested four levels deep, whose
 * innermost level is built with Factory2(1). accept throws for every input: NullPointerException
 * for null, and ClassCastException otherwise.
 */
package unnamed;

public final class ScancodeAdapterRegistry implements PairConsumer {
    public static final ScancodeAdapterRegistry INSTANCE = new ScancodeAdapterRegistry();

    static {
        // Each nestScancodeEntry wraps the level inside it, numbered 2, 3 and 4 from the inside
        // out.
        SchemaBuilder.register(SchemaBuilder.ofScancodeEntry(ScancodeLookupEntry.class,
                SchemaBuilder.nestScancodeEntry(SchemaBuilder.ofScancodeEntry(ScancodeLookupEntry.class,
                SchemaBuilder.nestScancodeEntry(SchemaBuilder.ofScancodeEntry(ScancodeLookupEntry.class,
                SchemaBuilder.nestScancodeEntry(SchemaBuilder.ofScancodeEntry(ScancodeLookupEntry.class, new Factory2(1)), 2)), 3)), 4)));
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
