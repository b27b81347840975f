/*
 * Builds a three-level nested TypeNode structure through Level20 when the class loads, and exposes
 * a singleton whose invoke never returns normally.
 */
package unnamed;

public final class ClassRegistrarA implements Serializer2 {

    public static final ClassRegistrarA INSTANCE = new ClassRegistrarA();

    static {
        Class<TypeNode> innerType = TypeNode.class;
        Class<TypeNode> middleType = TypeNode.class;
        // Nests from the inside out: TypeSeed(1) is nested and tagged 2, then nested and tagged 3,
        // and the outermost nest goes to finish, whose result is dropped.
        Level20.finish(Level20.nest(TypeNode.class, Level20.tag(Level20.nest(middleType, Level20.tag(Level20.nest(innerType, new TypeSeed(1)), 2)), 3)));
    }

    @Override
    public final void invoke(Object value, Object context) {
        // Never completes normally: a null value fails after the cast, anything else is rejected.
        if (value == null) {
            // The cast runs before the throw, so a context that is not a TargetEventKt raises
            // ClassCastException rather than the NullPointerException from throw null.
            TargetEventKt target = (TargetEventKt) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
