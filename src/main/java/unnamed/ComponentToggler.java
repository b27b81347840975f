/*
 * Turns an app component on or off through PackageManager, writing only when the requested state
 * differs from the stored one, and logs the outcome; any exception is caught and logged at debug
 * level.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class ComponentToggler {

    public static final String TAG = Logger3.tag("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        try {
            String className = cls.getName();

            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, className);
            int initialState = packageManager.getComponentEnabledSetting(componentName);

            // getComponentEnabledSetting returns 0 for the manifest default and 1 for explicitly
            // enabled, so a component left at default counts as not enabled, and enabling it still
            // writes the setting.
            if (enabled != (initialState != 0 && initialState == 1)) {
                // Writes ENABLED (1) or DISABLED (2) with the DONT_KILL_APP flag (1), so changing
                // the setting does not kill the app process.
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
                Logger3.get().debug(TAG, cls.getName() + " " + (enabled ? "enabled" : "disabled"));
            } else {
                Logger3.get().debug(TAG, "Skipping component enablement for " + cls.getName());
            }
        } catch (Exception e) {
            Logger3 logger = Logger3.get();
            String message = cls.getName() + "could not be " + (enabled ? "enabled" : "disabled");
            if (logger.level <= 3) {
                Log.d(TAG, message, e);
            }
        }
    }
}
