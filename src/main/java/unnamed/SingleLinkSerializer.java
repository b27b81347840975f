/*
 * A TypeConverter whose accept never returns normally: null raises NullPointerException and
 * anything else raises ClassCastException. Loading the class registers a ConfigAnnotation schema
 * three links deep, built around IntArgument(1) with tags 2 and 3 between the levels.
 */
package unnamed;

public final class SingleLinkSerializer implements TypeConverter {

    public static final SingleLinkSerializer INSTANCE = new SingleLinkSerializer();

    @Override
    public final void accept(Object value, Object output) {
        if (value == null) {
            // If output is not a BindingTarget, this cast throws ClassCastException before the
            // NullPointerException.
            BindingTarget target = (BindingTarget) output;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Built inside out: the innermost link wraps IntArgument(1), and the tags 2 and 3 attach
        // before each outer link wraps it.
        SchemaBuilder.register(
                SchemaBuilder.nestLink(
                        ConfigAnnotation.class,
                        SchemaBuilder.tagLink(
                                SchemaBuilder.nestLink(
                                        ConfigAnnotation.class,
                                        SchemaBuilder.tagLink(
                                                SchemaBuilder.nestLink(
                                                        ConfigAnnotation.class,
                                                        new IntArgument(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }
}
