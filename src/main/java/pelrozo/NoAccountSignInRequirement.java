/*
 * SignInError case carrying no data, shared through its single INSTANCE field.
 */
package pelrozo;

public final class NoAccountSignInRequirement extends SignInError {
    public static final NoAccountSignInRequirement INSTANCE = new NoAccountSignInRequirement();
}
