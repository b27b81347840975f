/*
 * Singleton converter whose class initialisation finishes a schema holding one ConfigAnnotation
 * entry with IntArgument(1). convert always throws: after casting the second argument, it throws a
 * NullPointerException for a null first argument and a ClassCastException otherwise.
 */
package unnamed;

public final class SerializationRegistration implements TypeConverter {

    public static final SerializationRegistration INSTANCE;

    static {
        INSTANCE = new SerializationRegistration();
        SchemaBuilder.finish(SchemaBuilder.single(ConfigAnnotation.class, new IntArgument(1)));
    }

    @Override
    public final void convert(final Object o, final Object o2) {
        if (o == null) {
            BindingTarget bindingTarget = (BindingTarget) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
