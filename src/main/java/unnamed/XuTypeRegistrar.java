/*
 * Registers a schema entry once, when the class loads; the entry nests seven Marker3 bindings
 * around an IndexFactory base and chains in the numbers 2 through 7. INSTANCE is the shared
 * handle.
 */
package unnamed;

public final class XuTypeRegistrar implements BiConsumer {

    public static final XuTypeRegistrar INSTANCE = new XuTypeRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.bind(Marker3.class, SchemaBuilder.chain(SchemaBuilder.bind(Marker3.class, SchemaBuilder.chain(SchemaBuilder.bind(Marker3.class, SchemaBuilder.chain(SchemaBuilder.bind(Marker3.class, SchemaBuilder.chain(SchemaBuilder.bind(Marker3.class, SchemaBuilder.chain(SchemaBuilder.bind(Marker3.class, SchemaBuilder.chain(SchemaBuilder.bind(Marker3.class, new IndexFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // accept never returns normally: a null value reaches throw null, which raises
        // NullPointerException, and any other value gets ClassCastException.
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
