/*
 * Singleton BiConsumer. Its static initializer passes to SchemaBuilder.build a Marker3 nesting
 * that wraps BaseTypeToken(1) three levels deep. The inner nested result is projected with 2
 * before being nested again, and that result is projected with 3.
 */
package unnamed;

public final class SerializerRegistration implements BiConsumer {

    public static final SerializerRegistration INSTANCE = new SerializerRegistration();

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
