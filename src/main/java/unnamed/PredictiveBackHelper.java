package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

/**
 * Helper class for Predictive Back callbacks.
 */
public class PredictiveBackHelper
{
    /**
     * Predictive Back callback.
     */
    public OnBackInvokedCallback callback;

    /**
     * Create and return the callback for predictive back.
     *
     * @param activity the back callback listener
     * @return callback
     */
    public OnBackInvokedCallback createCallback(x95 activity)
    {
        // Fails fast on a null listener before any callback is built.
        Objects.requireNonNull(activity);
        return new as(activity, 2);
    }

    /**
     * Register the Predictive Back callback.
     *
     * @param activity        the back callback listener
     * @param view            the current view
     * @param overlayPriority true to register with overlay priority.
     */
    public void registerCallback(x95 activity, View view, boolean overlayPriority)
    {
        // A callback that is already registered is kept, so repeated calls never register twice.
        if(callback == null)
        {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            // With no dispatcher nothing is registered and callback stays null, so a later call
            // can try again.
            if(dispatcher != null)
            {
                callback = createCallback(activity);
                dispatcher.registerOnBackInvokedCallback(
                        overlayPriority ? OnBackInvokedDispatcher.PRIORITY_OVERLAY :
                                OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
            }
        }
    }

    /**
     * Unregister the Predictive Back callback.
     *
     * @param view the current view
     */
    public void unregisterCallback(View view)
    {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // Without a dispatcher the callback stays set and is not unregistered.
        if(dispatcher == null)
        {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(callback);
        // Cleared so the next registerCallback creates and registers a fresh callback.
        callback = null;
    }
}
