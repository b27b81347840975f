/*
 * Binder-based remote interface that declares no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteAccessInterface extends IInterface {}
