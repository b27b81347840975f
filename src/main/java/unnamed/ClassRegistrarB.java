/*
 * Builds a four-level nested TypeNode structure through Level20 when the class loads, and exposes
 * a singleton whose invoke never returns normally.
 */
package unnamed;

public final class ClassRegistrarB implements Serializer2 {

    public static final ClassRegistrarB INSTANCE = new ClassRegistrarB();

    static {
        Class<TypeNode> innerType = TypeNode.class;
        Class<TypeNode> middleType = TypeNode.class;
        Class<TypeNode> outerType = TypeNode.class;
        // Nests from the inside out: TypeSeed(1) is wrapped and tagged 2, then 3, then 4, and the
        // outermost nest goes to finish, whose result is dropped.
        Level20.finish(Level20.nest(TypeNode.class, Level20.tag(Level20.nest(outerType, Level20.tag(Level20.nest(middleType, Level20.tag(Level20.nest(innerType, new TypeSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void invoke(Object value, Object context) {
        // Never completes normally: a null value fails after the cast, anything else is rejected.
        if (value == null) {
            // The cast runs first, so a context that is not a TargetEventKt raises
            // ClassCastException instead of the NullPointerException from throw null.
            TargetEventKt target = (TargetEventKt) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
