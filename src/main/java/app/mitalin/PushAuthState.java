package app.mitalin;

/**
 * The state shown in the security checkup header: {@link NoFailures} or {@link HasFailures}.
 */
public abstract class PushAuthState {
}
