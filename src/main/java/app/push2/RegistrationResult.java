package app.push2;

/**
 * Outcome of a call: a {@link SuccessResult} with its data or an {@link ErrorResult} with the
 * throwable.
 */
public abstract sealed class RegistrationResult<T> permits SuccessResult, ErrorResult {
}
