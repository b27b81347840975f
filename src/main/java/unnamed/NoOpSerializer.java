/*
 * Holds one shared PairSerializer whose serialize never returns: a null first argument throws
 * NullPointerException through throw null, and anything else throws ClassCastException. The second
 * static block then registers TargetType with SchemaBuilder.
 */
package unnamed;

public final class NoOpSerializer implements PairSerializer {

    public static final NoOpSerializer INSTANCE;

    static {
        INSTANCE = new NoOpSerializer();
    }

    @Override
    public final void serialize(Object obj, Object obj2) {
        if (obj == null) {
            SerializerContext context = (SerializerContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class cls = TargetType.class;
        SchemaBuilder.register(SchemaBuilder.bind(TargetType.class,
                SchemaBuilder.withTag(SchemaBuilder.bind(cls, new SchemaOption(1)), 2)));
    }
}
