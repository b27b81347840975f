/*
 * Three constants, one for each missing wearable prerequisite: no wear app installed, no wearable
 * PIN, or no wearable notifications.
 */
package unnamed;

public enum ThirdPartyPlaceholder {
    NO_WEAR_APP_INSTALLED(),
    NO_WEARABLE_PIN(),
    NO_WEARABLE_NOTIFICATIONS();

    ThirdPartyPlaceholder() {
    }

}
