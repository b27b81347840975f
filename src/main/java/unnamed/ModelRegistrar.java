/*
 * Singleton config loader: its static initializer builds a parser security policy with one
 * ConfigAnnotation entry, and validateValue always throws.
 */
package unnamed;

public final class ModelRegistrar implements RegistryConfigLoader {
    public static final ModelRegistrar INSTANCE = new ModelRegistrar();

    static {
        ParserSecurityPolicy.build(ParserSecurityPolicy.entry(ConfigAnnotation.class, new IntArgument(1)));
    }

    @Override
    public final void validateValue(Object value, Object target) {
        // A null value throws NullPointerException through throw null, and any other value throws
        // ClassCastException.
        if (value == null) {
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }

}
