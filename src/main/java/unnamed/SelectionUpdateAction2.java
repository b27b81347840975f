/*
 * Deferred action that writes a fixed selection range into the host, then reports it. invoke
 * clears active and sets start and end from the values captured at construction. It passes the
 * updated selection to the session's onChange only when one is set, and always returns Unit.
 */
package unnamed;

public final class SelectionUpdateAction2 extends Lambda implements Action {
    public final SelectionHost host;
    public final ConnectionStatusChecker callbackHolder;
    public final long start;
    public final long end;

    public SelectionUpdateAction2(SelectionHost host, long start, long end, ConnectionStatusChecker callbackHolder) {
        super(0);
        this.host = host;
        this.start = start;
        this.end = end;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final Object invoke() {
        SelectionHost host = this.host;
        host.selection().active = false;
        host.selection().start = this.start;
        host.selection().end = this.end;
        Function1 onChange = this.callbackHolder.session.getOnChange();
        if(onChange != null) {
            onChange.invoke(this.host.selection());
        }

        return Unit.INSTANCE;
    }
}
