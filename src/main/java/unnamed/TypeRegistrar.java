/*
 * The static block registers RegisteredType once when the class loads, nesting four SchemaBuilder
 * entries with indices 2, 3 and 4 around a Factory2(1). accept never returns normally: a null
 * registry ends in throw null, which raises NullPointerException, and any other registry raises
 * ClassCastException.
 */
package unnamed;

public final class TypeRegistrar implements PairConsumer {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.entry(RegisteredType.class, SchemaBuilder.index(SchemaBuilder.entry(RegisteredType.class, SchemaBuilder.index(SchemaBuilder.entry(RegisteredType.class, SchemaBuilder.index(SchemaBuilder.entry(RegisteredType.class, new Factory2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object registry, Object settings) {
        if (registry == null) {
            FactorySettings factorySettings = (FactorySettings) settings;
            throw null;
        }
        throw new ClassCastException();
    }
}
