/*
 * Marker interface for binder services; it adds nothing to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
