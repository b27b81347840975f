/*
 * Acts as a singleton function reference to ValueSequence.iterator(). invoke casts its one
 * argument to ValueSequence, throws NullPointerException on null, and returns that sequence's
 * iterator.
 */
package unnamed;

public final class IteratorFunction extends FunctionReferenceBase implements UnaryFunction {
    public static final IteratorFunction INSTANCE = new IteratorFunction(1, ValueSequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IteratorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        ValueSequence p02 = (ValueSequence) p0;
        p02.getClass();
        return p02.iterator();
    }
}
