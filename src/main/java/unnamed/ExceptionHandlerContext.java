/*
 * A context element registered under the exception-handler key whose handleException ignores every
 * exception and context passed to it.
 */
package unnamed;

public final class ExceptionHandlerContext extends ContextElementBase implements ExceptionHandler {
    private volatile Object _preHandler = this;

    public ExceptionHandlerContext() {
        super(ContextKeys.EXCEPTION_HANDLER);
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {
    }
}
