/*
 * Singleton BiConsumer. Loading the class calls SchemaBuilder.build on three Marker3 nesting
 * levels around BaseTypeToken(1). The innermost nested result is projected with 2, and the next
 * one out with 3.
 */
package unnamed;

public final class ReflectionAdapterRegistration implements BiConsumer {

    public static final ReflectionAdapterRegistration INSTANCE = new ReflectionAdapterRegistration();

    @Override
    public final void accept(Object binding, Object function) {
        if (binding == null) {
            BindingTarget bindingTarget = (BindingTarget) function;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        Class<Marker3> marker3Class = Marker3.class;
        Class<Marker3> marker3Class2 = Marker3.class;

        SchemaBuilder.build(SchemaBuilder.nested(Marker3.class,
                SchemaBuilder.projected(SchemaBuilder.nested(marker3Class2,
                        SchemaBuilder.projected(SchemaBuilder.nested(marker3Class,
                                new BaseTypeToken(1)), 2)), 3)));
    }
}
