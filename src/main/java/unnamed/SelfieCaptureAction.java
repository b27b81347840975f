/*
 * Zero-argument action that makes one call into the selfie package and then returns the unit
 * value. The call receives the stored host's a field, the reference resolver, the workflow input,
 * and the result of host.e on that input. Every numbered case and the default make this identical
 * call, so the case number stored at construction does not change the outcome.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow$Input;

public final class SelfieCaptureAction implements Action {
    /**
     * Read in invoke, but no branch differs, so any value gives the same behavior.
     */
    public final int switchCase;
    public final com.jalrador.sdk2.inquiry.selfie.h0 host;
    public final ReferenceResolver workflowState;
    public final SelfieWorkflow$Input input;

    /**
     * Only stores its arguments; none of them is checked for null here.
     */
    public SelfieCaptureAction(com.jalrador.sdk2.inquiry.selfie.h0 host, ReferenceResolver referenceResolver, SelfieWorkflow$Input selfieWorkflow$Input, int i) {
        this.switchCase = i;
        this.host = host;
        this.workflowState = referenceResolver;
        this.input = selfieWorkflow$Input;
    }

    @Override
    public final Object invoke() {
        int switchCase = this.switchCase;
        c69 unit = c69.a;
        SelfieWorkflow$Input selfieWorkflow$Input = this.input;
        ReferenceResolver referenceResolver = this.workflowState;
        com.jalrador.sdk2.inquiry.selfie.h0 host = this.host;
        switch (switchCase) {
            case 0:
                // Java evaluates arguments left to right, so host.a is read, then host.e(input)
                // runs, and only then is the call made. Editing this case alone would make case 0
                // behave differently from the others.
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
            case 1:
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
            case 2:
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
            case 3:
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
            case 4:
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
            case 5:
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
            case 6:
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
            case 7:
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
            case 8:
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
            case 9:
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
            default:
                // Covers every number other than 0 to 9, including negatives.
                com.jalrador.sdk2.inquiry.selfie.i0.c(host.a, referenceResolver, selfieWorkflow$Input, host.e(selfieWorkflow$Input));
                return unit;
        }
    }
}
