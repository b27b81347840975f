package app.troubleshoot;

/**
 * The state shown in the troubleshoot list header: {@link PassingState} or {@link FailingState}.
 */
public abstract class FailureState {
}
