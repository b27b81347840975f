package com.welsarix.duomobile.models;

import java.util.HashMap;

/**
 * A device info attribute and its reported status.
 */
public class DeviceInfoAttr {
    // Names of the device info attribute keys.
    public static final HashMap<DeviceInfoAttrKey, String> attrNames = new HashMap<>(7);
    static {
        // Every key in DeviceInfoAttrKey needs an entry here. A key left out maps to null.
        attrNames.put(DeviceInfoAttrKey.FINGERPRINT, "fingerprint");
        attrNames.put(DeviceInfoAttrKey.SCREEN_LOCK, "screenlock");
        attrNames.put(DeviceInfoAttrKey.ROOTED, "rooted");
        attrNames.put(DeviceInfoAttrKey.SAFETYNET, "safetynet");
        attrNames.put(DeviceInfoAttrKey.DISK_ENCRYPTION, "encrypted");
        attrNames.put(DeviceInfoAttrKey.APP_STATUS, "app_status");
        attrNames.put(DeviceInfoAttrKey.OS_STATUS, "os_status");
    }

    public final DeviceInfoAttrKey key;
    public final Status status;

    /**
     * Possible device info attribute keys.
     */
    public enum DeviceInfoAttrKey {
        FINGERPRINT,
        SCREEN_LOCK,
        ROOTED,
        SAFETYNET,
        DISK_ENCRYPTION,
        APP_STATUS,
        OS_STATUS
    }

    /**
     * A latest status reported for a device info attribute.
     */
    public enum Status {
        /**
         * These ints must stay in step with the cases in fromValue.
         */
        UNKNOWN(0),
        FAIL(1),
        PASS(2);

        public int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Status fromValue(int value) {
            switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return FAIL;
            case 2:
                return PASS;
            }
            // Any int other than 0, 1 or 2 yields null rather than UNKNOWN, so callers must check
            // the result.
            return null;
        }
    }

    /**
     * Constructor for the DeviceInfoAttr model.
     * @param key Key name of the DeviceInfoAttr.
     * @param status Status of the device info item.
     */
    public DeviceInfoAttr(DeviceInfoAttrKey key, Status status) {
        this.key = key;
        this.status = status;
    }

    /**
     * Generates a unique preference key for the latest status of this attribute.
     * @return the preference key for this attribute's status.
     */
    public final String getPrefKey() {
        // Built from the enum constant name, e.g. SCREEN_LOCK gives "SCREEN_LOCK_STATUS_PREF".
        // Renaming a constant changes the key and loses its stored status.
        return this.key.name() + "_STATUS_PREF";
    }
}
