/*
 * A shared ValueEncoder whose encode never returns normally. A null value ends in the
 * NullPointerException raised by throw null, and any other value raises ClassCastException. The
 * static block builds a schema of seven nested TargetType layers, with ids 2 through 7 wrapped
 * around an innermost SchemaOption(1).
 */
package unnamed;

public final class CastingHandler implements ValueEncoder {
    public static final CastingHandler INSTANCE = new CastingHandler();

    static {
        SchemaBuilder.build(SchemaBuilder.of(TargetType.class,
                SchemaBuilder.withId(SchemaBuilder.of(TargetType.class,
                SchemaBuilder.withId(SchemaBuilder.of(TargetType.class,
                SchemaBuilder.withId(SchemaBuilder.of(TargetType.class,
                SchemaBuilder.withId(SchemaBuilder.of(TargetType.class,
                SchemaBuilder.withId(SchemaBuilder.of(TargetType.class,
                SchemaBuilder.withId(SchemaBuilder.of(TargetType.class, new SchemaOption(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            BindingTarget bindingTarget = (BindingTarget) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
