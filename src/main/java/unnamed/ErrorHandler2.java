package unnamed;

/**
 * Handler with separate boolean callbacks for a thrown exception and for a task result.
 */
public interface ErrorHandler2 {
    boolean onException(Exception exception);

    boolean onResult(TaskResult taskResult);
}
