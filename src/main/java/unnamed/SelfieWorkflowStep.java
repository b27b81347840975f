/*
 * Zero-argument callback that runs one selfie workflow action. invoke passes the host's b and o
 * fields, the stored input and host.d(input) to ns7.c, then returns the unit value c69.a. Every
 * step value, including those caught by the default branch, leads to the same call.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow$Input;

public final class SelfieWorkflowStep implements hf3 {
    /**
     * Only selects the switch branch in invoke; since every branch makes the same call, any int
     * has the same effect.
     */
    public final int step;
    public final ms7 workflowHost;
    public final SelfieWorkflow$Input input;

    public SelfieWorkflowStep(ms7 selfieHandler, SelfieWorkflow$Input workflowInput, int i) {
        this.step = i;
        this.workflowHost = selfieHandler;
        this.input = workflowInput;
    }

    /**
     * Exceptions thrown by host.d or ns7.c propagate to the caller.
     */
    @Override
    public final Object invoke() {
        int i = this.step;
        c69 unit = c69.a;
        SelfieWorkflow$Input workflowInput = this.input;
        ms7 selfieHandler = this.workflowHost;
        switch (i) {
            case 0:
                // host.d(input) is called anew on each invoke, just before ns7.c, rather than
                // being cached at construction.
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
            case 1:
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
            case 2:
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
            case 3:
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
            case 4:
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
            case 5:
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
            case 6:
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
            case 7:
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
            case 8:
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
            case 9:
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
            default:
                ns7.c(selfieHandler.b, selfieHandler.o, workflowInput, selfieHandler.d(workflowInput));
                return unit;
        }
    }
}
