/*
 * Holds one public static, non-final string prefix for device tokens.
 */
package com.welsarix.duokit.model;

public class Settings {
    public static String FCM_DEVICE_TOKEN_PREFIX = "GCM:";
}
