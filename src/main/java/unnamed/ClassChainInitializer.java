/*
 * Passes a four-level schema to SchemaBuilder.build once, when the class is loaded, and exposes a
 * single shared INSTANCE as a PairConsumer. Each level tags Marker3.class around a nested prefix
 * scope; the scopes are numbered 2, 3 and 4 from the inside out, with MethodInterpolation(1)
 * innermost.
 */
package unnamed;

public final class ClassChainInitializer implements PairConsumer {
    public static final ClassChainInitializer INSTANCE = new ClassChainInitializer();

    static {
        Class<Marker3> cls = Marker3.class;
        SchemaBuilder.build(SchemaBuilder.tagged(cls, SchemaBuilder.nestedPrefixScope(
                SchemaBuilder.tagged(cls, SchemaBuilder.nestedPrefixScope(
                        SchemaBuilder.tagged(cls, SchemaBuilder.nestedPrefixScope(
                                SchemaBuilder.tagged(cls, new MethodInterpolation(1)), 2
                        )), 3
                )), 4
        )));
    }

    @Override
    public final void accept(Object o, Object o1) {
        // accept never returns normally. A null first argument casts the second to BindingTarget,
        // which throws ClassCastException if it is some other type, and then throw null raises
        // NullPointerException. Any non-null first argument raises ClassCastException.
        if (o == null) {
            BindingTarget bindingTarget = (BindingTarget) o1;
            throw null;
        }
        throw new ClassCastException();
    }
}
