/*
 * ci0 subclass whose a() hands itself to the visitor's w method.
 */
package unnamed;

public final class ElementVisitor extends ci0 {
    @Override
    public final void a(pl9 visitor) {
        visitor.w(this);
    }
}
