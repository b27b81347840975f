/*
 * Concrete session that passes its binder, descriptor and millisecond timeout to
 * BinderSessionBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BinderSessionBase {
  public BinderConnection(IBinder implementation, String descriptor, int timeoutMs) {
    super(implementation, descriptor, timeoutMs);
  }
}
