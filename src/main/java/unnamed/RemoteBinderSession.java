/*
 * A concrete BinderSessionBase that passes its binder, package name and package version unchanged
 * to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderSession extends BinderSessionBase {
    public RemoteBinderSession(IBinder binder, String packageName, int packageVersion) {
        super(binder, packageName, packageVersion);
    }
}
