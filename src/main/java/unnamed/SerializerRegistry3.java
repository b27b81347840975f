/*
 * Provides a shared BiConsumer whose class loading runs a schema build for ConfigAnnotation, and
 * whose accept always ends in an exception. The static block nests eleven declarations of
 * ConfigAnnotation, built with the numbers 1 through 11 from the innermost outward, and passes the
 * outermost one to SchemaBuilder.build. The result of the build is not kept.
 */
package unnamed;

// SerializerRegistry3 implements BiConsumer
public final class SerializerRegistry3 implements BiConsumer {

    /**
     * Static initializers run in source order, so this instance exists before the schema block
     * below runs.
     */
    public static final SerializerRegistry3 INSTANCE
            = new SerializerRegistry3();

    static {

        // All ten of these locals hold the same ConfigAnnotation.class, one for each nesting level
        // below.
        Class<ConfigAnnotation> class10
                = ConfigAnnotation.class;
        Class<ConfigAnnotation> class11
                = ConfigAnnotation.class;
        Class<ConfigAnnotation> class12
                = ConfigAnnotation.class;
        Class<ConfigAnnotation> class13
                = ConfigAnnotation.class;
        Class<ConfigAnnotation> class14
                = ConfigAnnotation.class;
        Class<ConfigAnnotation> class15
                = ConfigAnnotation.class;
        Class<ConfigAnnotation> class16
                = ConfigAnnotation.class;
        Class<ConfigAnnotation> class17
                = ConfigAnnotation.class;
        Class<ConfigAnnotation> class18
                = ConfigAnnotation.class;
        Class<ConfigAnnotation> class19
                = ConfigAnnotation.class;

        // The innermost declaration, for class10, wraps IntArgument(1). withOrder then numbers
        // each declaration from 2 for class10 up to 11 for class19, and the outermost
        // ConfigAnnotation.class declaration takes the whole chain as its argument.
        SchemaBuilder.build(

                SchemaBuilder.declare(

                        ConfigAnnotation.class,

                        SchemaBuilder.withOrder(

                                SchemaBuilder.declare(class19,
                                SchemaBuilder.withOrder(

                                        SchemaBuilder.declare(class18,
                                        SchemaBuilder.withOrder(

                                                SchemaBuilder.declare(class17,
                                                SchemaBuilder.withOrder(

                                                        SchemaBuilder.declare(class16,
                                                        SchemaBuilder.withOrder(

                                                                SchemaBuilder.declare(class15,
                                                                SchemaBuilder.withOrder(

                                                                        SchemaBuilder.declare(class14,
                                                                        SchemaBuilder.withOrder(

                                                                                SchemaBuilder.declare(class13,
                                                                                SchemaBuilder.withOrder(

                                                                                        SchemaBuilder.declare(class12,
                                                                                        SchemaBuilder.withOrder(

                                                                                                SchemaBuilder.declare(class11,
                                                                                                SchemaBuilder.withOrder(

                                                                                                        SchemaBuilder.declare(class10,
                                                                                                        new IntArgument(1)),

                                                                                                        2)),

                                                                                                3)),

                                                                                        4)),

                                                                                5)),

                                                                        6)),

                                                                7)),

                                                        8)),

                                                9)),

                                        10)),

                                11)));
    }

    /**
     * Never completes normally. With a null obj, obj1 is cast to BindingTarget: a
     * non-BindingTarget obj1 fails that cast, and otherwise throw null raises
     * NullPointerException. Any non-null obj gets a ClassCastException.
     */
    @Override
    public final void accept(Object obj, Object obj1) {
        BindingTarget bindingTarget;

        if (obj == null) {
            bindingTarget = (BindingTarget) obj1;
            throw null;
        }

        throw new ClassCastException();
    }
}
