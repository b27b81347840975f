/*
 * Wraps the platform predictive-back API. It gets an Activity's OnBackInvokedDispatcher, registers
 * a callback built around a dialog, and unregisters it again. The callback returned by
 * registerBackCallback is the value the caller must later pass to unregisterBackCallback.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackDispatcher {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity a) {
        return a.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, ot dialog) {
        // A null dialog throws here, before any callback is created or registered.
        Objects.requireNonNull(dialog);
        as callback = new as(dialog, 1);
        d4.z((OnBackInvokedDispatcher) dispatcher, callback);
        return callback;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        // The stored callback is converted back to an OnBackInvokedCallback through d4.n before it
        // is removed.
        OnBackInvokedCallback backCallback = d4.n(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }
}
