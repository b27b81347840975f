/*
 * A TypeConverter whose accept never returns normally: a null value raises NullPointerException
 * through throw null, and any other value raises ClassCastException. Loading the class registers a
 * schema that wraps SeedArgument(1) in six nested Marker3 levels, with tags 2 through 6 between
 * them.
 */
package unnamed;

public final class NestedClassSerializer implements TypeConverter {
    /**
     * Static initializers run in textual order, so INSTANCE exists before the registration below
     * runs.
     */
    public static final NestedClassSerializer INSTANCE = new NestedClassSerializer();

    @Override
    public final void accept(Object value, Object output) {
        if (value == null) {
            // If output is not a BindingTarget, this cast throws ClassCastException before the
            // NullPointerException is reached.
            BindingTarget target = (BindingTarget) output;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The schema is built inside out. The innermost nest wraps SeedArgument(1), each tag then
        // attaches the next number from 2 to 6, and the next nest wraps the result. The outermost
        // level is therefore an untagged Marker3 nest.
        SchemaBuilder.register(
                SchemaBuilder.nest(
                        Marker3.class,
                        SchemaBuilder.tag(
                                SchemaBuilder.nest(
                                        Marker3.class,
                                        SchemaBuilder.tag(
                                                SchemaBuilder.nest(
                                                        Marker3.class,
                                                        SchemaBuilder.tag(
                                                                SchemaBuilder.nest(
                                                                        Marker3.class,
                                                                        SchemaBuilder.tag(
                                                                                SchemaBuilder.nest(
                                                                                        Marker3.class,
                                                                                        SchemaBuilder.tag(
                                                                                                SchemaBuilder.nest(
                                                                                                        Marker3.class,
                                                                                                        new SeedArgument(1)
                                                                                                ),
                                                                                                2
                                                                                        )
                                                                                ),
                                                                                3
                                                                        )
                                                                ),
                                                                4
                                                        )
                                                ),
                                                5
                                        )
                                ),
                                6
                        )
                )
        );
    }
}
