package unnamed;

public final class ConfigAnnotationPathValidator implements PairConsumer {

    public static final ConfigAnnotationPathValidator INSTANCE = new ConfigAnnotationPathValidator();

    static {
        // Builds a two-level nested ConfigAnnotation schema once, at class load. The built value
        // is not stored.
        SchemaBuilder.build(SchemaBuilder.wrapConfigAnnotation(ConfigAnnotation.class, SchemaBuilder.atConfigAnnotationLevel(SchemaBuilder.wrapConfigAnnotation(ConfigAnnotation.class, new IntArgument(1)), 2)));
    }

    // Never succeeds: a null value fails with a NullPointerException, any other with a ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ((BindingTarget) obj2).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
