/*
 * Runs one of several actions, picked by an id fixed at construction, on the host resolver and the
 * toggle listener. Ids 4, 5 and 7 wrap an AutocaptureDisconnector built with variant 0, 1 or 2 and
 * send it to the host owner's target. Ids 1, 2, 3 and 6, and any other id, call one static helper
 * with the host and the listener. Every branch returns Unit.
 */
package unnamed;

public final class DispatchingAction implements Action {
    public final int actionId;
    public final ReferenceResolver host;
    public final ToggleEventMapper listener;

    public DispatchingAction(ReferenceResolver referenceResolver, ToggleEventMapper toggleEventMapper, int i) {
        this.actionId = i;
        this.host = referenceResolver;
        this.listener = toggleEventMapper;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.a;
        final int actionId = this.actionId;
        final ToggleEventMapper listener = this.listener;
        final ReferenceResolver host = this.host;
        // Ids with no case of their own, 0 among them, fall to the default branch and act exactly
        // like 1, 2, 3 and 6.
        switch (actionId) {
            default:
                com.jalrador.sdk2.inquiry.governmentid.x.g(host, listener);
                return unit;
            case 1:
                com.jalrador.sdk2.inquiry.governmentid.x.g(host, listener);
                return unit;
            case 2:
                com.jalrador.sdk2.inquiry.governmentid.x.g(host, listener);
                return unit;
            case 3:
                com.jalrador.sdk2.inquiry.governmentid.x.g(host, listener);
                return unit;
            case 4:
                host.owner.target().send(Lambdas.wrap(new AutocaptureDisconnector(listener, 0)));
                return unit;
            case 5:
                host.owner.target().send(Lambdas.wrap(new AutocaptureDisconnector(listener, 1)));
                return unit;
            case 6:
                com.jalrador.sdk2.inquiry.governmentid.x.g(host, listener);
                return unit;
            case 7:
                host.owner.target().send(Lambdas.wrap(new AutocaptureDisconnector(listener, 2)));
                return unit;
        }
    }
}
