/*
 * One function object serves several SelfieHandler callbacks, and variant picks which. Variants 0,
 * 2 and 4 pass a Throwable to onError, while 1 sends it through the wrapped errorHandler. Variant
 * 3 turns an OperationResult into a completed or failed output. Any other variant takes a
 * SelfieState and launches background work for it.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.selfie.SelfieState;

public final class SelfieStateHandler implements OneArgFunction {
    /**
     * Fixed at construction; it also fixes the runtime type invoke expects for obj.
     */
    public final int variant;
    public final SelfieHandler viewModel;

    public SelfieStateHandler(SelfieHandler selfieHandler, int i) {
        this.variant = i;
        this.viewModel = selfieHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        SelfieHandler selfieHandler = this.viewModel;
        switch (this.variant) {
            case 0:
                Throwable error = (Throwable) obj;
                error.getClass();
                selfieHandler.onError(error);
                break;
            case 1:
                Throwable ex = (Throwable) obj;
                ex.getClass();
                // errorHandler is wrapped first, and the wrapper receives the exception.
                selfieHandler.wrapErrorHandler(selfieHandler.errorHandler).invoke(ex);
                return unit;
            case 2:
                Throwable e = (Throwable) obj;
                e.getClass();
                selfieHandler.onError(e);
                break;
            case 3:
                OperationResult result = (OperationResult) obj;
                result.getClass();
                if (result instanceof OperationSucceeded) {
                    selfieHandler.sendOutput(CompletedOutput.INSTANCE);
                } else {
                    // A result that is neither succeeded nor failed hits
                    // ErrorCheckers.noBranchMatched and returns null instead of unit.
                    if (!(result instanceof OperationFailed)) {
                        ErrorCheckers.noBranchMatched();
                        return null;
                    }
                    selfieHandler.sendOutput(new FailedOutput(((OperationFailed) result).cause));
                }
                break;
            case 4:
                Throwable e2 = (Throwable) obj;
                e2.getClass();
                selfieHandler.onError(e2);
                break;
            default:
                SelfieState selfieState = (SelfieState) obj;
                // A null state is ignored; otherwise a ResumableTask runs in the handler's scope
                // on the background dispatcher.
                if (selfieState != null) {
                    CoroutineBuilders.launch(selfieHandler.scope, Dispatchers2.background, null, new ResumableTask(selfieHandler, selfieState, null, 27), 2);
                }
                break;
        }
        return unit;
    }
}
