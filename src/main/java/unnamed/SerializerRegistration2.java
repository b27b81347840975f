package unnamed;

/**
 * Singleton that registers a ConfigAnnotation schema, built with an InitializationWrapper, when
 * the class loads. Its two-argument method never returns normally.
 */
public final class SerializerRegistration2 implements sx5 {
    public static final SerializerRegistration2 INSTANCE = new SerializerRegistration2();

    static {
        SchemaBuilder.register(SchemaBuilder.forType(ConfigAnnotation.class, new InitializationWrapper(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // A null first argument reaches throw null, which raises a NullPointerException. Any other
        // first argument throws ClassCastException.
        if (obj == null) {
            // The cast only checks the second argument's type.
            BindingTarget bindingTarget = (BindingTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
