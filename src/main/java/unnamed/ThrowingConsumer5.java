/*
 * A singleton consumer whose accept always throws. Its static block builds a three-level schema
 * over TargetType and discards the result.
 */
package unnamed;

public final class ThrowingConsumer5 implements PairConsumer {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        Class<TargetType> innerClass = TargetType.class;
        Class<TargetType> middleClass = TargetType.class;
        SchemaBuilder.build(SchemaBuilder.of(TargetType.class, SchemaBuilder.withIndex(SchemaBuilder.of(middleClass, SchemaBuilder.withIndex(SchemaBuilder.of(innerClass, new SchemaOption(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // A null first throws NullPointerException after second is cast, so a second of another
        // type fails that cast first. Any non-null first throws ClassCastException.
        if (first == null) {
            BindingTarget bindingTarget = (BindingTarget) second;
            throw null;
        }
        throw new ClassCastException();
    }
}
