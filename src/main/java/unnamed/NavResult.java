/*
 * Holds a result code with a Bundle of extras, both set at construction.
 */
package unnamed;

import android.os.Bundle;

public final class NavResult {
    public final Bundle extras;
    public final int code;

    public NavResult(int code, Bundle bundle) {
        this.code = code;
        this.extras = bundle;
    }
}
