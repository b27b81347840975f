/*
 * One callback class whose caseId picks the behaviour: most cases report a Throwable to the
 * handler, one inspects a capture result and schedules follow-up work, and one signals completion.
 * The argument type must match the case, or the cast fails.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.selfie.h0;

public final class SelfieFlowLambda implements UnaryFunction {
    public final int caseId;
    public final ReferenceResolver context;
    public final h0 handler;

    public SelfieFlowLambda(int caseId, ReferenceResolver referenceResolver, h0 handler) {
        this.caseId = caseId;
        this.handler = handler;
        this.context = referenceResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        UnitResult unit = UnitResult.INSTANCE;
        ReferenceResolver referenceResolver = this.context;
        h0 handler = this.handler;
        switch (i) {
            case 0:
                handler.g(referenceResolver, (Throwable) obj);
                return unit;
            case 1:
                handler.g(referenceResolver, (Throwable) obj);
                return unit;
            case 2:
                CaptureResult result = (CaptureResult) obj;
                if (result instanceof SuccessResult) {
                    // A success result schedules case 3, which later reports CaptureComplete. An
                    // error result schedules a DispatchLambda4 carrying the result, and any other
                    // subtype reaches noMatch and yields null.
                    return Lambdas.create(handler, new SelfieFlowLambda(3, referenceResolver, handler));
                }
                if (result instanceof ErrorResult) {
                    return Lambdas.create(handler, new DispatchLambda4(handler, referenceResolver, result, 18));
                }
                WhenBranches.noMatch();
                return null;
            case 3:
                handler.h(referenceResolver, CaptureComplete.INSTANCE);
                return unit;
            default:
                handler.g(referenceResolver, (Throwable) obj);
                return unit;
        }
    }
}
