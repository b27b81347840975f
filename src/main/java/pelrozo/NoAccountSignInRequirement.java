package pelrozo;

/**
 * Stateless singleton; use INSTANCE rather than creating new instances.
 */
public final class NoAccountSignInRequirement extends com.google.android.gms.internal.auth.l_2 {
    public static final NoAccountSignInRequirement INSTANCE = new NoAccountSignInRequirement();
}
