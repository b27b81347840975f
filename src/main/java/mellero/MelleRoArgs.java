/*
 * Navigation arguments for the MelleRo fragment, holding one flag read from a Bundle, with value
 * equality and a readable toString.
 */
package mellero;

import androidx.navigation.NavArgs;

import android.os.Bundle;

public final class MelleRoArgs implements NavArgs {
    public final boolean suppressEnablementRequest;

    public MelleRoArgs(boolean z) {
        this.suppressEnablementRequest = z;
    }

    public static final MelleRoArgs fromBundle(Bundle bundle) {
        // A null bundle throws NullPointerException at this first call.
        bundle.setClassLoader(MelleRoArgs.class.getClassLoader());
        // A missing key yields false, the same result as a present key that holds false.
        boolean z = bundle.containsKey("suppressEnablementRequest")
                ? bundle.getBoolean("suppressEnablementRequest") : false;
        return new MelleRoArgs(z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MelleRoArgs)) {
            return false;
        }
        MelleRoArgs melleRoArgs = (MelleRoArgs) obj;
        return this.suppressEnablementRequest == melleRoArgs.suppressEnablementRequest;
    }

    /**
     * Maps true to 1 and false to 0, consistent with equals on the single flag.
     */
    public final int hashCode() {
        boolean z = this.suppressEnablementRequest;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return "MelleRoFragmentArgs(suppressEnablementRequest=" + this.suppressEnablementRequest + ")";
    }
}
