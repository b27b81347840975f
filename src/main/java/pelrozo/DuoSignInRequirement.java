/*
 * SignInError case carrying no data, shared through its single INSTANCE field.
 */
package pelrozo;

public final class DuoSignInRequirement extends SignInError {
    public static final DuoSignInRequirement INSTANCE = new DuoSignInRequirement();
}
