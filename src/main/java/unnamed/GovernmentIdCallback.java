/*
 * No-argument action whose kind selects one call made with the controller and the scope. Kinds 0,
 * 1, 4 and any value above 6 call x.g with controller.n, 2 and 3 call x.j with the default capture
 * region, and 5 and 6 send an action through the render context's action sink. That action wraps a
 * GovernmentIdStateUpdate built with 1 or 0. The two constructors store the same three fields and
 * differ only in argument order.
 */
package unnamed;

public final class GovernmentIdCallback implements Action {
    /**
     * Values 0 to 6 have their own cases, and any other value behaves like 0.
     */
    public final int kind;

    public GovernmentIdCallback(com.jalrador.sdk2.inquiry.governmentid.w controller, ReferenceResolver scope, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.scope = scope;
    }

    /**
     * Same fields as the other constructor, taking scope before controller.
     */
    public GovernmentIdCallback(ReferenceResolver scope, com.jalrador.sdk2.inquiry.governmentid.w controller, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.controller = controller;
    }

    public final com.jalrador.sdk2.inquiry.governmentid.w controller;
    public final ReferenceResolver scope;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ReferenceResolver resolver = this.scope;
        // Used only by kinds 2 and 3.
        CaptureRegion region = CaptureRegion.DEFAULT;
        Unit unit = Unit.INSTANCE;
        com.jalrador.sdk2.inquiry.governmentid.w controller = this.controller;
        switch (kind) {
            case 0:
                com.jalrador.sdk2.inquiry.governmentid.x.g(resolver, controller.n);
                return unit;
            case 1:
                com.jalrador.sdk2.inquiry.governmentid.x.g(resolver, controller.n);
                return unit;
            case 2:
                com.jalrador.sdk2.inquiry.governmentid.x.j(resolver, region, controller.n);
                return unit;
            case 3:
                com.jalrador.sdk2.inquiry.governmentid.x.j(resolver, region, controller.n);
                return unit;
            case 4:
                com.jalrador.sdk2.inquiry.governmentid.x.g(resolver, controller.n);
                return unit;
            case 5:
                // Kinds 5 and 6 differ only in the 1 or 0 passed to GovernmentIdStateUpdate.
                resolver.renderContext.actionSink().send(Lambdas.action(controller, new GovernmentIdStateUpdate(controller, 1)));
                return unit;
            case 6:
                resolver.renderContext.actionSink().send(Lambdas.action(controller, new GovernmentIdStateUpdate(controller, 0)));
                return unit;
            default:
                com.jalrador.sdk2.inquiry.governmentid.x.g(resolver, controller.n);
                return unit;
        }
    }
}
