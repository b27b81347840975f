/*
 * Callback contract that receives a string and a Bundle in one call.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(String info, Bundle imageFrame);
}
