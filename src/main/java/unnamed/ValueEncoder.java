/*
 * Singleton encoder whose static block registers a schema for TargetType with option 1 when the
 * class loads. encode never returns normally: a null first argument leads to throw null, a
 * NullPointerException, and any other argument to ClassCastException.
 */
package unnamed;

public final class ValueEncoder implements ObjectEncoder {
    public static final ValueEncoder instance = new ValueEncoder();

    static {
        SchemaOption schemaOption = new SchemaOption(1);
        SchemaBuilder.register(SchemaBuilder.forType(TargetType.class, schemaOption));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            BindingTarget bindingTarget = (BindingTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
