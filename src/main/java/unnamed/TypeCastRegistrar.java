/*
 * Singleton whose class initialization registers a schema that wraps a Factory1 in four Marker
 * layers, indexed 2, 3 and 4 from the inside out. Its a method never completes normally.
 */
package unnamed;

public final class TypeCastRegistrar implements sx5
{
    public static final TypeCastRegistrar INSTANCE;

    static
    {
        INSTANCE = new TypeCastRegistrar();

        Factory1 bindingElementCaster = new Factory1(1);

        SchemaBuilder.register(SchemaBuilder.wrap(Marker.class, SchemaBuilder.withIndex(SchemaBuilder.wrap(Marker.class, SchemaBuilder.withIndex(SchemaBuilder.wrap(Marker.class, SchemaBuilder.withIndex(SchemaBuilder.wrap(Marker.class, bindingElementCaster), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2)
    {
        // A null first argument casts obj2, which throws ClassCastException if obj2 is not a
        // BindingTarget, and then throws NullPointerException via throw null. Any non-null first
        // argument throws ClassCastException.
        if (obj == null)
        {
            BindingTarget bindingTarget = (BindingTarget) obj2;
            throw null;
        }

        throw new ClassCastException();
    }
}
