/*
 * Declares a binder interface type with no methods beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface EventHandlerProxyInterface extends IInterface {

}
