package pelrozo;

/**
 * Stateless singleton; use INSTANCE rather than creating new instances.
 */
public final class ThirdPartySignInRequirement extends com.google.android.gms.internal.auth.l_2 {
    public static final ThirdPartySignInRequirement INSTANCE = new ThirdPartySignInRequirement();
}
