/*
 * Singleton consumer whose consume always ends in an exception: a null first argument reaches
 * throw null, a NullPointerException, and any other first argument a ClassCastException. The class
 * initializer builds a three-level nested schema of ConfigAnnotation types.
 */
package unnamed;

public final class ObjectCastConsumer implements PairConsumer {
    public static final ObjectCastConsumer INSTANCE = new ObjectCastConsumer();

    static {
        Class<ConfigAnnotation> clazz = ConfigAnnotation.class;
        Class<ConfigAnnotation> clazz2 = ConfigAnnotation.class;
        SchemaBuilder.build(SchemaBuilder.parameterized(ConfigAnnotation.class,
                SchemaBuilder.projected(SchemaBuilder.parameterized(clazz2,
                        SchemaBuilder.projected(SchemaBuilder.parameterized(clazz, new IntArgument(1)), 2)), 3)));
    }

    @Override
    public final void consume(Object first, Object second) {
        if (first == null) {
            BindingTarget target = (BindingTarget) second;
            throw null;
        }
        throw new ClassCastException();
    }
}
