/*
 * Holds one shared ClassRegistry in INSTANCE, created during class initialization, where a nested
 * chain of au8 calls also runs once. Its method a never returns normally.
 */
package unnamed;

public final class ClassRegistry implements sx5 {
    public static final ClassRegistry INSTANCE;

    static {
        ClassRegistry schema = new ClassRegistry();
        INSTANCE = schema;

        Class<p5a> annotationClass1 = p5a.class;
        Class<p5a> annotationClass2 = p5a.class;
        Class<p5a> annotationClass3 = p5a.class;
        Class<p5a> annotationClass4 = p5a.class;
        Class<p5a> annotationClass5 = p5a.class;
        Class<p5a> annotationClass6 = p5a.class;
        Class<p5a> annotationClass7 = p5a.class;
        Class<p5a> annotationClass8 = p5a.class;
        Class<p5a> annotationClass9 = p5a.class;
        Class<p5a> annotationClass10 = p5a.class;
        // The call nests outward from new u4a(1): each level passes p5a.class and the inner result
        // to au8.p, then passes that to au8.t with the counts 2 to 11 in turn. The outermost au8.p
        // result goes to au8.x.
        au8.x(au8.p(p5a.class,
                au8.t(au8.p(annotationClass10,
                au8.t(au8.p(annotationClass9,
                au8.t(au8.p(annotationClass8,
                au8.t(au8.p(annotationClass7,
                au8.t(au8.p(annotationClass6,
                au8.t(au8.p(annotationClass5,
                au8.t(au8.p(annotationClass4,
                au8.t(au8.p(annotationClass3,
                au8.t(au8.p(annotationClass2,
                au8.t(au8.p(annotationClass1, new u4a(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)));
    }

    @Override
    public final void a(Object value, Object context) {
        // A null value casts context to tx5, which throws ClassCastException for any other type,
        // and throw null then raises NullPointerException; any non-null value raises
        // ClassCastException.
        if (value == null)
        {
            tx5 encoderContext = (tx5) context;
            throw null;
        }
        else {
            throw new ClassCastException();
        }
    }
}
