/*
 * Starts an integrity-token warm-up for a cloud project number and returns a task chained onto its
 * completion. The request is logged and wrapped, together with a completion source, in a handler
 * task posted to the manager's handler. The source's task is then passed through a continuation
 * that holds this client and the original request.
 */
package unnamed;

public final class IntegrityWarmUpClient {
    public final IntegrityManagerHolder integrityManager;
    public final TokenProvider tokenProvider;

    public IntegrityWarmUpClient(IntegrityManagerHolder integrityManager, TokenProvider tokenProvider) {
        this.integrityManager = integrityManager;
        this.tokenProvider = tokenProvider;
    }

    public final ReadinessCheck warmUp(PrepareIntegrityTokenRequest request) {
        Object[] args = new Object[] { request.cloudProjectNumber };
        IntegrityManagerHolder integrityManagerHolder = this.integrityManager;
        integrityManagerHolder.logger.debug("warmUpIntegrityToken(%s)", args);
        // The same completion source goes to the warm-up request and to the posted handler task,
        // and its task is what the caller finally receives through the chain below.
        CompletionSource taskCompletionSource = new CompletionSource();
        long projectNumber = request.cloudProjectNumber;
        final WarmUpTokenRequest warmUpTokenRequest = new WarmUpTokenRequest(integrityManagerHolder, taskCompletionSource, projectNumber, taskCompletionSource);
        HandlerHolder handlerHolder = integrityManagerHolder.handler;
        HandlerTask taskKey = new HandlerTask(handlerHolder, taskCompletionSource, taskCompletionSource, warmUpTokenRequest);
        // Posting hands the work to the handler, so this method can return before the warm-up has
        // run.
        handlerHolder.getHandler().post(taskKey);
        DispatchingContinuation continuation = new DispatchingContinuation(this, 26, request);
        return taskCompletionSource.task.chain(continuation);
    }
}
