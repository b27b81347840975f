/*
 * Produces a description on demand by running the callable each time getDescription is called.
 */
package unnamed;

public final class LazyStringSource extends ClassNames {
    public final ValueCallable callable;

    public LazyStringSource(ValueCallable func) {
        super(false, null, null, 0);
        this.callable = func;
    }

    @Override
    public final String getDescription() {
        String string;
        // Any exception, including a ClassCastException from a result that is not a String, is
        // reported to Logger2 and becomes a null description instead of propagating.
        try {
            string = (String) this.callable.call();
        } catch (Exception e) {
            Logger2.report(e);
            return null;
        }
        return string;
    }
}
