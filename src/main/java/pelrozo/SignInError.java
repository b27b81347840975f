package pelrozo;

/**
 * Base type of the sign-in and Drive error states that an ErrorResult carries.
 */
public abstract class SignInError {
}
