/*
 * Implements a pair consumer whose accept never returns normally. A null first argument is cast to
 * an encoder context and then ends in a NullPointerException; any other argument ends in a
 * ClassCastException.
 */
package unnamed;

public final class AlwaysFailingConsumer implements PairConsumer {
    public static final AlwaysFailingConsumer INSTANCE = new AlwaysFailingConsumer();

    static {
        // Loading the class registers a schema annotated with field tag 1.
        SchemaBuilder.register(SchemaBuilder.annotate(Marker3.class, new FieldTag(1)));
    }

    @Override
    public final void accept(Object t, Object u) {
        if (t == null) {
            EncoderContext context = (EncoderContext) u;
            throw null;
        }
        throw new ClassCastException();
    }
}
