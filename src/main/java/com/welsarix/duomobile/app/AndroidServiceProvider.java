package com.welsarix.duomobile.app;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.ClipboardManager;
import android.view.LayoutInflater;

/**
 * Provider for commonly used platform services. Some of them are cached for the lifetime of
 * the process.
 */
public class AndroidServiceProvider {

    // Cached copies of commonly used services.
    static ClipboardManager clipboardManager;
    /**
     * Both caches hold objects obtained from the application context. Holding them statically
     * therefore keeps no Activity alive.
     */
    static Resources resources;

    /**
     * Gets and caches a reference to the ClipboardManager for this process.
     *
     * @param context Context for the ensuing request; the Application context is used in the call
     *                to getSystemService().
     * @return ClipboardManager for this process.
     */
    public static ClipboardManager getClipboardManager(Context context) {
        // Filled on the first call only; the context passed on later calls is ignored.
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) (
                    context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE));
        }
        return clipboardManager;
    }

    /**
     * Returns a LayoutInflater.
     *
     * @param context Context for the ensuing request.
     * @return LayoutInflater for the given context.
     */
    public static LayoutInflater getLayoutInflater(Context context) {
        // Not cached, because the inflater belongs to the given context, e.g. an Activity and its
        // theme.
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns and caches the Resources of the Application's Context.
     *
     * @param context Context for the ensuing request; the Application context is used to get the
     *                Resources object.
     * @return Resources object for the packaged Application.
     */
    public static Resources getResources(Context context) {
        if (resources == null) {
            resources = context.getApplicationContext().getResources();
        }
        return resources;
    }

    /**
     * Returns a SharedPreferences object corresponding to this Application.
     *
     * @param context Context for the ensuing request.
     * @return SharedPreferences object for the packaged Application.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        // Every caller shares the one "Duo Mobile" preferences file. MODE_PRIVATE keeps it
        // readable only by this app.
        return context.getSharedPreferences("Duo Mobile", Context.MODE_PRIVATE);
    }

    /**
     * Returns a DevicePolicyManager.
     *
     * @param context Context for the ensuing request.
     * @return DevicePolicyManager for the given context.
     */
    public static DevicePolicyManager getDevicePolicyManager(Context context) {
        // Not cached; it is looked up from the given context on every call.
        return (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }
}
