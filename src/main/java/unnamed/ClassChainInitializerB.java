/*
 * Passes a five-level schema to SchemaBuilder.build once, when the class is loaded, and exposes a
 * single shared INSTANCE as a PairConsumer. Each level is an annotatedInterpolation on
 * ConfigAnnotation.class. Every level above the innermost wraps the level below it in stringWrap,
 * so the schema alternates between annotation and wrap all the way down. The accept method throws
 * on every call and returns nothing.
 */
package unnamed;

public final class ClassChainInitializerB implements PairConsumer {
    public static final ClassChainInitializerB INSTANCE = new ClassChainInitializerB();

    static {
        Class<ConfigAnnotation> cls = ConfigAnnotation.class;
        // The integers climb by one at each level. IntInterpolation(1) sits innermost, and the
        // stringWrap calls carry 2, 3, 4 and 5 outward, so the outermost wrap carries 5. Adding a
        // level means threading another annotatedInterpolation and stringWrap pair through this
        // nesting.
        SchemaBuilder.build(SchemaBuilder.annotatedInterpolation(
                cls,
                SchemaBuilder.stringWrap(
                        SchemaBuilder.annotatedInterpolation(
                                cls,
                                SchemaBuilder.stringWrap(
                                        SchemaBuilder.annotatedInterpolation(
                                                cls,
                                                SchemaBuilder.stringWrap(
                                                        SchemaBuilder.annotatedInterpolation(
                                                                cls,
                                                                SchemaBuilder.stringWrap(
                                                                        SchemaBuilder.annotatedInterpolation(
                                                                                cls,
                                                                                new IntInterpolation(1)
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
        ));
    }

    @Override
    public final void accept(Object o, Object o1) {
        // A null first argument casts the second to BindingTarget, which throws ClassCastException
        // for any other type, and then raises NullPointerException. Any non-null first argument
        // raises ClassCastException, so no call returns normally.
        if (o == null) {
            BindingTarget bindingTarget = (BindingTarget) o1;
            throw null;
        }
        throw new ClassCastException();
    }
}
