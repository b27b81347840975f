/*
 * Static helpers: one derives an application-level Context that keeps the caller's device and
 * attribution tag, and the other scans an array prefix for a null and builds an index message.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public abstract class ContextUtils2 {
    // Returns the application context, matched to the given context's device and attribution tag
    public static Context getAttributionContext(Context context) {
        Context baseContext = context.getApplicationContext();
        // Device contexts are only consulted from API 34; below that the application context's
        // device is kept as it is.
        if (Build.VERSION.SDK_INT >= 34) {
            int deviceId = DeviceContexts.getDeviceId(context);
            int baseDeviceId = DeviceContexts.getDeviceId(baseContext);
            if (deviceId != baseDeviceId) {
                baseContext = DeviceContexts.createDeviceContext(baseContext, deviceId);
            }
        }

        String attributionTag = context.getAttributionTag();

        String baseAttributionTag = baseContext.getAttributionTag();

        // Objects.equals treats two null tags as equal; a caller tag "x" against a null
        // application tag creates an attribution context for "x".
        if (!Objects.equals(attributionTag, baseAttributionTag)) {
            return baseContext.createAttributionContext(attributionTag);
        } else {
            return baseContext;
        }
    }

    // Reports the first null element among the first end entries
    public static void checkNoNullElements(int end, Object[] array) {
        for (int i = 0; i < end; i++) {
            if (array[i] == null) {
                // Capacity is the digit count of i plus 9 for "at index "; for i = 12 that is 11,
                // the exact length of "at index 12".
                int length = String.valueOf(i).length();
                ExceptionHelper.throwNullPointerMessage(StringBuilders.appendIndex(i, "at index ", new StringBuilder(length + 9)));
                // Only the first null found is reported.
                break;
            }
        }
    }
}
