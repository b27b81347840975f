/*
 * SignInError case carrying no data, shared through its single INSTANCE field.
 */
package pelrozo;

public final class ThirdPartySignInRequirement extends SignInError {
    public static final ThirdPartySignInRequirement INSTANCE = new ThirdPartySignInRequirement();
}
