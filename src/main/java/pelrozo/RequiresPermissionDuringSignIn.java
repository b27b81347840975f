/*
 * SignInError case that carries the GoogleSignInAccount involved. Equality, hashing and the
 * toString text all come from that account alone.
 */
package pelrozo;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class RequiresPermissionDuringSignIn extends SignInError {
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
        // Two instances are equal when their accounts are equal, so they collapse to one entry in
        // a set or as a map key.
        return java.util.Objects.equals(this.googleAccount, other.googleAccount);
    }

    public final int hashCode() {
        return this.googleAccount.hashCode();
    }

    public final String toString() {
        return "RequiresPermissionDuringSignIn(googleAccount=" + this.googleAccount + ")";
    }
}
