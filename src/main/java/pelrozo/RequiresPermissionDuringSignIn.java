package pelrozo;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Carries the Google sign-in account that still needs permission. Equality and the hash code
 * follow googleAccount alone, and hashCode() requires a non-null googleAccount.
 */
public final class RequiresPermissionDuringSignIn extends com.google.android.gms.internal.auth.l_2 {
    public final GoogleSignInAccount googleAccount;

    public RequiresPermissionDuringSignIn(GoogleSignInAccount googleSignInAccount) {
        this.googleAccount = googleSignInAccount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequiresPermissionDuringSignIn)) {
            return false;
        }
        RequiresPermissionDuringSignIn other = (RequiresPermissionDuringSignIn) obj;
        return ah.g_2.o(this.googleAccount, other.googleAccount);
    }

    public final int hashCode() {
        return this.googleAccount.hashCode();
    }

    public final String toString() {
        return "RequiresPermissionDuringSignIn(googleAccount=" + this.googleAccount + ")";
    }
}
