/*
 * Creates one shared InstanceHolder at class load. It stores the holder in
 * MethodSignatures.cachedSerializer if that is still empty, reuses any holder already cached, and
 * publishes the result as sharedInstance.
 */
package unnamed;

import android.net.Uri;

/** @noinspection ALL */
public abstract class SingletonHolder {
    public static final InstanceHolder sharedInstance;

    static {
        // Reading the URI makes its holder initialize first.
        Uri baseUri = UriConstants.BASE_URI;
        InstanceHolder instance;
        // The outer lock makes the check, the creation and the read below one step; the inner
        // block re-enters the same monitor.
        synchronized (MethodSignatures.class) {
            if (MethodSignatures.cachedSerializer == null) {
                InstanceHolder created = new InstanceHolder();
                synchronized (MethodSignatures.class) {
                    if (MethodSignatures.cachedSerializer != null) {
                        throw new IllegalStateException("init() already called");
                    }

                    MethodSignatures.cachedSerializer = created;
                }
            }

            instance = MethodSignatures.cachedSerializer;
        }
        sharedInstance = instance;
    }
}
