/*
 * Singleton sx5 whose class initialization registers a p5a schema description with SchemaBuilder;
 * its a method never returns normally for any input.
 */
package unnamed;

public final class ClassCastSerializer implements sx5
{
    public static final ClassCastSerializer INSTANCE = new ClassCastSerializer();

    static {
        SchemaBuilder.register(SchemaBuilder.describe(p5a.class, new u4a(1)));
    }

    @Override
    public final void a(final Object o, Object o2) {
        if (o != null) {
            throw new ClassCastException();
        }
        o2 = (tx5)o2;
        throw null;
    }
}
