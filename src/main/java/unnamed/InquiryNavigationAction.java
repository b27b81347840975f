/*
 * Runs one of 24 branches against a ReferenceResolver, chosen by the id given at construction.
 * Some branches send a wrapped message through the host's sink; others hand the resolver to helper
 * functions. Every branch returns Unit.INSTANCE, so callers rely only on the side effect.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.selfie.h0;

public final class InquiryNavigationAction implements Function0 {
    public final int id;
    public final ReferenceResolver context;

    public InquiryNavigationAction(ReferenceResolver referenceResolver, int i) {
        this.id = i;
        this.context = referenceResolver;
    }

    /**
     * The h0 argument is not stored, so an action built this way behaves exactly like one from the
     * two-argument constructor with the same id and resolver.
     */
    public InquiryNavigationAction(int i, ReferenceResolver referenceResolver, h0 h0Var) {
        this.id = i;
        this.context = referenceResolver;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Ids 0, 1 and 2 send Message2 with codes 21, 19 and 20, each wrapped by
            // FlowUtils.wrap before reaching the sink.
            case 0:
                this.context.host.getSink().send(FlowUtils.wrap(new Message2(21)));

                return Unit.INSTANCE;
            case 1:
                this.context.host.getSink().send(FlowUtils.wrap(new Message2(19)));

                return Unit.INSTANCE;
            case 2:
                this.context.host.getSink().send(FlowUtils.wrap(new Message2(20)));

                return Unit.INSTANCE;
            case 3:
                // Ids 3, 4 and 5 make the same governmentid helper call and differ only in id.
                com.jalrador.sdk2.inquiry.governmentid.x.a(this.context);

                return Unit.INSTANCE;
            case 4:
                com.jalrador.sdk2.inquiry.governmentid.x.a(this.context);

                return Unit.INSTANCE;
            case 5:
                com.jalrador.sdk2.inquiry.governmentid.x.a(this.context);

                return Unit.INSTANCE;
            case 6:
                // Ids 6 and 9 send ActionMessage with codes 17 and 16 rather than Message2.
                this.context.host.getSink().send(FlowUtils.wrap(new ActionMessage(17)));

                return Unit.INSTANCE;
            case 7:
                // Id 7 and ids 10 through 22 all make the same selfie helper call on the resolver.
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 8:
                // Id 8 calls a governmentid helper with null as its second argument.
                com.jalrador.sdk2.inquiry.governmentid.x.g(this.context, null);

                return Unit.INSTANCE;
            case 9:
                this.context.host.getSink().send(FlowUtils.wrap(new ActionMessage(16)));

                return Unit.INSTANCE;
            case 10:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 11:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 12:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 13:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 14:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 15:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 16:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 17:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 18:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 19:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 20:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 21:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            case 22:
                com.jalrador.sdk2.inquiry.selfie.i0.b(this.context);

                return Unit.INSTANCE;
            default:
                // Any id not matched above, including 23 and negative ids, sends EventMessage 21.
                // This is a different message class from the Message2 code 21 sent for id 0.
                this.context.host.getSink().send(FlowUtils.wrap(new EventMessage(21)));

                return Unit.INSTANCE;
        }
    }
}
