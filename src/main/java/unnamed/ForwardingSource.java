/*
 * Concrete DelegatingBase that only passes its delegate target to the parent.
 */
package unnamed;

public final class ForwardingSource extends DelegatingBase {
    public ForwardingSource(DelegateTarget delegate) {
        super(delegate);
    }
}
