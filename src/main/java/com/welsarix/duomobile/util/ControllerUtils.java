/*
 * Treats the device as unlocked when the SDK check fails, the keyguard is not restricting input,
 * or the keyguard is not secured.
 */
package com.welsarix.duomobile.util;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;

/**
 * Utility class for controllers.
 */
public class ControllerUtils {

    @SuppressLint("NewApi")
    public static boolean isDeviceUnlocked(Context context) {
        KeyguardManager keyguardManager =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Short-circuiting means the KeyguardManager calls run only when supportsKeyguardSecure is
        // true, which is why the NewApi lint warning is suppressed.
        return !SdkLevel.supportsKeyguardSecure() ||
                !keyguardManager.inKeyguardRestrictedInputMode() ||
                !keyguardManager.isKeyguardSecure();
    }
}
