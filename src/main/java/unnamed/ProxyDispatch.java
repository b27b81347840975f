/*
 * A singleton BiConsumer. Its static initializer builds a nested chain of ConfigAnnotation
 * attachments once. dispatch never returns normally: a null proto reaches throw null, which raises
 * NullPointerException after resolver is cast to BindingTarget, and any other proto raises
 * ClassCastException.
 */
package unnamed;

public final class ProxyDispatch implements BiConsumer {
    public static final ProxyDispatch INSTANCE = new ProxyDispatch();

    public ProxyDispatch() {}

    static {
        // Builds the annotation chain for indices 1 to 4 once, at class load.
        Class annotationClass = ConfigAnnotation.class;
        Class annotationClass1 = ConfigAnnotation.class;
        Class annotationClass2 = ConfigAnnotation.class;
        // Nesting runs from the inside out: IntArgument(1) is attached first, and the chain is
        // then extended with 2, 3 and 4 before finish.
        AnnotationRules.finish(AnnotationRules.attach(ConfigAnnotation.class, AnnotationRules.chain(AnnotationRules.attach(annotationClass2, AnnotationRules.chain(AnnotationRules.attach(annotationClass1, AnnotationRules.chain(AnnotationRules.attach(annotationClass, new IntArgument(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.BiConsumer
    public final void dispatch(Object proto, Object resolver) {
        if (proto == null) {
            BindingTarget hub = (BindingTarget) resolver;
            throw null;
        }
        throw new ClassCastException();
    }
}
