/*
 * Handler that never completes normally. Its static block registers a nested ConfigAnnotation
 * schema once when the class loads.
 */
package unnamed;

public final class StrictCastHandler implements BiHandler {
    public static final StrictCastHandler INSTANCE = new StrictCastHandler();

    // Registers the nested ConfigAnnotation schema when the class loads.
    static {
        Class<ConfigAnnotation> innerType = ConfigAnnotation.class;
        Class<ConfigAnnotation> middleType = ConfigAnnotation.class;
        // Innermost, IntArgument(1) is wrapped and indexed 2; that is wrapped and indexed 3; the
        // outer wrap is then registered.
        SchemaBuilder.register(SchemaBuilder.wrap(ConfigAnnotation.class, SchemaBuilder.withIndex(SchemaBuilder.wrap(middleType, SchemaBuilder.withIndex(SchemaBuilder.wrap(innerType, new IntArgument(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // A null first argument ends in "throw null", which raises NullPointerException.
        if (obj == null) {
            BindingTarget target = (BindingTarget) obj2;
            throw null;
        }
        // Any non-null first argument raises ClassCastException.
        throw new ClassCastException();
    }
}
