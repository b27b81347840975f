/*
 * Singleton binding consumer that registers a four-level Marker schema on class load. accept
 * always throws: NullPointerException for a null receiver, ClassCastException otherwise.
 */
package unnamed;

public final class SingleRegistrar implements BindingConsumer
{
    public static final SingleRegistrar INSTANCE = new SingleRegistrar();
    
    static {
        // The innermost entry is seeded with MarkerSeed(1), and the wrapping levels are indexed 2,
        // 3 and 4 going outwards.
        SchemaBuilder.register(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class,
                SchemaBuilder.indexed(SchemaBuilder.entry(Marker.class, new MarkerSeed(1)),
                2)), 3)), 4)));
    }
    
    @Override
    public final void accept(final Object receiver, final Object target) {
        if (receiver == null) {
            final BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
